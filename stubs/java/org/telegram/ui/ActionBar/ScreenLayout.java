// Plain stand-in of the host messenger client: the layout that presents a screen in an Activity,
// its action bar above its view.
package org.telegram.ui.ActionBar;

import android.app.Activity;
import android.widget.LinearLayout;

public class ScreenLayout extends LinearLayout {
    final Activity activity;

    public ScreenLayout(Activity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
    }

    public void present(z0_2 screen) {
        screen.h_4 = this;
        screen.i = new c_2(activity);
        if (!screen.b1()) {
            return;
        }
        addView(screen.i, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(screen.N(activity), new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    void close(z0_2 screen) {
        screen.c1();
        removeAllViews();
        activity.finish();
    }
}
