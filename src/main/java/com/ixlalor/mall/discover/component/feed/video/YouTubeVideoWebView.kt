/*
 * Hosts a video page inside a WebView that configures itself once from init, turning on scripts,
 * DOM storage and cookies, including third-party ones, and exposing a script bridge to the page.
 * Callers then pass a URL to setVideoPath, which logs it and loads it, and the page's scripts can
 * reach the bridge under the name YouTubePlayInterface.
 */
package com.ixlalor.mall.discover.component.feed.video

import android.content.Context
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.WebView
import com.heytap.store.platform.tools.LogUtils
import com.ixlalor.mall.discover.jsbridge.YouTubePlayBridge
import com.ixlalor.servicehelper.AppServiceHelper

class YouTubeVideoWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    init {
        setupWebView()
    }

    private fun setupWebView() {
        val cookieManager = android.webkit.CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Third-party cookie acceptance is set for each WebView separately, so this instance is
        // passed in.
        cookieManager.setAcceptThirdPartyCookies(this, true)

        setScrollbarFadingEnabled(false)
        setHorizontalScrollBarEnabled(false)
        setVerticalScrollBarEnabled(false)
        setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY)
        setHorizontalScrollBarEnabled(false)
        setVerticalScrollBarEnabled(false)
        // Later calls override earlier ones, so the view ends with fading on, both scroll bars
        // hidden and the overlay bar style.
        isScrollbarFadingEnabled = true
        setHorizontalScrollBarEnabled(false)
        setVerticalScrollBarEnabled(false)
        setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY)

        settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = false
            setSupportZoom(false)
            supportMultipleWindows()
            loadsImagesAutomatically = true
            databaseEnabled = true
            // File and content access are turned off, so loaded pages cannot read local files or
            // content providers.
            allowFileAccess = false
            allowContentAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            savePassword = false
            userAgentString =
                "$userAgentString oneplus/storeapp/${AppServiceHelper.getVersionName()}"
        }

        // 添加 JavaScript 接口
        addJavascriptInterface(YouTubePlayBridge(), "YouTubePlayInterface")
    }

    //YouTube video playback method
    fun setVideoPath(path: String) {
        LogUtils.d("YouTubeVideoPath: $path")
        // 加载YouTube视频动态页面
        loadUrl(path)
    }

    /**
     * 播放总时长
     */
    fun getDuration(): Long = 10L

    /**
     * 当前播放位置
     */
    fun getCurPosition(): Long = 90L

    /**
     * 循环播放
     */
    fun setLoopingPlay(isLooping: Boolean) {

    }
}
