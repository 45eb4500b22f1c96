// Plain stand-in of the host messenger client: the message input, a text field and a send button.
package org.telegram.ui.Components;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.gi;
import org.telegram.ui.r61;

public class ChatActivityEnterView extends FrameLayout {
    /** The input's delegate: the calls a chat screen answers. */
    public interface h2_2 {
        void b();
        int e();
        void s(int type);
        void m();
        void C();
        void a(int state);
        void d(CharSequence text, boolean fromVoice);
        void H();
        void B();
        void E(boolean recording);
        void j(View currentTooltip, boolean outbound, CharSequence rippleColor);
        void A(int which, boolean show, int reset);
        void h();
        void z(CharSequence text, boolean parseEntities, int reply);
        void x(CharSequence text);
        boolean y();
        void u(int scrollString, float amount);
        int t();
        void k(boolean pinned);
        void w();
        void v(boolean show);
        void g(boolean big);
        void o(int offset, int height);
        void p();
        void q();
        void r();
        void D();
        void F();
        void G();
        void c();
        void f(float progress);
        gi i();
        void l();
        boolean n();
    }

    private final EditText messageEditText;
    private final TextView sendButton;
    private h2_2 delegate;

    public ChatActivityEnterView(Activity activity, vj0 parent, r61 chatScreen, boolean isChat) {
        super(activity);
        setBackgroundColor(0xFFFFFFFF);
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER_VERTICAL);
        messageEditText = new EditText(activity);
        row.addView(messageEditText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        sendButton = new TextView(activity);
        sendButton.setText("Send");
        sendButton.setTextColor(0xFF2F6A9B);
        sendButton.setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(12), AndroidUtilities.dp(12), AndroidUtilities.dp(12));
        row.addView(sendButton);
        addView(row);
    }

    public EditText getMessageEditText() {
        return messageEditText;
    }

    public View getSendButton() {
        return sendButton;
    }

    public void setDelegate(h2_2 delegate) {
        this.delegate = delegate;
    }

    /** Which attach buttons the host shows; this stand-in has none. */
    public void q6(boolean stickers, boolean gifs, boolean animated) {
    }

    /** Which send buttons the host shows; this stand-in has one. */
    public void B6(boolean show, boolean animated) {
    }

    /** Whether the keyboard is up for the field. */
    public boolean z4() {
        return messageEditText.hasFocus();
    }

    /** Puts the keyboard away. */
    public void f4() {
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(messageEditText.getWindowToken(), 0);
        messageEditText.clearFocus();
    }

    /** Tears the input down: it leaves its parent and drops its delegate. */
    public void V5() {
        delegate = null;
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
