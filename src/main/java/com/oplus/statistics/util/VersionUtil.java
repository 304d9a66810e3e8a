package com.oplus.statistics.util;

import android.content.Context;
import android.content.pm.ProviderInfo;

/** What the platform's statistics app offers on this device. */
public class VersionUtil {

    public static final String PROVIDER_AUTHORITY = "com.oplus.statistics.provider";

    private VersionUtil() {
    }

    /** True when the statistics app's content provider is installed. */
    public static boolean supportsContentProvider(Context context) {
        if (context == null) {
            return false;
        }
        try {
            ProviderInfo info = context.getPackageManager().resolveContentProvider(PROVIDER_AUTHORITY, 0);
            return info != null;
        } catch (Exception e) {
            return false;
        }
    }
}
