/*
 * Converts dp to pixels with the system resources' density, rounding halves up for positive
 * values: 8 dp at density 2.625 gives 21.5, truncated to 21. Also declares the listener that
 * receives a view through onGetSize.
 */
package com.platform.usercenter.tools.ui;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

public final class SizeUtils {

    public static int dpToPx(float dp) {
        // System resources carry the device's default display metrics, not any context's own
        // configuration.
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return toPixels(dp, metrics.density);
    }

    private static int toPixels(float value, float scale) {
        return (int) (value * scale + 0.5f);
    }

    public interface OnGetSizeListener {
        void onGetSize(View view);
    }
}
