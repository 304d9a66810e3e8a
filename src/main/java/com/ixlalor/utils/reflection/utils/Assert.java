/*
 * Argument checks that throw IllegalArgumentException with the caller's message when a condition
 * fails.
 */
package com.ixlalor.utils.reflection.utils;

/** Argument checks for the reflection helpers. */
public final class Assert {

    /**
     * The class is used only through its static methods.
     */
    private Assert() {
    }

    public static void notNull(Object object, String message) {
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void isTrue(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
