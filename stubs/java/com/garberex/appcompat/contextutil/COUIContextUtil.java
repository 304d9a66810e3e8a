// Stand-in for com.coui.appcompat.contextutil.COUIContextUtil (COUI UI library, renamed com.garberex; no public artifact):
// the colour a theme attribute holds.
package com.garberex.appcompat.contextutil;

import android.content.Context;
import android.content.res.TypedArray;

public class COUIContextUtil {

    private COUIContextUtil() {
    }

    /** The colour theme attribute {@code attr} holds, or 0 when the theme does not set it. */
    public static int a(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }
}
