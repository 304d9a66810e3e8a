/*
 * Keeps the common request headers built from device data and the config. getHeaders returns an
 * empty map until buildHeaders has run.
 */
package com.heytap.store.web.utils

import com.heytap.store.web.config.OfflinePkgConfig

object RequestCommonHeaderUtils {
    private var headers: MutableMap<String, String> = mutableMapOf()

    fun getHeaders(): Map<String, String> = headers

    fun buildHeaders(config: OfflinePkgConfig?) {
        val lang = DeviceUtils.getLanguageTag() ?: ""
        // Replaces the whole map; the timestamp is fixed at build time, and a null config turns
        // versionCode into the string "null", while other config fields fall back to "".
        headers = mutableMapOf(
            "deviceName" to DeviceUtils.getProduct(),
            "brand" to DeviceUtils.getBrand(),
            "language" to lang,
            "packageName" to DeviceUtils.getAppPackageName(),
            "osVersion" to DeviceUtils.getRomVersion(),
            "versionName" to (config?.versionName ?: ""),
            "versionCode" to config?.versionCode.toString(),
            "storeViewCode" to (config?.storeViewCode ?: ""),
            "platform" to "Android",
            "timestamp" to System.currentTimeMillis().toString()
        )
    }
}
