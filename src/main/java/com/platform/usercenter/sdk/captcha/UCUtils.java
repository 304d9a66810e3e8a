package com.platform.usercenter.sdk.captcha;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UCUtils {
    /**
     * Returns true if the object is null, the name is empty, or the value is absent or JSON null.
     */
    public static boolean isMissing(JSONObject json, String name) throws JSONException {
        return json == null
                || TextUtils.isEmpty(name)
                || json.isNull(name)
                || json.get(name) == JSONObject.NULL;
    }

    /** Returns false if the value is missing. */
    public static boolean optBoolean(JSONObject json, String name) throws JSONException {
        return isMissing(json, name) ? false : json.getBoolean(name);
    }

    /** Returns 0 if the value is missing. */
    public static int optInt(JSONObject json, String name) throws JSONException {
        return isMissing(json, name) ? 0 : json.getInt(name);
    }

    /** Returns an empty string if the value is missing. */
    public static String optString(JSONObject json, String name) throws JSONException {
        return isMissing(json, name) ? "" : json.getString(name);
    }
}
