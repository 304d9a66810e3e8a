/*
 * Wraps one JS-API call's method name and JSON arguments, with opt-style readers that give back
 * the supplied default when a key is missing or its value does not fit the type.
 */
package com.heytap.webpro.jsapi;

import org.json.JSONObject;

/** The arguments of one JS-API call (method name plus a JSON object). */
public class JsApiObject {
    private final String method;
    private final JSONObject jsonObject;

    public JsApiObject(String method, JSONObject args) {
        this.method = method;
        // A null args becomes an empty object, so every reader can use jsonObject without a null
        // check.
        this.jsonObject = args != null ? args : new JSONObject();
    }

    public String getMethod() {
        return method;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    /**
     * Returns the held object itself, not a copy, so changes to it alter these arguments.
     */
    public JSONObject toJSONObject() {
        return jsonObject;
    }

    public String getArgs() {
        return jsonObject.toString();
    }

    public String getString(String key) {
        // Null, not an empty string, when the key is absent.
        return jsonObject.optString(key, null);
    }

    public String optString(String key, String defaultValue) {
        return jsonObject.optString(key, defaultValue);
    }

    public int optInt(String key, int defaultValue) {
        return jsonObject.optInt(key, defaultValue);
    }

    public long optLong(String key, long defaultValue) {
        return jsonObject.optLong(key, defaultValue);
    }

    public boolean optBoolean(String key, boolean defaultValue) {
        return jsonObject.optBoolean(key, defaultValue);
    }

    @Override
    public String toString() {
        return method + " " + jsonObject;
    }
}
