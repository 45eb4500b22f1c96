// Plain stand-in of the host messenger client: the action bar's menu of icons.
package org.telegram.ui.ActionBar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class n_2 extends LinearLayout {
    private final c_2 bar;

    n_2(c_2 bar) {
        super(bar.getContext());
        this.bar = bar;
    }

    /** Adds an icon item; a tap passes id to the bar's callback. */
    public View i(int id, int icon, int width) {
        ImageView item = new ImageView(getContext());
        item.setImageResource(icon);
        item.setScaleType(ImageView.ScaleType.CENTER);
        item.setOnClickListener(v -> bar.click(id));
        addView(item, new LayoutParams(width, LayoutParams.MATCH_PARENT));
        return item;
    }
}
