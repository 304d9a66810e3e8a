/*
 * Writes Epona log lines under one tag, with the caller's tag as a prefix.
 */
package com.oplus.epona.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/** Epona's log; debug lines only in a debuggable app. */
public class Logger {

    private static final String TAG = "Epona";
    /**
     * Debug lines are on until init runs with a context, which then sets this from the app's
     * debuggable flag. Volatile makes that change visible to every thread.
     */
    private static volatile boolean debug = true;

    private Logger() {
    }

    public static void init(Context context) {
        if (context != null && context.getApplicationInfo() != null) {
            debug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
    }

    public static void log(String tag, String format, Object... args) {
        if (debug) {
            // Formats only when arguments are given, so a message holding % with no arguments is
            // printed as written.
            Log.d(TAG, tag + ": " + (args == null || args.length == 0 ? format : String.format(format, args)));
        }
    }

    public static void e(String tag, String format, Object... args) {
        // Error lines are written whatever the debug flag says.
        Log.e(TAG, tag + ": " + (args == null || args.length == 0 ? format : String.format(format, args)));
    }
}
