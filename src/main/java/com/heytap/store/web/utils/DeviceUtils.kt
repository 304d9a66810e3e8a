/*
 * Reads host and device identity values (package name, brand, product, first locale tag, ROM
 * version) and returns an empty string instead of null when a value is missing.
 */
package com.heytap.store.web.utils

import android.annotation.SuppressLint
import android.os.Build
import android.os.LocaleList
import com.heytap.store.web.OfflinePkgApplication

internal object DeviceUtils {
    /**
     * 获取宿主应用ID
     */
    fun getAppPackageName(): String {
        return OfflinePkgApplication.appContext?.packageName ?: ""
    }

    /**
     * 获取手机品牌
     */
    fun getBrand(): String {
        return Build.BRAND
    }

    /**
     * 获取手机型号
     */
    fun getProduct(): String {
        return Build.PRODUCT
    }

    /**
     * 获取当前语言区域 标签
     */
    @SuppressLint("NewApi")
    fun getLanguageTag(): String {
        // Only the first entry of the default locale list is used, and a null entry becomes an
        // empty string.
        return LocaleList.getDefault().get(0)?.run { toLanguageTag() }.orEmpty()
    }

    /**
     * 获取Rom版本
     */
    fun getRomVersion(): String = SystemPropertyUtils.getSystemProperty("ro.build.version.oplusrom", "")?.ifEmpty {
        // Read only when the first property returns an empty string; a null from either read
        // yields an empty string.
        SystemPropertyUtils.getSystemProperty("ro.build.version.opporom", "")
    } ?: ""

}
