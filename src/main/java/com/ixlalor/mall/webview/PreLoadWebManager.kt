package com.ixlalor.mall.webview

import android.annotation.SuppressLint
import android.webkit.WebSettings
import android.webkit.WebView

/**
 * This is a single process-wide object, and cachedUrl starts empty.
 */
@SuppressLint("StaticFieldLeak")
object PreLoadWebManager {
    private var cachedUrl: String = ""
    private var preloadedWebView: WebView? = null

    fun createWebView(url: String?, isShowCart: Boolean = true): WebView? = null

    /** The WebView made ahead of time, or null when none was preloaded (createWebView makes none). */
    fun getPreloadedWebView(): WebView? = preloadedWebView

    fun releasePreloadedWebView() {
        preloadedWebView?.destroy()
        preloadedWebView = null
        cachedUrl = ""
    }

    /** The settings a store page needs: scripts, DOM storage, no local file access. */
    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView(webView: WebView) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            allowFileAccess = false
            allowContentAccess = false
        }
    }
}
