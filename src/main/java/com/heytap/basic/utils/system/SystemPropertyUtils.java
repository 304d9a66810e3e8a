package com.heytap.basic.utils.system;

import java.lang.reflect.Method;

/** Reads system properties (android.os.SystemProperties, by reflection). */
public final class SystemPropertyUtils {
    private SystemPropertyUtils() {
    }

    /** The property's value, or [def] when it is unset, empty or unreadable. */
    public static String get(String key, String def) {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method get = cls.getMethod("get", String.class, String.class);
            String value = (String) get.invoke(null, key, def);
            return value == null || value.isEmpty() ? def : value;
        } catch (Exception e) {
            return def;
        }
    }
}
