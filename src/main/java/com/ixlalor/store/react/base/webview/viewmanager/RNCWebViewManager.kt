/*
 * Creates Android WebViews for JavaScript, applies the javaScriptEnabled and source props as React
 * Native sets them, and destroys each WebView when React drops it.
 */
package com.ixlalor.store.react.base.webview.viewmanager

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp

/** "RNCWebView" (react-native-webview's view): a WebView loading source.uri or source.html. */
class RNCWebViewManager : SimpleViewManager<WebView>() {
    override fun getName() = REACT_CLASS

    @SuppressLint("SetJavaScriptEnabled")
    override fun createViewInstance(reactContext: ThemedReactContext): WebView =
        WebView(reactContext).apply {
            // A plain WebViewClient makes link navigation load inside this WebView instead of
            // going to an external browser app.
            webViewClient = WebViewClient()
            settings.domStorageEnabled = true
        }

    @ReactProp(name = "javaScriptEnabled")
    fun setJavaScriptEnabled(view: WebView, enabled: Boolean) {
        view.settings.javaScriptEnabled = enabled
    }

    @ReactProp(name = "source")
    fun setSource(view: WebView, source: ReadableMap?) {
        if (source == null) return
        when {
            // html wins when both keys are present. baseUrl, if given, resolves relative links in
            // the HTML, and a null html value loads an empty page.
            source.hasKey("html") -> view.loadDataWithBaseURL(
                if (source.hasKey("baseUrl")) source.getString("baseUrl") else null,
                source.getString("html") ?: "", "text/html", "UTF-8", null
            )
            source.hasKey("uri") -> source.getString("uri")?.let { view.loadUrl(it) }
        }
    }

    override fun onDropViewInstance(view: WebView) {
        super.onDropViewInstance(view)
        // This frees the WebView's native resources, so the view must not be used again after it
        // is dropped.
        view.destroy()
    }

    companion object {
        const val REACT_CLASS = "RNCWebView"
    }
}
