/*
 * Exposes three error callbacks to page scripts, each taking a numeric code and a message string.
 */
package com.ixlalor.mall.webview.jsbridge

import android.webkit.JavascriptInterface

class OnePlusClientErrorJS {

    //--------报错反馈---------
    @JavascriptInterface
    fun connectError(code: Int, message: String) {
    }

    @JavascriptInterface
    fun apiError(code: Int, message: String) {
    }

    @JavascriptInterface
    fun error(code: Int, message: String) {
    }

}
