/*
 * Turns three offline package events into one tracking event that carries a status, a reason and
 * the device UUID. Every other event name is ignored, and any exception thrown here is dropped.
 */
package com.ixlalor.mall.offlinepkg.impl

import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.LogUtils
import com.ixlalor.servicehelper.AppServiceHelper
import com.braratra.offlinepkg.service.report.IReporter

class ReporterImpl : IReporter {
    private val tag: String = "OfflineSDK_ReporterImpl"
    override fun report(
        eventName: String,
        properties: Map<String, Any>?
    ) {
        try {
            when (eventName) {
                "offlinePkg_install_result",
                "offlinePkg_install_start",
                "offlinePkg_req_config_fail" -> {
                    LogUtils.log(tag, "eventName = $eventName   properties = $properties")
                    // A null map or a missing msg key still yields text, since toString on null
                    // gives "null", so the reason field is always filled.
                    val msg = properties?.get("msg").toString()
                    val map = mutableMapOf<String, String>()
                    map["app_offline_status"] = "offline_report"
                    map["app_offline_reason"] = msg
                    map["app_uuid"] = AppServiceHelper.getUuid(ContextGetterUtils.getContext())
                    AppServiceHelper.trackEventWithGroup("app_platform_apm", "webview_offline_status", map)
                }
                else -> {
                }
            }
        } catch (e: Exception) {
        }
    }

    companion object
}
