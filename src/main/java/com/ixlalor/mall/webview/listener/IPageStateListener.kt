/*
 * Declares the callbacks a page host receives from the two WebView client wrappers. They cover
 * load start, finish and errors, progress and title, full-screen custom views, permission and
 * geolocation prompts, JavaScript confirms, SSL and render-process failures, file choosing and URL
 * overriding. Each wrapper forwards a framework event to the matching method, and the Boolean
 * results tell the WebView whether the host handled the event.
 */
package com.ixlalor.mall.webview.listener

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.RenderProcessGoneDetail
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

interface IPageStateListener {
    fun onStarted(url: String?, favicon: Bitmap?)

    fun onFinished(webView: WebView?, url: String?)

    fun onError(errorCode: Int?, description: String?, failingUrl: String?)

    fun onProgressUpdate(progress: Int?)

    fun onReceivedTitle(title: String?)

    fun onHideCustomView()

    fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?)

    fun onPermissionRequest(request: PermissionRequest)

    fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean

    fun onSLLError(error: SslError?)

    fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean

    fun onGeolocationPermissionRequest(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    )

    /**
     * Return true only when filePathCallback will be invoked; the Chrome wrapper passes this value
     * back to the WebView unchanged.
     */
    fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean

    //拦截
    fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean
}
