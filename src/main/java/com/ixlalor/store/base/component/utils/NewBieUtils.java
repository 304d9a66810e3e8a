/*
 * Buckets the device by screen width in density-independent pixels, combining the display density
 * with the pixel size that both read from the context's current display metrics.
 */
package com.ixlalor.store.base.component.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class NewBieUtils {
    // Classifies the screen width in dp: 0 up to 360, 1 up to 1023, 2 above.
    public static int getDeviceLevel(Context context) {
        float density = getDensity(context);
        float widthPixels = (float) getScreenSize(context)[0];
        // Thresholds are inclusive: 1080 px at density 3.0 gives 360 dp, so level 0, while 1440 px
        // at density 3.0 gives 480 dp, so level 1.
        if (widthPixels / density <= 360.0f) {
            return 0;
        }
        if (widthPixels / density <= 1023.0f) {
            return 1;
        }
        return 2;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Allocates a new two-element array on each call, holding width at index 0 and height at index
     * 1, both in raw pixels.
     */
    public static int[] getScreenSize(Context context) {
        int[] size = new int[2];
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        size[0] = displayMetrics.widthPixels;
        size[1] = displayMetrics.heightPixels;
        return size;
    }
}
