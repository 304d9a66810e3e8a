// Stand-in for the OS's app-feature provider (com.oplus.coreapp.appfeature.AppFeatureProviderUtils, a vendor ROM
// content provider; not on Maven Central): the provider is not present, so no feature is reported as supported.
package com.oplus.coreapp.appfeature;

import android.content.ContentResolver;

public final class AppFeatureProviderUtils {
    private AppFeatureProviderUtils() {
    }

    public static boolean isFeatureSupported(ContentResolver resolver, String feature) {
        return false;
    }
}
