/*
 * Passes info and error messages on to the base logger, while warnings go directly to Android's
 * log with "Omkms." put before the tag.
 */
package com.heytap.omas.core.util;

import android.util.Log;

/** The name the cipher classes use for {@link com.heytap.omas.base.util.Logger2}. */
public final class Logger2 {

    private Logger2() {
    }

    public static void info(String tag, String msg) {
        com.heytap.omas.base.util.Logger2.info(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w("Omkms." + tag, msg);
    }

    public static void e(String tag, String msg) {
        com.heytap.omas.base.util.Logger2.error(tag, msg);
    }
}
