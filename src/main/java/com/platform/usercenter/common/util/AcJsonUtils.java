package com.platform.usercenter.common.util;

import com.google.gson.Gson;

/** JSON text of an object for the account SDK's traces. */
public final class AcJsonUtils {
    private static final Gson GSON = new Gson();

    private AcJsonUtils() {
    }

    public static String toJson(Object o) {
        try {
            return GSON.toJson(o);
        } catch (Exception e) {
            return "";
        }
    }
}
