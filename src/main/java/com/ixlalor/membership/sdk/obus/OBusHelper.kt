/*
 * Initializes the tracking SDK once per process and sends events to it under one fixed app id,
 * with the SDK region chosen from the phone's reported region. Debug builds report only while the
 * "isReportOpen" preference is on.
 */
package com.ixlalor.membership.sdk.obus

import android.app.Application

import com.ixlalor.membership.sdk.BuildConfig
import com.ixlalor.membership.sdk.config.OPMemberConfigProxy
import com.ixlalor.membership.sdk.utils.RomUtils
import com.ixlalor.membership.sdk.utils.SPUtils
import com.oplus.nearx.track.TrackApi

object OBusHelper {
    private const val APP_KEY: String = "YOUR_APP_KEY"
    private const val APP_SECRET: String = "YOUR_APP_SECRET"
    private const val APP_ID: String = "0"
    private var isInit: Boolean = false

    private fun getRegion(): String {
        // "EUEX" maps to "AT", "US" stays "US", and every other value becomes "IN".
        return when (RomUtils.getOnePlusPhoneRegion()) {
            "EUEX" -> {
                "AT"
            }
            "US" -> {
                "US"
            }
            else -> {
                "IN"
            }
        }
    }

    fun init(application: Application) {
        if (isInit) return
        // Set before the SDK calls, so a second init returns early even if the first one threw
        // partway.
        isInit = true
        val staticConfig = TrackApi.StaticConfig.Builder(getRegion())
            .enableLog(BuildConfig.DEBUG)
            .debugMode(BuildConfig.DEBUG)
            .build()
        TrackApi.staticInit(application, staticConfig)
        val config = TrackApi.Config.Builder(APP_KEY, APP_SECRET).build()
        // The app id string is parsed to a Long here and again on every event.
        TrackApi.getInstance(APP_ID.toLong()).init(config)
    }

    /**
     * 事件统计
     * eventId 事件ID
     * params 参数
     */
    fun onEvent(eventId: String, params: Map<String, Any>? = null) {
        // Release builds always pass this check; debug builds need the preference stored as true.
        if (BuildConfig.DEBUG && !SPUtils.getBoolean(OPMemberConfigProxy.context(), "isReportOpen", false)) return
        // Calls that rely on the default null params send nothing.
        if (params == null) return
        TrackApi.getInstance(APP_ID.toLong()).track("app_platform_apm", eventId, params)
    }
}
