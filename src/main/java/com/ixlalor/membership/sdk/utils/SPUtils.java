/*
 * Wraps one private SharedPreferences file in static getters that return the given default when a
 * key is missing, and in setters that write with apply. Every call reopens the file through the
 * application context.
 */
package com.ixlalor.membership.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The membership SDK's own preferences file. */
public final class SPUtils {
    private static final String NAME = "op_member_sdk_sp";

    private SPUtils() {
    }

    private static SharedPreferences sp(Context context) {
        // Using the application context means no activity is kept alive through the preferences. A
        // null context throws NullPointerException.
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    /**
     * Reading a key that was stored with another type throws ClassCastException, so each key must
     * keep one type.
     */
    public static long getLong(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }

    public static void applyString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static void applyBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static void applyLong(Context context, String key, long value) {
        // apply updates memory at once and writes to disk later, and it reports no success or
        // failure.
        sp(context).edit().putLong(key, value).apply();
    }
}
