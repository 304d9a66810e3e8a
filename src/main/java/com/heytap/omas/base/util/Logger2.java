package com.heytap.omas.base.util;

import android.util.Log;

/** Log lines of the key-management SDK, under the tag "Omkms.<tag>". */
public final class Logger2 {

    private static final String PREFIX = "Omkms.";

    private Logger2() {
    }

    public static void info(String tag, String msg) {
        Log.i(PREFIX + tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(PREFIX + tag, String.valueOf(msg));
    }
}
