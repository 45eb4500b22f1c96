// Plain stand-in of the host messenger client: its alert dialog, here the platform's.
package org.telegram.ui.ActionBar;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class v0_2 {
    /** The alert builder. */
    public static class j_2 {
        private final AlertDialog.Builder builder;

        public j_2(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public j_2 w(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public j_2 D(View view) {
            builder.setView(view);
            return this;
        }

        public j_2 u(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public AlertDialog F() {
            return builder.show();
        }
    }
}
