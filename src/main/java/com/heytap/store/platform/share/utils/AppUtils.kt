package com.heytap.store.platform.share.utils

import android.content.Context
import android.content.pm.PackageManager

/** Installed-app checks for the share channels. */
object AppUtils {
    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String): Boolean =
        try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
}
