/*
 * Receives analytics from page scripts. logEvent debug-logs an event name and its JSON parameter
 * string, then forwards both to the analytics helper. webLoadEvent passes a page URL with its fcp
 * and lcp values to the offline-package reporter.
 */
package com.ixlalor.mall.webview.jsbridge

import android.webkit.JavascriptInterface
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.platform.tools.LogUtils
import com.ixlalor.mall.offlinepkg.helper.OfflinePkgHelper

/**
 * desc   : 数据统计服务支持类
 */
class OnePlusAnalyticsWebJs {

    @JavascriptInterface
    fun logEvent(event: String, jsonParams: String) {
        LogUtils.d("report from native...")
        LogUtils.d("eventName：$event ,eventParams：$jsonParams")
        AnalyticsHelper.logFirebaseEventFromJson(event, jsonParams)
    }

    @JavascriptInterface
    fun webLoadEvent(url: String, fcp: Long, lcp: Long) {
        // Any exception from the report is caught and logged, so it never propagates back into the
        // calling script.
        try {
            OfflinePkgHelper.reportFcpAndLcp(url, fcp, lcp)
        } catch (e: Exception) {
            LogUtils.e("webLoadEvent: " + e.message)
        }
    }
}
