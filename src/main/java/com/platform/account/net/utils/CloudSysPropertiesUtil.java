package com.platform.account.net.utils;

import android.content.Context;

import java.lang.reflect.Method;

/** Reads a boolean system property (through android.os.SystemProperties); the default when it can't be read. */
public final class CloudSysPropertiesUtil {
    private CloudSysPropertiesUtil() {
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method m = c.getMethod("getBoolean", String.class, boolean.class);
            return (Boolean) m.invoke(null, key, def);
        } catch (Throwable e) {
            return def;
        }
    }
}
