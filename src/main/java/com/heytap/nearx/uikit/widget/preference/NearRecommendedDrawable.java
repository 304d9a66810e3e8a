/*
 * Draws a rounded rectangle filling the drawable's bounds in a single colour. The radius is
 * applied equally to both corner axes, and alpha and colour filter are changed on the one shared
 * paint.
 */
package com.heytap.nearx.uikit.widget.preference;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/** The card behind a recommended-preference list: its bounds filled with one colour, corners rounded by a radius (px). */
public class NearRecommendedDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float radius;

    public NearRecommendedDrawable(float radius, int color) {
        this.radius = radius;
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        // Bounds are copied into the rect on each draw, so a later change of bounds is picked up
        // without any extra call.
        rect.set(getBounds());
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Setting alpha replaces the alpha of the colour given at construction; invalidateSelf
        // then asks the host view to redraw.
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always reports translucent, since the rounded corners leave pixels uncovered even when
        // the colour is opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
