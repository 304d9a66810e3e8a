/*
 * Wraps WebViewClient to time page loads, serve subresources from an in-memory cache or an offline
 * package, and relay load, error, SSL, override and render-crash events to an optional
 * IPageStateListener. onPageStarted stamps the start time, and shouldInterceptRequest counts
 * offline hits as resources load. onPageFinished reports both to OfflinePkgHelper before notifying
 * the listener. The request-based shouldOverrideUrlLoading clears the counters. Times and counters
 * are instance fields, shared by every WebView this client is set on.
 */
package com.ixlalor.mall.webview.listener

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.heytap.store.platform.tools.LogUtils
import com.ixlalor.mall.offlinepkg.helper.OfflinePkgHelper
import com.ixlalor.mall.webview.R
import com.ixlalor.store.global.WebViewManager

open class WebViewClientWithStateListener : WebViewClient() {
    private var pageStartTime: Long = 0
    private var pageLoadTime: Long = 0
    private var interceptCount: Int = 0
    /**
     * Counts requests answered from the offline package since the last reset; any value above zero
     * marks the load as an offline hit when reported.
     */
    private var offlineHitCount: Int = 0
    private var pageStateListener: IPageStateListener? = null
    fun setPageStateListener(pageStateListener: IPageStateListener?) {
        this.pageStateListener = pageStateListener
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        LogUtils
            .logWithTag(
                TAG,
                "onPageStarted   url=$url"
            )
        pageStartTime = System.currentTimeMillis()
        pageStateListener?.onStarted(url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (pageStartTime != 0L) {
            pageLoadTime = System.currentTimeMillis() - pageStartTime
        }
        LogUtils
            .logWithTag(
                TAG,
                "onPageFinished   url=$url"
            )
        // Host code may store a WebView initialization time under this tag; when the tag is
        // absent, an empty string is reported instead.
        val recordWebviewInitTime = view?.getTag(R.id.init_webview_time_key)
        val inTime = recordWebviewInitTime ?: ""
        OfflinePkgHelper.reportWebLoadTime(
            url,
            pageStartTime,
            offlineHitCount > 0,
            offlineHitCount,
            inTime
        )
        pageStateListener?.onFinished(view, url)
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // toString on a null description or URL yields the text "null", so the listener receives
        // non-null strings here.
        pageStateListener?.onError(
            error?.errorCode,
            error?.description.toString(),
            request?.url.toString()
        )
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // The framework default cancels the load; the listener is only informed of the error.
        super.onReceivedSslError(view, handler, error)
        pageStateListener?.onSLLError(error)
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        pageStateListener?.onError(errorCode, description, failingUrl)
    }

    override fun shouldInterceptRequest(
        webView: WebView?,
        webResourceRequest: WebResourceRequest
    ): WebResourceResponse? {
        // Lookup order: the WebViewManager cache first, then the offline package, then the default
        // (network). Only offline-package hits raise offlineHitCount, so a cached response is not
        // counted as offline.
        interceptCount++
        var response = WebViewManager.getCachedResponse(webResourceRequest.url.toString())
        if (response != null) {
            return response
        }
        response = OfflinePkgHelper.getOfflineResponse(webResourceRequest)
        if (response != null) {
            offlineHitCount++
            return response
        }
        return super.shouldInterceptRequest(webView, webResourceRequest)
    }

    /**
     * The URL-only overload checks just the in-memory cache and touches neither the counters nor
     * the offline package.
     */
    override fun shouldInterceptRequest(webView: WebView?, url: String?):WebResourceResponse? {
        var response = WebViewManager.getCachedResponse(url)
        if (response != null) {
            return response
        }
        return super.shouldInterceptRequest(webView, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // Resetting per navigation keeps hits from carrying over, e.g. three offline hits on page
        // A are not reported again for page B.
        interceptCount = 0
        offlineHitCount = 0
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        LogUtils.log(javaClass.simpleName + ":shouldOverrideUrlLoading:" + url)
        // Without a listener the result is false, letting the WebView load the URL itself.
        return pageStateListener?.shouldOverrideUrlLoading(view, url) ?: false
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        // A listener's answer wins; with no listener the framework default decides.
        return pageStateListener?.onRenderProcessGone(view, detail)
            ?: super.onRenderProcessGone(view, detail)
    }

    companion object {
        private const val TAG = "WebViewClientWithStateListener"
    }
}
