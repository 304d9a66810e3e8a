/*
 * Null guards that return the value they check, so they can wrap an expression inline; null always
 * throws NullPointerException.
 */
package com.platform.usercenter.tools;

/** Null checks for injected and passed-in values. */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException();
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        // String.valueOf turns a null message into the text "null" instead of failing.
        if (reference == null) throw new NullPointerException(String.valueOf(errorMessage));
        return reference;
    }

    public static <T> T checkNotNullFromProvides(T reference) {
        if (reference == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return reference;
    }
}
