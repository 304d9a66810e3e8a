/*
 * Supplies the power profile key "screen.full" through a static field assigned in the static
 * initializer.
 */
package com.ixlalor.compat.os;

import android.os.Build;

import com.ixlalor.utils.Utils;

public class PowerProfileNative {
    public static String screenFullKey;

    static {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || !Utils.isVersionAtLeast("10.13.0")) {
            screenFullKey = "screen.full";
        } else {
            screenFullKey = "screen.full";
        }
    }
}
