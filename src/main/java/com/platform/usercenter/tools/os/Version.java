package com.platform.usercenter.tools.os;

import android.os.Build;

/** Android API level checks. */
public final class Version {
    private Version() {
    }

    public static int getVersion() { return Build.VERSION.SDK_INT; }

    public static boolean isAtLeastL() { return getVersion() >= 21; }
    public static boolean isAtLeastLollipop() { return getVersion() >= 21; }
    public static boolean isAtLeastLollipopMr() { return getVersion() >= 22; }
    public static boolean isAtLeastLollipopMr1() { return getVersion() >= 22; }
    public static boolean isAtLeastM() { return getVersion() >= 23; }
    public static boolean isAtLeastN() { return getVersion() >= 24; }
    public static boolean isAtLeastQ() { return getVersion() >= 29; }
    public static boolean isAtLeastR() { return getVersion() >= 30; }
    public static boolean isSupportedVersion() { return getVersion() >= 21; }
    public static boolean isTranslucentBarSupported() { return getVersion() >= 19; }
    public static boolean isSystemBarBackgroundSupported() { return getVersion() >= 21; }
    public static boolean isLightStatusBarSupported() { return getVersion() >= 23; }
    public static boolean isLegacyLightStatusBarSupported() { return getVersion() < 23; }
}
