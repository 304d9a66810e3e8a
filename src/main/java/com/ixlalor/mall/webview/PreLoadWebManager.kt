package com.ixlalor.mall.webview

import android.annotation.SuppressLint
import android.webkit.WebView

/**
 * This is a single process-wide object, and cachedUrl starts empty.
 */
@SuppressLint("StaticFieldLeak")
object PreLoadWebManager {
    private var cachedUrl: String = ""

    fun createWebView(url: String?, isShowCart: Boolean = true): WebView? = null
}
