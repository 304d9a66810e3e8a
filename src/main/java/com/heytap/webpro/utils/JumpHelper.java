/*
 * Turns a page's request into an Android start. startActivity builds an implicit intent from an
 * action, an optional package and a JSON object of extras, and throws on a missing activity or
 * action; a failed start propagates to the caller. openApp launches an installed app through its
 * launcher intent and reports any failure as false instead.
 */
package com.heytap.webpro.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONObject;

import java.util.Iterator;

/** Starts the activity or app a page asks for. */
public final class JumpHelper {
    private static final String TAG = "JumpHelper";

    private JumpHelper() {
    }

    /**
     * Extras keep their JSON type only for int, long, boolean and double. Any other value goes in
     * as its String.valueOf text, so {"id":5,"tags":[1]} gives the int extra id=5 and the String
     * extra tags="[1]". An explicit JSON null arrives as org.json's NULL object and is stored as
     * the text "null".
     */
    public static void startActivity(Activity activity, String action, String pkgName, JSONObject extra) {
        if (activity == null) {
            throw new IllegalArgumentException("activity is null");
        }
        if (TextUtils.isEmpty(action)) {
            throw new IllegalArgumentException("action is empty");
        }
        Intent intent = new Intent(action);
        if (!TextUtils.isEmpty(pkgName)) {
            intent.setPackage(pkgName);
        }
        if (extra != null) {
            Iterator<String> keys = extra.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = extra.opt(key);
                if (value instanceof Integer) {
                    intent.putExtra(key, (Integer) value);
                } else if (value instanceof Long) {
                    intent.putExtra(key, (Long) value);
                } else if (value instanceof Boolean) {
                    intent.putExtra(key, (Boolean) value);
                } else if (value instanceof Double) {
                    intent.putExtra(key, (Double) value);
                } else if (value != null) {
                    intent.putExtra(key, String.valueOf(value));
                }
            }
        }
        activity.startActivity(intent);
    }

    public static boolean openApp(Activity activity, String pkgName) {
        if (activity == null || TextUtils.isEmpty(pkgName)) {
            return false;
        }
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher entry, which ends in false without a start.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(pkgName);
        if (intent == null) {
            return false;
        }
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "openApp " + pkgName, e);
            return false;
        }
    }
}
