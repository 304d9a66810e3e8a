/*
 * Resolves restrictionManagerName once in the static initializer: a fixed class-name string when
 * VersionUtils.isP passes, otherwise the result of getFallbackValue, which returns null.
 */
package com.oplus.compat.os.customize;

import com.oplus.compat.utils.util.VersionUtils;

public class OplusCustomizeRestrictionManagerNative {

    private static final String restrictionManagerName;

    static {
        restrictionManagerName = getRestrictionManagerName();
    }

    private static String getRestrictionManagerName() {
        String key;
        if (VersionUtils.isP()) {
            key = "com.oplus.screenrecorder.RestrictionManager";
        } else {
            // Casting null to String succeeds, so below P the final field ends up null.
            key = (String) getFallbackValue();
        }
        return key;

    }

    private static Object getFallbackValue() {
        return null;
    }
}
