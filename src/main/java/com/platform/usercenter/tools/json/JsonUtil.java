package com.platform.usercenter.tools.json;

import com.google.gson.Gson;

import org.json.JSONObject;

/** JSON helpers of the user-centre SDK, on Gson and org.json. */
public final class JsonUtil {
    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    public static Object fromJson(String json, Class<?> clazz) {
        if (json == null || json.isEmpty()) return null;
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }

    /** The string under key, or "" when the object or key is missing. */
    public static String optString(JSONObject json, String key) {
        if (json == null) return "";
        return json.optString(key, "");
    }
}
