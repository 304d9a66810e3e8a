/*
 * Compares the device's API level with fixed platform version codes; each method is true on that
 * version and on every later one.
 */
package com.platform.account.webview.util;

import android.os.Build;

/** Android API level checks. */
public final class Version {
    private Version() {
    }

    public static boolean isAtLeastLollipop() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP; }
    public static boolean isAtLeastM() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M; }
    public static boolean isAtLeastQ() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q; }
    public static boolean isAtLeastR() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R; }
}
