/*
 * Adds a TAP-APP-CONF-VER header to each OkHttp request, listing the known config version of every
 * product for every registered app. It then reads the same header from the response to learn which
 * products have newer configs. Products whose id contains "compass_" are pushed at once to every
 * app's remote config through notifyUpdate. Any other product is scheduled for a refresh on the
 * current TrackApi's upload worker after a random delay.
 */
package com.oplus.nearx.track.internal.remoteconfig.cloudconfig

import com.oplus.nearx.track.TrackApi
import com.oplus.nearx.track.internal.common.content.ContextManager
import com.oplus.nearx.track.internal.upload.TrackUploadManager
import com.oplus.nearx.track.internal.utils.trackLogger
import okhttp3.Interceptor
import okhttp3.Response
import kotlin.random.Random

/**
 * Description:  云控主动更新的拦截器
 */
internal class CloudCtrlUpdateInterceptor : Interceptor {

    companion object {
        private const val TAG = "CloudCtrlUpdateInterceptor"
        private const val TAP_APP_CONF_VER = "TAP-APP-CONF-VER"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val configVersion = buildAppConfVersion()
        // 在请求头中添加 "TAP-APP-CONF-VER" 字段
        val request = chain.request().newBuilder()
            .header(TAP_APP_CONF_VER, configVersion)
            .build()
        val response = chain.proceed(request)
        // Update handling runs only when the response carries the header; the response is returned
        // unchanged either way.
        response.header(TAP_APP_CONF_VER)?.let { handleGatewayUpdate(it) }
        return response
    }

    /**
     * 从本地拉取所有APPID 的 productId - configVersion, 以逗号拼接的字符串返回
     * key：TAP-APP-CONF-VER 值：productId:configVersion
     */
    private fun buildAppConfVersion(): String {
        val productVerMap = mutableMapOf<String, String>()
        ContextManager.getAppIds()?.forEach { appId ->
            TrackApi.forAppId(appId).remoteConfig.getProductVersion().forEach {
                trackLogger().debug(TAG, "appId=[$appId] productVersion=$it")
                // The map is keyed by productId, so when two apps report the same product, the
                // later app's version overwrites the earlier one.
                productVerMap[it.first] = it.second.toString()
            }
        }

        // For example, {a→3, b→5} becomes "a:3,b:5"; with no app ids or no products, the header
        // value is an empty string.
        return productVerMap.map { "${it.key}:${it.value}" }.joinToString(",")
    }

    /**
     *TAP-APP-CONF-VER":"productId1:配置版本号,productId2:配置版本号,productId3:配置版本号"
     * 解析 Gateway 返回的配置版本，通知对应的配置进行更新
     */
    fun handleGatewayUpdate(result: String) {
        trackLogger().debug("GatewayUpdate", "gateway exists update, result=[$result]")
        result.split(",").forEach {
            // For example, "compass_x:7" gives product "compass_x" and version 7; "abc" has no
            // colon and is skipped; "p:x" gives version 0; "p:1:2" keeps only the first two parts.
            val tap = it.split(":")
            if (tap.size >= 2) {
                val productID = tap.first()
                val configVersion = tap[1].toIntOrNull() ?: 0
                // The substring can match anywhere in the id, not only at its start.
                if (productID.contains("compass_")) {
                    try {
                        // One try wraps the whole loop, so an exception from one app stops
                        // notification for the apps after it in this entry.
                        ContextManager.getAppIds()?.forEach { appId ->
                            val remoteConfig = TrackApi.forAppId(appId).remoteConfig
                            remoteConfig.notifyUpdate(productID, configVersion)
                        }
                    } catch (ex: Throwable) {
                        trackLogger().error(
                            TAG,
                            "Throwable error=[$ex]"
                        )
                    }
                } else {
                    // The delay is drawn from 0 inclusive to 600000 ms exclusive, which spreads
                    // the config pulls of many devices over ten minutes.
                    val oneRandomLong = Random.nextLong(0, 10 * 60 * 1000)
                    TrackApi.current()?.let { trackApi ->
                        val trackUploadManager = trackApi.trackUpload as TrackUploadManager
                        // 随机延时 0~10 分钟后再拉取对应配置
                        val workCode = if (productID == "50351") 50351 else 1281
                        // Product "50351" gets its own work code; every other product shares 1281.
                        trackUploadManager.getWorker().scheduleNotifyUpdate(
                            workCode,
                            oneRandomLong,
                            productID,
                            configVersion
                        )
                    } ?: trackLogger().warn(TAG, "trackApi for app is null")
                }
            }
        }
    }
}
