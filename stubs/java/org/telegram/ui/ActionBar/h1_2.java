// Plain stand-in of the host messenger client: the bottom sheet, its builder and its buttons.
package org.telegram.ui.ActionBar;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

public class h1_2 extends Dialog {
    public h1_2(Context context) {
        super(context);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public static class l_2 {
        private final h1_2 sheet;
        private final LinearLayout layout;

        public l_2(Context context) {
            sheet = new h1_2(context);
            layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(0, AndroidUtilities.dp(8), 0, AndroidUtilities.dp(8));
        }

        public l_2 k(CharSequence title) {
            TextView titleView = new TextView(layout.getContext());
            titleView.setText(title);
            titleView.setTextSize(16);
            titleView.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(8), AndroidUtilities.dp(16), AndroidUtilities.dp(8));
            layout.addView(titleView, 0);
            return this;
        }

        /** Whether the sheet keeps its top padding. */
        public l_2 d(boolean applyTopPadding) {
            layout.setPadding(0, applyTopPadding ? AndroidUtilities.dp(8) : 0, 0, layout.getPaddingBottom());
            return this;
        }

        /** Whether the sheet keeps its bottom padding. */
        public l_2 c(boolean applyBottomPadding) {
            layout.setPadding(0, layout.getPaddingTop(), 0, applyBottomPadding ? AndroidUtilities.dp(8) : 0);
            return this;
        }

        public l_2 e(android.view.View customView) {
            layout.addView(customView);
            return this;
        }

        public h1_2 a() {
            sheet.setContentView(layout);
            return sheet;
        }

        /** Dismisses the sheet when run. */
        public Runnable b() {
            return sheet::dismiss;
        }
    }

    /** A button of a sheet: its text, after an optional icon. */
    public static class i_2 extends TextView {
        public i_2(Context context, int type) {
            super(context);
            setGravity(Gravity.CENTER);
            setTextSize(15);
        }

        public void d(CharSequence text, int icon) {
            setText(text);
            setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        }
    }
}
