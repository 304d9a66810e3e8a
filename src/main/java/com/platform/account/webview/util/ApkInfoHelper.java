/*
 * Reads the app's own version name from the package manager; a null context or any failed lookup
 * gives null.
 */
package com.platform.account.webview.util;

import android.content.Context;
import android.content.pm.PackageInfo;

/** Version facts of the app. */
public final class ApkInfoHelper {
    private ApkInfoHelper() {
    }

    public static String getVersionName(Context context) {
        if (context == null) return null;
        try {
            // Flags 0 asks only for basic package info, which already includes versionName.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return null;
        }
    }
}
