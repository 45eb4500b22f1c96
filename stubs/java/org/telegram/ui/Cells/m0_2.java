// Plain stand-in of the host messenger client: the message cell, a bubble with the caption or text.
package org.telegram.ui.Cells;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.widget.TextView;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;
import org.telegram.tgnet.fl0;
import org.telegram.tgnet.g4_2;
import org.telegram.tgnet.r01;
import org.telegram.tgnet.u0_2;
import org.telegram.tgnet.y2_2;
import org.telegram.ui.Components.w4_2;
import org.telegram.ui.r61;

public class m0_2 extends TextView {
    /** The cell's delegate: the calls a chat screen answers. */
    public interface k_2 {
        void u(int chatID);
        void c();
        void X(m0_2 cell);
        void e(m0_2 cell, ArrayList<fl0> tags, int offset, int ot, int lang);
        void C(m0_2 cell, float x, float y);
        void F(m0_2 cell, CharacterStyle url, boolean longPress);
        boolean f(int what, Bundle args);
        boolean w(w4_2 manager);
        boolean r();
        boolean d();
        boolean L();
        boolean J();
        boolean b();
        void R(m0_2 cell, g4_2 forward, boolean isChat);
        void H(m0_2 cell, int media);
        void v(m0_2 cell);
        boolean O(m0_2 cell, r01 document, float x, float y);
        void K(m0_2 cell, float x, float y);
        void Q(m0_2 cell);
        void j(m0_2 cell);
        void n(m0_2 cell, int num);
        void g(m0_2 cell);
        void S(m0_2 cell, long did);
        boolean T(m0_2 cell, u0_2 reply, int what, float x, float y);
        void V(m0_2 cell, y2_2 peer);
        boolean A(MessageObject messageObject);
        void m(m0_2 cell, String name);
        void l(m0_2 cell, y2_2 peer);
        void D(m0_2 cell, int webpage);
        void z(m0_2 cell, r01 document, float x, float y);
        void G(m0_2 cell, u0_2 reply, int what, float x, float y);
        void I(m0_2 cell);
        r61 P();
        void s(m0_2 cell, y2_2 peer);
        boolean t(m0_2 cell);
        void E(m0_2 cell);
        void q(MessageObject messageObject);
        void M(MessageObject messageObject);
        void N(MessageObject messageObject, String i, String x, String y, String lmao, int what, int set);
        void i();
        i6_2.i_2 W();
        void y(m0_2 cell);
        void h(m0_2 cell);
        void B();
        boolean o(MessageObject messageObject, boolean longPress);
        void U();
        String k(long user_id);
        void p(m0_2 cell);
        void x(m0_2 cell, float x, float y);
    }

    private k_2 delegate;

    public m0_2(Context context) {
        super(context);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(0xFFFFFFFF);
        bubble.setCornerRadius(AndroidUtilities.dp(12));
        setBackground(bubble);
        setTextColor(0xFF000000);
        setMinWidth(AndroidUtilities.dp(160));
        setMinHeight(AndroidUtilities.dp(40));
        int pad = AndroidUtilities.dp(10);
        setPadding(pad, pad, pad, pad);
    }

    /** Shows the message: its caption when it has one, else its text. */
    public void E4(MessageObject messageObject, Object group, boolean bottomNear, boolean topNear) {
        // The group and the two near flags are ignored here, so every bubble has the same rounded
        // shape; the host cell uses them to join bubbles of a group or of adjacent messages.
        setText(!TextUtils.isEmpty(messageObject.caption) ? messageObject.caption : messageObject.messageText);
    }

    public void setDelegate(k_2 delegate) {
        // This stub only stores the delegate and never calls it, unlike the host cell, which
        // reports taps and long presses through it.
        this.delegate = delegate;
    }
}
