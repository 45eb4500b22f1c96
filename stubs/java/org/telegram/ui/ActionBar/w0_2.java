// Plain stand-in of the host messenger client: the back arrow, a solid triangle pointing back.
package org.telegram.ui.ActionBar;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import org.telegram.messenger.AndroidUtilities;

public class w0_2 extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** close asks the host for a cross instead of the arrow; this stand-in draws the arrow alone. */
    public w0_2(boolean close) {
        paint.setColor(0xFFFFFFFF);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        Path path = new Path();
        path.moveTo(r.left + r.width() * 0.2f, r.exactCenterY());
        path.lineTo(r.right - r.width() * 0.2f, r.top + r.height() * 0.2f);
        path.lineTo(r.right - r.width() * 0.2f, r.bottom - r.height() * 0.2f);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return AndroidUtilities.dp(24);
    }

    @Override
    public int getIntrinsicHeight() {
        return AndroidUtilities.dp(24);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
