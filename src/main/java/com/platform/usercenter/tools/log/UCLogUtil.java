/*
 * Writes log lines to Android's Log through one private path. Each public method picks a level and
 * an optional tag and hands them to out, which uses "UCLog" when the tag is null and renders the
 * message with text. The many names per level, such as d, debug and logDebug, differ only in
 * level, so a change to out or text affects all of them at once.
 */
package com.platform.usercenter.tools.log;

import android.util.Log;

/** Log lines of the user-centre SDK under one tag. */
public final class UCLogUtil {
    private static final String TAG = "UCLog";

    private UCLogUtil() {
    }

    private static String text(Object msg) {
        // A Throwable is logged with its full stack trace; any other object, including null, goes
        // through String.valueOf, so null logs as "null".
        if (msg instanceof Throwable) return Log.getStackTraceString((Throwable) msg);
        return String.valueOf(msg);
    }

    private static void out(int level, String tag, Object msg) {
        // Log.println writes at the given level directly; nothing here filters by level or by
        // build type.
        Log.println(level, tag == null ? TAG : tag, text(msg));
    }

    /**
     * The one-argument forms log under "UCLog", the same as passing a null tag.
     */
    public static void d(Object msg) { out(Log.DEBUG, null, msg); }
    public static void d(String tag, Object msg) { out(Log.DEBUG, tag, msg); }
    public static void debug(Object msg) { out(Log.DEBUG, null, msg); }
    public static void debug(String tag, Object msg) { out(Log.DEBUG, tag, msg); }
    public static void logDebug(Object msg) { out(Log.DEBUG, null, msg); }
    public static void logDebug(String tag, Object msg) { out(Log.DEBUG, tag, msg); }

    public static void i(Object msg) { out(Log.INFO, null, msg); }
    public static void i(String tag, Object msg) { out(Log.INFO, tag, msg); }
    public static void info(Object msg) { out(Log.INFO, null, msg); }
    public static void info(String tag, Object msg) { out(Log.INFO, tag, msg); }
    /**
     * log, logMessage and print log at info level, not debug.
     */
    public static void log(Object msg) { out(Log.INFO, null, msg); }
    public static void log(String tag, Object msg) { out(Log.INFO, tag, msg); }
    public static void logInfo(Object msg) { out(Log.INFO, null, msg); }
    public static void logInfo(String tag, Object msg) { out(Log.INFO, tag, msg); }
    public static void logMessage(Object msg) { out(Log.INFO, null, msg); }
    public static void logMessage(String tag, Object msg) { out(Log.INFO, tag, msg); }
    public static void print(Object msg) { out(Log.INFO, null, msg); }

    /**
     * The warn aliases differ only in name; each logs at WARN.
     */
    public static void w(Object msg) { out(Log.WARN, null, msg); }
    public static void w(String tag, Object msg) { out(Log.WARN, tag, msg); }
    public static void warn(Object msg) { out(Log.WARN, null, msg); }
    public static void warn(String tag, Object msg) { out(Log.WARN, tag, msg); }
    public static void logWarning(Object msg) { out(Log.WARN, null, msg); }
    public static void logWarning(String tag, Object msg) { out(Log.WARN, tag, msg); }

    public static void e(Object msg) { out(Log.ERROR, null, msg); }
    public static void e(String tag, Object msg) { out(Log.ERROR, tag, msg); }
    public static void error(Object msg) { out(Log.ERROR, null, msg); }
    public static void error(String tag, Object msg) { out(Log.ERROR, tag, msg); }
    public static void logError(Object msg) { out(Log.ERROR, null, msg); }
    public static void logError(String tag, Object msg) { out(Log.ERROR, tag, msg); }
    /**
     * logException, logThrowable and printStackTrace log at error level; passing the Throwable
     * itself as msg logs its stack trace.
     */
    public static void logException(Object msg) { out(Log.ERROR, null, msg); }
    public static void logException(String tag, Object msg) { out(Log.ERROR, tag, msg); }
    public static void logThrowable(Object msg) { out(Log.ERROR, null, msg); }
    public static void logThrowable(String tag, Object msg) { out(Log.ERROR, tag, msg); }
    public static void printStackTrace(Object msg) { out(Log.ERROR, null, msg); }
}
