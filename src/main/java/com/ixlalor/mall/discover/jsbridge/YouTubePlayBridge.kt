/*
 * Exposes an error callback to WebView JavaScript that reports the message as a youtube video
 * error.
 */
package com.ixlalor.mall.discover.jsbridge

import android.webkit.JavascriptInterface
import com.heytap.store.base.core.datareport.helper.ReportPageHelper

/**
 * 播放youtube视频JSBridge
 */
class YouTubePlayBridge {
    @JavascriptInterface
    fun onError(error: String) {
        ReportPageHelper.reportVideoError(error = error, videoType = "youtube")
    }

}
