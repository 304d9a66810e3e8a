// Stand-in for OPlus OS compat OplusFeatureConfigManagerNative (system feature query of OPlus ROMs, not published): no OPlus feature is present.
package com.oplus.compat.content;

public final class OplusFeatureConfigManagerNative {
    private OplusFeatureConfigManagerNative() {
    }

    /** Whether the ROM declares the given OPlus feature. */
    public static boolean hasFeature(String feature) {
        return false;
    }
}
