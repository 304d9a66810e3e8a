package com.platform.account.net.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/** The network module's preferences file (host configs and their fetch times). */
public final class SPreferenceCommonHelper {
    private static final String NAME = "account_net_request_sp";

    private SPreferenceCommonHelper() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** Every stored entry. */
    public static Map<String, ?> getAll(Context context) {
        return sp(context).getAll();
    }

    /** A stored long. */
    public static long getLong(Context context, String key, long def) {
        return sp(context).getLong(key, def);
    }

    /** Stores a long. */
    public static void setLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    /** Stores a string. */
    public static void setString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }
}
