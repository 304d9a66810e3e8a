package com.platform.usercenter.tools.os;

import java.lang.reflect.Method;

/** Reads a system property through android.os.SystemProperties; the default when it can't be read. */
public final class SystemPropertyUtils {
    private SystemPropertyUtils() {
    }

    public static String get(String key, String def) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method m = c.getMethod("get", String.class, String.class);
            Object v = m.invoke(null, key, def);
            return v == null ? def : (String) v;
        } catch (Throwable e) {
            return def;
        }
    }
}
