/*
 * Writes SDK log lines to Android logcat under the tag "OPMemberSDK", but only while
 * OPMemberConfigProxy.openLog() is true, except for the e overload whose always flag forces
 * output. Each method runs String.format only when arguments are given, so a message with no
 * arguments is printed verbatim, '%' included. Formatting errors are caught and printed instead of
 * thrown.
 */
package com.ixlalor.membership.sdk.utils;

import android.util.Log;

import com.ixlalor.membership.sdk.config.OPMemberConfigProxy;

public class LogUtils {

    private static final String TAG = "OPMemberSDK";

    public static void d(String format, Object... args) {
        if (!OPMemberConfigProxy.openLog()) {
            return;
        }
        try {
            if (args == null || args.length == 0) {
                Log.d(TAG, format);
            } else {
                Log.d(TAG, String.format(format, args));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void e(String format, Object... args) {
        if (!OPMemberConfigProxy.openLog()) {
            return;
        }
        try {
            if (args == null || args.length == 0) {
                Log.e(TAG, format);
            } else {
                Log.e(TAG, String.format(format, args));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs under a combined tag, so tag "Pay" gives "OPMemberSDK/Pay".
     */
    public static void d(String tag, String format, Object... args) {
        if (!OPMemberConfigProxy.openLog()) {
            return;
        }
        try {
            String logStr;
            if (args == null || args.length == 0) {
                logStr = format;
            } else {
                logStr = String.format(format, args);
            }
            Log.d(TAG + "/" + tag, logStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With always=true the line is written even when SDK logging is off; DeviceUtils relies on
     * this for its encrypted IMEI and serial lines.
     */
    public static void e(boolean always, String format, Object... args) {
        if (!OPMemberConfigProxy.openLog() && !always) {
            return;
        }

        try {
            if (args == null || args.length == 0) {
                Log.e(TAG, format);
            } else {
                Log.e(TAG, String.format(format, args));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
