/*
 * Reads the platform's own bar dimensions by resource name from the system Resources, and reads
 * the navigation mode setting. The heights are the device's default sizes, not the insets of a
 * particular window.
 */
package com.ixlalor.membership.sdk.utils;

import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;

public final class BarUtils {
    private BarUtils() {
    }

    private static int dimen(String name) {
        Resources res = Resources.getSystem();
        // getIdentifier returns 0 when no such resource exists, and that case gives a height of 0
        // px.
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight() {
        return dimen("status_bar_height");
    }

    public static int getNavigationBarHeight() {
        return dimen("navigation_bar_height");
    }

    /** True when the system navigates by gestures (navigation_mode 2), not by buttons. */
    public static boolean isGestureNavigationEnabled(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), "navigation_mode", 0) == 2;
    }
}
