package com.platform.account.webview.util;

import android.os.Build;

/** Android API level checks. */
public final class Version {
    private Version() {
    }

    public static boolean isAtLeastLollipop() { return Build.VERSION.SDK_INT >= 21; }
    public static boolean isAtLeastM() { return Build.VERSION.SDK_INT >= 23; }
    public static boolean isAtLeastQ() { return Build.VERSION.SDK_INT >= 29; }
    public static boolean isAtLeastR() { return Build.VERSION.SDK_INT >= 30; }
}
