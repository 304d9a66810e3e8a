/*
 * Relays WebChromeClient events to an optional IPageStateListener set through
 * setPageStateListener. Title, progress and custom-view events run the framework default first and
 * then notify the listener. Permission, geolocation, JavaScript-confirm and file-chooser events go
 * only to the listener. With no listener, the Boolean ones return false so the WebView keeps its
 * default handling.
 */
package com.ixlalor.mall.webview.listener

import android.net.Uri
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

open class WebChromeClientWithStateListener : WebChromeClient() {
    /**
     * Null until set, and every forward is null-safe, so events arriving before registration are
     * dropped.
     */
    private var pageStateListener: IPageStateListener? = null
    fun setPageStateListener(pageStateListener: IPageStateListener?) {
        this.pageStateListener = pageStateListener
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        pageStateListener?.onReceivedTitle(title)
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        pageStateListener?.onProgressUpdate(newProgress)
    }

    override fun onHideCustomView() {
        super.onHideCustomView()
        pageStateListener?.onHideCustomView()
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        super.onShowCustomView(view, callback)
        pageStateListener?.onShowCustomView(view, callback)
    }

    /**
     * Super is not called, so granting or denying the request is left entirely to the listener.
     */
    override fun onPermissionRequest(request: PermissionRequest) {
        pageStateListener?.onPermissionRequest(request)
    }

    override fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        return pageStateListener?.onJsConfirm(view, url, message, result) ?: false
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    ) {
        pageStateListener?.onGeolocationPermissionRequest(origin, callback)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // False tells the WebView that filePathCallback will not be invoked by this client.
        return pageStateListener?.onShowFileChooser(webView,filePathCallback,fileChooserParams)?:false
    }
}
