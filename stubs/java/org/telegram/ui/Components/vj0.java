// Plain stand-in of the host messenger client: the content frame of a chat screen, over its wallpaper.
package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.ScreenLayout;

public class vj0 extends FrameLayout {
    public vj0(Context context, ScreenLayout layout) {
        super(context);
    }

    /** Whether the frame takes the keyboard's height into account. */
    public boolean G() {
        return true;
    }

    public void N(Drawable wallpaper, boolean motion) {
        setBackground(wallpaper);
    }

    /** Whether the frame reaches under the status bar; in this stand-in it never does. */
    public void setOccupyStatusBar(boolean occupy) {
    }
}
