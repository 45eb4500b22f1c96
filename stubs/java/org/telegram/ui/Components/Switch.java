// Plain stand-in of the host messenger client: a switch. A tap does not flip it; its owner does.
package org.telegram.ui.Components;

import android.content.Context;

public class Switch extends android.widget.Switch {
    public Switch(Context context) {
        super(context);
    }

    @Override
    public void toggle() {
    }

    public void k(boolean checked, boolean animated) {
        setChecked(checked);
    }

    public boolean i() {
        return isChecked();
    }
}
