package com.heytap.basic.utils.system;

import android.os.Build;

/** Android version checks. */
public final class Version {
    private Version() {
    }

    public static boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isAtLeastS() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /** The window insets APIs the callers use need Android 11 (R). */
    public static boolean isSupportedVersion() {
        return isAtLeastR();
    }
}
