package com.heytap.nearx.uikit.utils;

import android.content.Context;

/**
 * Heights of the bottom-sheet panel in the window it is shown in.
 */
public class NearPanelMultiWindowUtils {

    /** The tallest a panel can be: the window's height less the status bar. */
    public static int getPanelHeight(Context context) {
        int height = context.getResources().getDisplayMetrics().heightPixels;
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? height - context.getResources().getDimensionPixelSize(id) : height;
    }
}
