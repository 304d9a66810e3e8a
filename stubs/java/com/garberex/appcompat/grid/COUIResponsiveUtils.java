// Stand-in for com.coui.appcompat.grid.COUIResponsiveUtils (COUI UI library, renamed com.garberex; no public artifact):
// window size classes; below 600dp wide is a small screen.
package com.garberex.appcompat.grid;

import android.content.Context;

public class COUIResponsiveUtils {

    private static final int MEDIUM_WIDTH_DP = 600;

    private COUIResponsiveUtils() {
    }

    /** True when {@code widthDp} is a compact (phone) width. */
    public static boolean isSmallScreen(Context context, int widthDp) {
        return widthDp < MEDIUM_WIDTH_DP;
    }
}
