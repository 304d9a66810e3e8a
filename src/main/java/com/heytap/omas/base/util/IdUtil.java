/*
 * Makes random UUID strings for use as identifiers.
 */
package com.heytap.omas.base.util;

import java.util.UUID;

public final class IdUtil {

    private IdUtil() {
    }

    /**
     * Each call gives a fresh 36-character hyphenated UUID.
     */
    public static String randomId() {
        return UUID.randomUUID().toString();
    }
}
