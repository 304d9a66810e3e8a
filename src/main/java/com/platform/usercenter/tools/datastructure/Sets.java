/*
 * Builds a mutable HashSet from the arguments; duplicates collapse and the argument order is not
 * kept.
 */
package com.platform.usercenter.tools.datastructure;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class Sets {
    private Sets() {
    }

    @SafeVarargs
    public static <T> Set<T> newSet(T... items) {
        return new HashSet<>(Arrays.asList(items));
    }
}
