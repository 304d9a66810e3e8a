// Stand-in for OPlus OS compat OplusFeatureConfigManagerNative (system feature query of OPlus ROMs, not published): no OPlus feature is present.
package com.oplus.compat.content;

public final class OplusFeatureConfigManagerNative {
    private OplusFeatureConfigManagerNative() {
    }

    /** hasFeature (name as the app calls it): whether the ROM declares the given OPlus feature. */
    public static boolean a(String feature) {
        return false;
    }
}
