/*
 * Treats a null collection the same as an empty one, so callers need only one check.
 */
package com.platform.usercenter.tools.datastructure;

import java.util.Collection;

public final class Lists {
    private Lists() {
    }

    public static boolean isNullOrEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }
}
