/*
 * Reads and writes one private SharedPreferences file, opened through the application context so
 * the same file is used whatever context a caller passes.
 */
package com.platform.usercenter.tools.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/** The user-centre SDK's shared preferences file. */
public class SPreferenceCommonHelper {
    private static final String NAME = "usercenter_common_sp";

    protected SPreferenceCommonHelper() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // A missing key returns "", so an absent key and a stored empty string look the same.
        return getPreferences(context).getString(key, "");
    }

    public static void setString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk later, so the next getString already
        // sees the value.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static Set<String> getStringSet(Context context, String key, Set<String> def) {
        return getPreferences(context).getStringSet(key, def);
    }
}
