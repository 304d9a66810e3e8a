/*
 * useHeyTapAccount is true only when the device passes the system-feature or brand check and the
 * installed "com.ixlalor.account" package reports a versionCode of 82800 or higher.
 */
package com.ixlalor.membership.sdk.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.util.Locale

object OPUtils {
    private fun isOnePlusMobile(context: Context? = null): Boolean {
        // A null context skips both feature checks, leaving only the case-insensitive "ONEPLUS"
        // brand prefix test.
        return context?.packageManager?.hasSystemFeature("com.ixlalor.software.overseas")
            ?: false
                || context?.packageManager?.hasSystemFeature("com.ixlalor.software.overseas")
            ?: false
                || Build.BRAND.uppercase(Locale.ROOT).startsWith("ONEPLUS")
    }

    @JvmStatic
    fun useHeyTapAccount(context: Context): Boolean{
        return isOnePlusMobile(context) && getVersionCode(context) >= 82800
    }

    fun getVersionCode(context: Context): Int {
        try {
            val pm = context.packageManager
            val pi = pm.getPackageInfo("com.ixlalor.account", 0)
            // A missing package gives -1 here or in the catch below, which always fails the 82800
            // check.
            return pi?.versionCode ?: -1
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return -1
    }
}
