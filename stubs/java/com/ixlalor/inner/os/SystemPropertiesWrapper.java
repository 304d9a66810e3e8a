// Stand-in for the vendor ROM framework class com.ixlalor.inner.os.SystemPropertiesWrapper (no public artifact).
package com.ixlalor.inner.os;

import java.lang.reflect.Method;

/** Reads system properties through android.os.SystemProperties. */
public class SystemPropertiesWrapper {
    public static String get(String key) {
        return get(key, "");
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
