/*
 * Groups battery statistics constants: UidNative's own static initializer sets a default value of
 * 0 and a type value of 3 the first time UidNative is used, and TimerNative has no members.
 */
package com.ixlalor.compat.os;

import android.os.Build;

import com.ixlalor.utils.Utils;

public class BatteryStatsNative {

    public static class TimerNative {
    }

    public static class UidNative {
        public static int defaultValue;
        public static int typeValue;

        static {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || !Utils.isVersionAtLeast("10.13.0")) {
                defaultValue = 0;
                typeValue = 3;
            } else {
                defaultValue = 0;
                typeValue = 3;
            }
        }
    }
}
