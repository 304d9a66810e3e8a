package com.platform.usercenter.common.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.TreeMap;

/**
 * Text a request is signed over: its non-static fields (own and inherited) that are not marked
 * {@link AcNoSign} and not null, as "name=value" pairs sorted by name and joined with "&".
 */
public final class AcSignHelper {
    private AcSignHelper() {
    }

    public static String buildSignContent(Object request) {
        if (request == null) return "";
        Map<String, String> pairs = new TreeMap<>();
        for (Class<?> c = request.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic() || f.isAnnotationPresent(AcNoSign.class)) continue;
                try {
                    f.setAccessible(true);
                    Object v = f.get(request);
                    if (v != null && !pairs.containsKey(f.getName())) pairs.put(f.getName(), String.valueOf(v));
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : pairs.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }
}
