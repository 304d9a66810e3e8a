/*
 * Runs JavaScript in a WebView and logs the value the page returns, building the
 * notification-setting callback by prefixing the function call with the javascript: scheme.
 */
package com.ixlalor.membership.sdk.utils

import android.webkit.WebView

object WebViewHelper {
    const val TAG = "WebViewHelper"

    const val PUSH_NOTIFICATION_RESULT_CODE = 10010

    const val locaJavascript = "javascript:"
    const val openNotificationSetting = "appCb_openNotificationSetting()"



    @JvmStatic
    fun loadWebOpenNotificationSettingCallBack(webView: WebView) {
        val javascriptString: String = (locaJavascript + openNotificationSetting)
        loadWebViewJavascript(webView, javascriptString)
    }

    @JvmStatic
    fun loadWebViewJavascript(webView: WebView, script: String) {
        // The result callback runs later, so the log line comes after this method returns.
        webView.evaluateJavascript(
            script
        ) { value -> LogUtils.d(TAG, "loadWebViewJavascriptCallBack:$value") }
    }
}
