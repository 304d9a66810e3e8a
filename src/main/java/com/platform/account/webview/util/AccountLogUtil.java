/*
 * Thin wrappers over android.util.Log: every method goes through out(), which sets the priority
 * and builds the tag. debug and both log forms write DEBUG, and e, both error forms and logError
 * write ERROR.
 */
package com.platform.account.webview.util;

import android.util.Log;

/** Log lines of the account web-view SDK. */
public final class AccountLogUtil {
    private static final String TAG = "AccountWebView";

    private AccountLogUtil() {
    }

    /**
     * The tag "Foo" becomes "AccountWebView:Foo" and a null tag gives "AccountWebView";
     * String.valueOf turns a null message into "null".
     */
    private static void out(int level, String tag, Object msg) {
        Log.println(level, tag == null ? TAG : TAG + ":" + tag, String.valueOf(msg));
    }

    public static void debug(String tag, Object msg) { out(Log.DEBUG, tag, msg); }
    public static void log(String tag, Object msg) { out(Log.DEBUG, tag, msg); }
    public static void log(Object msg) { out(Log.DEBUG, null, msg); }
    public static void info(String tag, Object msg) { out(Log.INFO, tag, msg); }
    public static void warn(String tag, Object msg) { out(Log.WARN, tag, msg); }
    public static void e(String tag, Object msg) { out(Log.ERROR, tag, msg); }
    public static void error(String tag, Object msg) { out(Log.ERROR, tag, msg); }
    public static void error(Object msg) { out(Log.ERROR, null, msg); }
    public static void logError(String tag, Object msg) { out(Log.ERROR, tag, msg); }
}
