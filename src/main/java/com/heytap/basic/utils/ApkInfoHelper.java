/*
 * Reads the integer versionCode of an installed package, by default this app's own. If the lookup
 * throws, for example because no package has that name, it logs the message and returns 0.
 */
package com.heytap.basic.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.heytap.basic.utils.log.Logger;

public class ApkInfoHelper {
    public static int getVersionCode(Context context) {
        return getVersionCodeForPackage(context, context.getPackageName());
    }

    public static int getVersionCodeForPackage(Context context, String packageName) {
        // A failed lookup returns this 0, so callers cannot tell a failure from a package that
        // declares version 0.
        int versionCode = 0;
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo packageInfo = manager.getPackageInfo(packageName, 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            Logger.errorFormat("ApkInfoHelper", "getVersionCode failed! %s", e.getMessage());
        }
        return versionCode;
    }
}
