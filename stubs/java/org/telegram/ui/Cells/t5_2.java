// Plain stand-in of the host messenger client: a cell with one line of text.
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

public class t5_2 extends FrameLayout {
    private final TextView textView;

    public t5_2(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setTextColor(0xFF2F6A9B);
        textView.setMinHeight(AndroidUtilities.dp(40));
        textView.setPadding(AndroidUtilities.dp(24), 0, AndroidUtilities.dp(24), 0);
        addView(textView);
    }

    public void c(CharSequence text, boolean divider) {
        textView.setText(text);
    }

    public TextView getTextView() {
        return textView;
    }
}
