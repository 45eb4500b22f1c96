// Plain stand-in of the host messenger client: a check row. A tap does not flip it; its owner does.
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.CheckBox;

import org.telegram.messenger.AndroidUtilities;

public class p0_2 extends CheckBox {
    public p0_2(Context context, int type) {
        super(context);
        setMinHeight(AndroidUtilities.dp(48));
    }

    @Override
    public void toggle() {
    }

    /** Sets the text, with value after it when given, and the checked state. */
    public void f(CharSequence text, String value, boolean checked, boolean divider) {
        setText(value == null ? text : text + "  " + value);
        setChecked(checked);
    }

    public void d(boolean checked, boolean animated) {
        setChecked(checked);
    }

    public boolean b() {
        return isChecked();
    }
}
