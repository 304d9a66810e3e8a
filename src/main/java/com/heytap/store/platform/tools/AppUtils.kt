package com.heytap.store.platform.tools

import android.content.pm.PackageManager

/** Installed-app checks. */
object AppUtils {

    @JvmStatic
    fun isAppInstalled(pkName: String?): Boolean {
        if (pkName.isNullOrEmpty()) return false
        return try {
            ContextGetterUtils.getContext().packageManager.getPackageInfo(pkName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
