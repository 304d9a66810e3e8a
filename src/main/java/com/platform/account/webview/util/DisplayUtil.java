/*
 * Reads the current display metrics from the context's resources; each dp size is the pixel size
 * divided by density.
 */
package com.platform.account.webview.util;

import android.content.Context;
import android.util.DisplayMetrics;

/** Screen size in pixels and in dp. */
public final class DisplayUtil {
    private DisplayUtil() {
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getScreenWidthDp(Context context) {
        DisplayMetrics m = metrics(context);
        // The cast truncates: 1081 px at density 2.75 is 393.09 and gives 393.
        return (int) (m.widthPixels / m.density);
    }

    public static int getScreenHeightDp(Context context) {
        DisplayMetrics m = metrics(context);
        return (int) (m.heightPixels / m.density);
    }
}
