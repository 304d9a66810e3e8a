/*
 * Converts protocol messages to and from JSON with Gson.
 */
package com.heytap.omas.base.util;

import com.google.gson.Gson;

/** The JSON form of the protocol messages. */
public class JsonParser {

    /**
     * One Gson instance serves all calls, since Gson is thread-safe.
     */
    private static final Gson GSON = new Gson();

    protected JsonParser() {
    }

    public static String toJson(Object src, Class<?> type) {
        return GSON.toJson(src, type);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
