/*
 * Keeps a table from method name to reflected public method. registerMethod fills it from whole
 * classes, hasMethod checks a name, and invoke calls the stored method on a receiver the caller
 * supplies.
 */
package com.ixlalor.membership.sdk.base.bridge;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;

/**
 * 通过反射获取方法与参数
 */
public abstract class BaseBridgeHandler {
    private ArrayMap<String, Method> registerMethods;

    {
        registerMethods = new ArrayMap<>();
    }

    public boolean hasMethod(@NotNull String methodName) {
        return registerMethods.containsKey(methodName);
    }

    public <T> T invoke(@NotNull String methodName, Object receiver, Object... args) {
        Method method = registerMethods.get(methodName);
        try {
            // The cast to T is unchecked, so a wrong result type fails at the caller's assignment,
            // not here. Any failure is rethrown as NotFoundMethodException with the original
            // message, including a null lookup for an unregistered name and an exception thrown by
            // the target.
            return (T) method.invoke(receiver, args);
        } catch (Exception ex) {
            throw new NotFoundMethodException(ex.getMessage());
        }
    }

    public void registerMethod(@NotNull Class<?>... klazzList) {
        for (Class<?> klazz : klazzList) {
            Method[] methods = klazz.getMethods();
            for (Method m : methods) {
                // Keyed by name only, so overloads and same-named methods from several classes
                // collapse to whichever was put last.
                registerMethods.put(m.getName(), m);
            }
        }
    }

    public static class NotFoundMethodException extends RuntimeException {
        public NotFoundMethodException(String message) {
            super(message);
        }
    }
}
