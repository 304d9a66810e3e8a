package com.platform.usercenter.tools.os;

import android.os.Build;

/**
 * Android API level checks. The letter names are the SDK's short forms:
 * d translucent bars (19), c system bar background (21), e light status bar (23),
 * b the vendor's legacy light status bar (below 23), i and k Android 10 (29).
 */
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

    public static boolean b() { return isLegacyLightStatusBarSupported(); }
    public static boolean c() { return isSystemBarBackgroundSupported(); }
    public static boolean d() { return isTranslucentBarSupported(); }
    public static boolean e() { return isLightStatusBarSupported(); }
    public static boolean i() { return isAtLeastQ(); }
    public static boolean k() { return isAtLeastQ(); }
}
