/*
 * Compares Build.VERSION.SDK_INT with named API levels; several methods are aliases that test the
 * same level.
 */
package com.platform.usercenter.tools.os;

import android.os.Build;

/** Android API level checks. */
public final class Version {
    private Version() {
    }

    public static int getVersion() { return Build.VERSION.SDK_INT; }

    /**
     * isAtLeastL, isAtLeastLollipop, isSupportedVersion and isSystemBarBackgroundSupported all
     * test API 21 or higher.
     */
    public static boolean isAtLeastL() { return getVersion() >= Build.VERSION_CODES.LOLLIPOP; }
    public static boolean isAtLeastLollipop() { return getVersion() >= Build.VERSION_CODES.LOLLIPOP; }
    /**
     * Both MR variants test API 22 or higher.
     */
    public static boolean isAtLeastLollipopMr() { return getVersion() >= Build.VERSION_CODES.LOLLIPOP_MR1; }
    public static boolean isAtLeastLollipopMr1() { return getVersion() >= Build.VERSION_CODES.LOLLIPOP_MR1; }
    public static boolean isAtLeastM() { return getVersion() >= Build.VERSION_CODES.M; }
    public static boolean isAtLeastN() { return getVersion() >= Build.VERSION_CODES.N; }
    public static boolean isAtLeastQ() { return getVersion() >= Build.VERSION_CODES.Q; }
    public static boolean isAtLeastR() { return getVersion() >= Build.VERSION_CODES.R; }
    public static boolean isSupportedVersion() { return getVersion() >= Build.VERSION_CODES.LOLLIPOP; }
    /**
     * KITKAT is API 19, the lowest level checked here.
     */
    public static boolean isTranslucentBarSupported() { return getVersion() >= Build.VERSION_CODES.KITKAT; }
    public static boolean isSystemBarBackgroundSupported() { return getVersion() >= Build.VERSION_CODES.LOLLIPOP; }
    public static boolean isLightStatusBarSupported() { return getVersion() >= Build.VERSION_CODES.M; }
    /**
     * This is the only check that is true below a level: API 22 gives true and API 23 gives false,
     * the opposite of isLightStatusBarSupported.
     */
    public static boolean isLegacyLightStatusBarSupported() { return getVersion() < Build.VERSION_CODES.M; }
}
