/*
 * Static checks and reads on the device and app for the account SDK; the failures they catch end
 * in false or "" rather than an exception.
 */
package com.ixlalor.accountsdk.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import java.util.Locale

/**
 * Device and app facts the account SDK needs.
 */
object OPUtils {
    private const val ACCOUNT_APP_PACKAGE = "com.ixlalor.account"

    /**
     * True when the OnePlus account app is installed, so its login broadcasts are followed.
     */
    @JvmStatic
    fun useAccountApp(context: Context? = null): Boolean {
        // With no context passed, the one from OPAccountConfigProxy is used, and if that lookup
        // throws the answer is false. Only NameNotFoundException from the package lookup counts as
        // not installed.
        val ctx = context ?: try {
            com.ixlalor.accountsdk.config.OPAccountConfigProxy.context()
        } catch (e: Throwable) {
            return false
        }
        return try {
            ctx.packageManager.getPackageInfo(ACCOUNT_APP_PACKAGE, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    @JvmStatic
    fun isActivity(context: Context?): Boolean = context is Activity

    @JvmStatic
    fun getCurrentAppName(context: Context): String = try {
        context.packageManager.getApplicationLabel(context.applicationInfo).toString()
    } catch (e: Exception) {
        ""
    }

    @JvmStatic
    fun getLanguage(): String {
        val locale = Locale.getDefault()
        // Gives the language alone when the locale has no country, else language and country
        // joined by a hyphen: Locale("pt","BR") gives pt-BR, Locale("en") gives en.
        return if (locale.country.isNullOrEmpty()) locale.language else "${locale.language}-${locale.country}"
    }
}
