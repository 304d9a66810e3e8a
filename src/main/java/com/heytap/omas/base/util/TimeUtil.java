/*
 * Gives the wall-clock time in milliseconds since the epoch.
 */
package com.heytap.omas.base.util;

public final class TimeUtil {

    private TimeUtil() {
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
