// Stand-in for com.coui.appcompat.tintimageview.COUITintUtil (COUI UI library, renamed com.garberex; no public
// artifact): tints a drawable.
package com.garberex.appcompat.tintimageview;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public class COUITintUtil {

    private COUITintUtil() {
    }

    /** A tinted copy of {@code drawable} (null stays null). */
    public static Drawable b(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        Drawable wrapped = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }
}
