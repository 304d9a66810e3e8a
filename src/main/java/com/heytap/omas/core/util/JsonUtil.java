package com.heytap.omas.core.util;

/** The name the response handler uses for {@link com.heytap.omas.base.util.JsonParser}. */
public final class JsonUtil {

    private JsonUtil() {
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return com.heytap.omas.base.util.JsonParser.fromJson(json, type);
    }
}
