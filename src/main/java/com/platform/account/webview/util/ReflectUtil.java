/*
 * Looks up a declared method, private ones included, starting at the target's class and moving up
 * through its superclasses, and calls the first match.
 */
package com.platform.account.webview.util;

import java.lang.reflect.Method;

/** Calls a method by name; null when it is missing or throws. */
public final class ReflectUtil {
    private ReflectUtil() {
    }

    public static Object invokeMethod(Object target, String name, Class<?>[] types, Object[] args) {
        if (target == null) return null;
        // A NoSuchMethodException moves the search to the superclass; any other failure, including
        // an exception thrown by the method itself, ends it with null.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod(name, types);
                m.setAccessible(true);
                return m.invoke(target, args);
            } catch (NoSuchMethodException ignored) {
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
