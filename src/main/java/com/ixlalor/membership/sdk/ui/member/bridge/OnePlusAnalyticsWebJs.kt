/*
 * Forwards analytics events from web pages to Firebase. The page calls logEvent with an event name
 * and a JSON parameter string, which is turned into a Bundle, given the shared parameters and
 * sent.
 */
package com.ixlalor.membership.sdk.ui.member.bridge

import android.webkit.JavascriptInterface
import com.ixlalor.membership.sdk.config.OPMemberConfigProxy
import com.ixlalor.membership.sdk.utils.AnalyticsUtil
import com.ixlalor.membership.sdk.utils.FirebaseAnalyticsHelper
import com.ixlalor.membership.sdk.utils.LogUtils

/**
 * OnePlus 网页埋点js方法
 */
class OnePlusAnalyticsWebJs {

    /**
     * 自定义埋点：logEvent
     */
    @JavascriptInterface
    fun logEvent(event: String, jsonParams: String) {
        LogUtils.d("report from native...")
        LogUtils.d("eventName：$event ,eventParams：$jsonParams")
        val bundle = AnalyticsUtil.bundleFromJson(jsonParams)
        // setPublicBundleParam adds the common parameters to the page's bundle before the event is
        // logged with the application context.
        FirebaseAnalyticsHelper.onEvent(OPMemberConfigProxy.context(), event, FirebaseAnalyticsHelper.setPublicBundleParam(bundle))
    }
}
