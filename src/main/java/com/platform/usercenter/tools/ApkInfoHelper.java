/*
 * Reads the version code, version name, installed state and enabled state of a package through the
 * PackageManager. Most lookups go through info, which uses this app's own package when the name is
 * null and turns any failure, such as a package that is not installed or a null context, into
 * null. Callers then map null to 0, "" or false.
 */
package com.platform.usercenter.tools;

import android.content.Context;
import android.content.pm.PackageInfo;

/** Version facts of an installed app (this app when no package is named); 0 or "" when not installed. */
public final class ApkInfoHelper {
    private ApkInfoHelper() {
    }

    private static PackageInfo info(Context context, String pkg) {
        try {
            // Flags 0 asks for the basic PackageInfo only; a package that is not installed makes
            // getPackageInfo throw, which the catch turns into null.
            return context.getPackageManager().getPackageInfo(pkg == null ? context.getPackageName() : pkg, 0);
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        PackageInfo i = info(context, null);
        return i == null ? 0 : i.versionCode;
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context, String packageName) {
        PackageInfo i = info(context, packageName);
        return i == null ? 0 : i.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo i = info(context, null);
        return i == null || i.versionName == null ? "" : i.versionName;
    }

    public static String getVersionName(Context context, String packageName) {
        PackageInfo i = info(context, packageName);
        return i == null || i.versionName == null ? "" : i.versionName;
    }

    /**
     * Same result as getVersionCode(context, packageName).
     */
    public static int getAppVersion(Context context, String packageName) {
        return getVersionCode(context, packageName);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        // A null or empty name gives false before any lookup, so unlike the version getters,
        // isPackageInstalled(context, null) does not fall back to this app.
        return packageName != null && !packageName.isEmpty() && info(context, packageName) != null;
    }

    public static String getPackageName(Context context) {
        return context == null ? "" : context.getPackageName();
    }

    /** The user-centre VIP app's package: none is known to this app, so "". */
    public static String getVipPackageName(Context context) {
        return "";
    }

    /**
     * 1 when the app is installed and enabled, 0 when installed but disabled, -1 when not installed.
     */
    public static int getAppEnabledState(Context context, String packageName) {
        // Installation is checked first, so a missing package gives -1 without asking for the
        // enabled setting; a null context also gives -1.
        if (context == null || !isPackageInstalled(context, packageName)) return -1;
        try {
            int s = context.getPackageManager().getApplicationEnabledSetting(packageName);
            // DISABLED and DISABLED_USER give 0; every other value, such as DEFAULT, ENABLED or
            // DISABLED_UNTIL_USED, gives 1.
            return s == android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    || s == android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER ? 0 : 1;
        } catch (Exception e) {
            // Covers the package vanishing between the install check and this call.
            return -1;
        }
    }
}
