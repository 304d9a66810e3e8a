/*
 * Decides whether the device counts as OnePlus and whether the installed account package has a
 * version code below 82800 or at least 82800. The old and new checks call the same device probe
 * and version lookup and differ only in the comparison.
 */
package com.heytap.login.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.util.Locale

object OPUtils {

    // 获取账号的VersionCode, 失败返回-1
    fun getAccountVersionCode(context: Context) : Int {
        try {
            val packageInfo = context.packageManager.getPackageInfo("com.ixlalor.account", 0)
            return packageInfo?.versionCode ?: -1
        } catch (e : PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return -1
    }


    // 是否是OP的老版本账号
    fun isOldOnePlusAccount(context: Context) : Boolean {
        // A missing account package gives -1, which is below 82800, so a matching device without
        // that package counts as old.
        return isOnePlusDevice(context) && getAccountVersionCode(context) < 82800
    }

    // 是否为OP 国内版和海外版均为true， 其他品牌为false
    fun isOnePlusDevice(context: Context?): Boolean {
        // With a null context the feature check cannot be true, so only the uppercased Build.BRAND
        // prefix decides.
        return if (context?.packageManager?.hasSystemFeature("com.ixlalor.software.overseas") == true) {
            true
        } else Build.BRAND.uppercase(Locale.getDefault()).startsWith("ONEPLUS")
    }

    // 是否是OP的新版本账号
    fun isNewOnePlusAccount(context: Context) : Boolean {
        return isOnePlusDevice(context) && getAccountVersionCode(context) >= 82800
    }

}
