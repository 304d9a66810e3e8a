/*
 * Wraps android.util.Log for the MSP SDK and prefixes every tag. A process-wide debug switch, off
 * until setDebug(true), gates the v, d and iIgnore output. The i, w and e methods write whatever
 * the switch says.
 */
package com.heytap.mspsdk.log;

import android.util.Log;

/** The MSP SDK's log: android.util.Log under an "MspSdk." tag prefix. */
public final class MspLog {
    private static final String PREFIX = "MspSdk.";
    /**
     * Volatile so that a setDebug call on one thread is seen by loggers on other threads.
     */
    private static volatile boolean debug = false;

    private MspLog() {
    }

    public static void setDebug(boolean enable) {
        debug = enable;
    }

    public static void v(String tag, String msg) {
        if (debug) {
            // String.valueOf turns a null message into the text "null" rather than passing null to
            // Log.
            Log.v(PREFIX + tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(PREFIX + tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        Log.i(PREFIX + tag, String.valueOf(msg));
    }

    /** Timing and trace lines: written only in debug mode. */
    public static void iIgnore(String tag, String msg) {
        if (debug) {
            Log.i(PREFIX + tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        Log.w(PREFIX + tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(PREFIX + tag, String.valueOf(msg));
    }

    public static void e(Throwable tr) {
        // The throwable's toString becomes the message, and its stack trace is logged with it.
        Log.e(PREFIX + "MspLog", String.valueOf(tr), tr);
    }

    public static void e(String tag, Throwable tr) {
        Log.e(PREFIX + tag, String.valueOf(tr), tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(PREFIX + tag, String.valueOf(msg), tr);
    }
}
