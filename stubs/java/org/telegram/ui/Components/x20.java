// Plain stand-in of the host messenger client: layout parameters in dp (negative sizes are
// MATCH_PARENT and WRAP_CONTENT).
package org.telegram.ui.Components;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.telegram.messenger.AndroidUtilities;

public class x20 {
    private static int size(float value) {
        return value < 0 ? (int) value : AndroidUtilities.dp(value);
    }

    public static FrameLayout.LayoutParams b(int width, float height) {
        return new FrameLayout.LayoutParams(size(width), size(height));
    }

    public static LinearLayout.LayoutParams c(int width, float height, int gravity, float left, float top, float right, float bottom) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size(width), size(height));
        params.gravity = gravity;
        params.setMargins(size(left), size(top), size(right), size(bottom));
        return params;
    }

    public static FrameLayout.LayoutParams d(int width, int height, int gravity) {
        return new FrameLayout.LayoutParams(size(width), size(height), gravity);
    }

    public static LinearLayout.LayoutParams g(int width, int height) {
        return new LinearLayout.LayoutParams(size(width), size(height));
    }

    public static LinearLayout.LayoutParams n(int width, int height, int gravity, int left, int top, int right, int bottom) {
        return c(width, height, gravity, left, top, right, bottom);
    }
}
