/*
 * Keeps one server URL per app key in a private preferences file. The URL is read back on later
 * runs until clearUrl removes it.
 */
package com.heytap.omas.base.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The key-management server URL found for an app key, kept in the app's preferences until cleared. */
public final class CloudUrlCache {

    private static final String PREFS = "omkms_cloud_url";

    private CloudUrlCache() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getUrl(Context context, String appKey) {
        // Gives null when no URL was saved for this key.
        return prefs(context).getString(String.valueOf(appKey), null);
    }

    public static void saveUrl(Context context, String appKey, String url) {
        // String.valueOf turns a null app key into the key "null", so null keys share one entry.
        // apply updates memory at once and writes the file in the background.
        prefs(context).edit().putString(String.valueOf(appKey), url).apply();
    }

    public static void clearUrl(Context context, String appKey) {
        prefs(context).edit().remove(String.valueOf(appKey)).apply();
    }
}
