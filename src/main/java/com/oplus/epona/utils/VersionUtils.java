package com.oplus.epona.utils;

import android.os.Build;

/** Whether the platform has OPlus's app platform (the remote Epona dispatcher); not on other ROMs. */
public class VersionUtils {

    public static final boolean supportsAppPlatform = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && classExists("com.oplus.os.OplusBuild");

    public static final boolean isSupportedVersion = supportsAppPlatform;

    private VersionUtils() {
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
