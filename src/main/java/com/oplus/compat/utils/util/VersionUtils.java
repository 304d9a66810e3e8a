package com.oplus.compat.utils.util;

import android.os.Build;

/**
 * Platform version checks of the compat wrappers. The OPlus-only APIs are reported present only when the OPlus
 * framework class is on the device.
 */
public class VersionUtils {

    private static final String OPLUS_BUILD_CLASS = "com.oplus.os.OplusBuild";
    private static final String OPLUS_USER_HANDLE_CLASS = "com.oplus.inner.os.UserHandleWrapper";

    private VersionUtils() {
    }

    public static boolean isL() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isP() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static boolean isQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean isS() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /** True on an OPlus ROM (its framework class is present) from R on. */
    public static boolean isOplusCompatSupported() {
        return isR() && classExists(OPLUS_BUILD_CLASS);
    }

    /** True when the platform's OPlus UserHandle wrapper is present (from R on). */
    public static boolean isUserHandleApiAvailable() {
        return isR() && classExists(OPLUS_USER_HANDLE_CLASS) && classExists(OPLUS_BUILD_CLASS);
    }

    private static boolean classExists(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
