/*
 * Supplies XOR-encoded strings used as reflection names by AcOSVersionUtil and as system property
 * keys by AcDeviceUtil. The fields are computed once in the static block with key 8; the getters
 * choose among them by Android API level, and getVersionKey also by the result of AcOSVersionUtil.
 */
package com.platform.usercenter.common.util;

import android.os.Build;

public class AcSystemInfoXor8Provider {
    private static final String primaryKey;
    private static final String secondaryKey;
    private static final String oldKey;
    private static final String midKey;
    private static final String legacyKey;
    private static final String fallbackKey;

    public static String getPrimaryKey() {
        // From API R on the precomputed field is returned; older levels encode a value on each
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return primaryKey;
        } else {
            return AcXORUtils.xorWithDefaultKey("");
        }
    }

    public static String getSecondaryKey() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return secondaryKey;
        } else {
            return AcXORUtils.xorWithDefaultKey("");
        }
    }

    public static String getFallbackKey() {
        return fallbackKey;
    }

    public static String getVersionKey() {
        // getOsVersion returns 0 on failure, so a failed lookup moves on to the API-level check.
        if (AcOSVersionUtil.getOsVersion() >= 24) {
            return oldKey;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return midKey;
        }
        return legacyKey;
    }

    static {
        primaryKey = AcXORUtils.xorWithKey("", 8);
        secondaryKey = AcXORUtils.xorWithKey("", 8);
        oldKey = AcCommonXor8Provider.xorEncode8("");
        midKey = AcCommonXor8Provider.xorEncode8("");
        legacyKey = AcCommonXor8Provider.xorEncode8("");
        fallbackKey = AcCommonXor8Provider.xorEncode8("");
    }
}
