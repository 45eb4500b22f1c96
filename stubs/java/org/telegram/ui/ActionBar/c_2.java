// Plain stand-in of the host messenger client: the action bar (back button, title, menu).
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

public class c_2 extends LinearLayout {
    /** Takes the id of a tapped item, -1 for the back button. */
    public interface h_2 {
        void b(int id);
    }

    private final ImageView backButton;
    private final TextView titleView;
    private n_2 menu;
    private h_2 callback;

    public c_2(Context context) {
        super(context);
        setBackgroundColor(0xFF3D6A91);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(AndroidUtilities.dp(56));
        backButton = new ImageView(context);
        backButton.setScaleType(ImageView.ScaleType.CENTER);
        backButton.setOnClickListener(v -> click(-1));
        addView(backButton, new LayoutParams(AndroidUtilities.dp(54), AndroidUtilities.dp(56)));
        titleView = new TextView(context);
        titleView.setTextColor(0xFFFFFFFF);
        titleView.setTextSize(20);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setBackButtonDrawable(Drawable drawable) {
        backButton.setImageDrawable(drawable);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setActionBarMenuOnItemClick(h_2 callback) {
        this.callback = callback;
    }

    /** The menu, made on the first call. */
    public n_2 A() {
        if (menu == null) {
            menu = new n_2(this);
            addView(menu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        return menu;
    }

    void click(int id) {
        if (callback != null) {
            callback.b(id);
        }
    }
}
