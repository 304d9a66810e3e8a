/*
 * Flattens a header multimap into the single-valued map a WebView response takes, and opens the
 * system's wireless or general settings screen. Both settings calls go through open, which does
 * nothing for a null context, starts the screen in a new task, and logs rather than throws when no
 * activity handles the action.
 */
package com.platform.usercenter.uws.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.platform.usercenter.tools.log.UCLogUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** What the web container's "no network" view offers: the settings screens, and response headers in WebView's form. */
public final class UwsNoNetworkUtil {
    private static final String TAG = "UwsNoNetworkUtil";

    private UwsNoNetworkUtil() {
    }

    /** One value per header name, as WebResourceResponse takes them: repeated values joined with ",". */
    public static Map<String, String> toHeaderMap(Map<String, List<String>> multimap) {
        // LinkedHashMap keeps the source's key order; for example {"Set-Cookie": ["a=1", "b=2"]}
        // becomes {"Set-Cookie": "a=1,b=2"}, and a null multimap gives an empty map.
        Map<String, String> headers = new LinkedHashMap<>();
        if (multimap == null) {
            return headers;
        }
        for (Map.Entry<String, List<String>> e : multimap.entrySet()) {
            // Entries with a null name or a null value list are dropped; an empty list gives an
            // empty string.
            if (e.getKey() == null || e.getValue() == null) {
                continue;
            }
            headers.put(e.getKey(), String.join(",", e.getValue()));
        }
        return headers;
    }

    public static void openNetworkSettings(Context context) {
        open(context, Settings.ACTION_WIRELESS_SETTINGS);
    }

    public static void openSettings(Context context) {
        open(context, Settings.ACTION_SETTINGS);
    }

    private static void open(Context context, String action) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(action);
        // Without NEW_TASK, Android refuses an activity start from a context that is not an
        // activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            UCLogUtil.error(TAG, "no settings screen: " + action);
        }
    }
}
