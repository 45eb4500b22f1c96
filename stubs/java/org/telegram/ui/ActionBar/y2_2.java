// Plain stand-in of the host messenger client: the theme, its colours by key and its drawables.
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.util.Map;

public class y2_2 {
    private static final Map<String, Integer> colors = Map.of(
            "chat_replyPanelLine", 0xFFE6EDF3,
            "chat_replyPanelName", 0xFF2F6A9B,
            "chat_replyPanelIcons", 0xFFFFFFFF,
            "dialogTextGray2", 0xFF5F6368,
            "windowBackgroundWhiteRedText", 0xFFC62828);

    /** Makes the chat resources; this stand-in has none to make. */
    public static void I0(Context context, boolean fontsOnly) {
    }

    /** The chat wallpaper. */
    public static Drawable A1() {
        return new ColorDrawable(0xFFCFDCE6);
    }

    /** Whether the wallpaper moves with the device; it never does here. */
    public static boolean O2() {
        return false;
    }

    public static int D1(String key) {
        return colors.getOrDefault(key, 0xFF222222);
    }

    /** A button background that darkens while pressed. */
    public static Drawable h2(boolean rounded) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(0x33000000));
        drawable.addState(new int[0], new ColorDrawable(0x00000000));
        return drawable;
    }
}
