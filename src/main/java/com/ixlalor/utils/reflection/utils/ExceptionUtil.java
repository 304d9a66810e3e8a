package com.ixlalor.utils.reflection.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.UndeclaredThrowableException;

/** Turns checked reflection exceptions into unchecked ones (the reflection helpers' error policy). */
public final class ExceptionUtil {

    private ExceptionUtil() {
    }

    /**
     * ClassNotFoundException: ignored (the caller returns null). NoSuchMethod/NoSuchField and
     * IllegalAccess: IllegalStateException. InvocationTargetException: the target's exception.
     * Runtime exceptions are rethrown; others wrapped in UndeclaredThrowableException.
     */
    public static void handleReflectionException(Exception ex) {
        if (ex instanceof ClassNotFoundException) {
            return;
        }
        if (ex instanceof NoSuchMethodException) {
            throw new IllegalStateException("Method not found: " + ex.getMessage());
        }
        if (ex instanceof NoSuchFieldException) {
            throw new IllegalStateException("Field not found: " + ex.getMessage());
        }
        if (ex instanceof IllegalAccessException) {
            throw new IllegalStateException("Could not access method or field: " + ex.getMessage());
        }
        if (ex instanceof InvocationTargetException) {
            Throwable target = ((InvocationTargetException) ex).getTargetException();
            if (target instanceof RuntimeException) {
                throw (RuntimeException) target;
            }
            if (target instanceof Error) {
                throw (Error) target;
            }
            throw new UndeclaredThrowableException(target);
        }
        if (ex instanceof RuntimeException) {
            throw (RuntimeException) ex;
        }
        throw new UndeclaredThrowableException(ex);
    }
}
