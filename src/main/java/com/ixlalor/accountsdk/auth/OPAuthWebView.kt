package com.ixlalor.accountsdk.auth

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebView of the account login pages: scripts and DOM storage on, pages kept inside the view.
 */
class OPAuthWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    private var callback: (() -> Unit)? = null

    init {
        @SuppressLint("SetJavaScriptEnabled")
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                callback?.invoke()
            }
        }
        webChromeClient = WebChromeClient()
    }

    /**
     * Called each time a page finishes loading.
     */
    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    fun onDestroy() {
        callback = null
        stopLoading()
        removeAllViews()
        destroy()
    }
}
