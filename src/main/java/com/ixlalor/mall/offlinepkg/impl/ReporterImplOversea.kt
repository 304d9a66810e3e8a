/*
 * Logs each offline package event and forwards it under its own name to the tracking group,
 * dropping any exception from tracking.
 */
package com.ixlalor.mall.offlinepkg.impl

import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.web.iInterface.IOfflinePkgReporter
import com.ixlalor.servicehelper.AppServiceHelper

/**
 * 离线包事件上报实现
 */
class ReporterImplOversea : IOfflinePkgReporter{
    private val tag = "OfflineSDK_ReporterImpl"
    override fun report(
        eventName: String,
        properties: Map<String, Any?>?
    ) {
        LogUtils.log(tag, "eventName = $eventName   properties = $properties")
        try {
            // The cast is unchecked, so values that are not strings pass through it unchanged.
            AppServiceHelper.trackEventWithGroup("app_platform_apm", eventName, properties as Map<String, String>?)
        } catch (e: Exception) {
        }
    }
}
