/*
 * Runs a web page inside an abstract activity; subclasses supply `url` and `webView`, and
 * `onCreateActivityFragment` wires up the clients, download handling and JS bridges before the
 * first load. The clients report page events back through `IPageStateListener`, and `onFinished`
 * completes closing work that `finish` starts. Closing takes one of three paths: a WebView tagged
 * "cache_webview" is first sent to about:blank and only recycled once that page finishes; the
 * preloaded WebView is released to `PreLoadWebManager`; any other case simply finishes. File
 * chooser requests keep the WebView's callback, ask for file permission, then pick an image and
 * answer the callback with a URI or null.
 */
package com.ixlalor.mall.webview

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import com.heytap.store.base.core.activity.StoreBaseActivity
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rx.rxresult.RxActivityResult
import com.heytap.store.base.core.vm.EmptyBaseVModel
import com.heytap.store.platform.permission.requestFilePermission
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.SystemUIUtils
import com.heytap.store.platform.tools.ToastUtils
import com.ixlalor.mall.webview.databinding.LayoutWebViewBinding
import com.ixlalor.mall.webview.jsbridge.OnePlusAnalyticsWebJs
import com.ixlalor.mall.webview.jsbridge.OnePlusClientBaseJS
import com.ixlalor.mall.webview.jsbridge.OnePlusClientDeviceJS
import com.ixlalor.mall.webview.jsbridge.OnePlusClientErrorJS
import com.ixlalor.mall.webview.jsbridge.OnePlusClientStoreJS
import com.ixlalor.mall.webview.jsbridge.OnePlusClientUiJS
import com.ixlalor.mall.webview.jsbridge.OnePlusClientUserJS
import com.ixlalor.mall.webview.listener.IPageStateListener
import com.ixlalor.mall.webview.listener.WebChromeClientWithStateListener
import com.ixlalor.mall.webview.listener.WebViewClientWithStateListener
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.global.WebViewManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions

abstract class BaseWebViewActivity : StoreBaseActivity<EmptyBaseVModel, LayoutWebViewBinding>(),
    IPageStateListener {

    /**
     * Mirrors every bridge added through `addJavaScriptInterface`, keyed by its JS name, so
     * `registerJsInterfaces` can attach them all again to `webView`.
     */
    private val jsInterfaces = mutableMapOf<String, Any>()
    /**
     * Callback from the latest `onShowFileChooser`; it receives null on permission denial, cancel,
     * stream error or a failed launch.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Cleared in `onDestroy`, which disposes a still-pending file-pick subscription.
     */
    val lifecycleComposite = CompositeDisposable()
    /**
     * Compared by identity with `PreLoadWebManager.getPreloadedWebView()` in `loadUrl` and
     * `finish`.
     */
    open var mWebView: WebView? = null
    /**
     * Set by `finish`; `onFinished` tears down on about:blank only while this is true.
     */
    var isFinished = false

    abstract val url: String
    abstract val webView: WebView

    /**
     * A previous about:blank entry finishes the activity instead of going back. Example: history
     * [about:blank, A] with index 1 gives previous blank, so the activity finishes.
     */
    override fun onBackPressed() {
        if (canGoBackSafely()) {
            if (isPreviousPageBlank()) {
                finish()
            } else {
                webView.goBack()
            }
        } else {
            finish()
        }
    }

    /**
     * Returns false once finishing, so no navigation happens on a closing activity.
     */
    private fun canGoBackSafely(): Boolean {
        return if (isFinishing) false else webView.canGoBack()

    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreateActivityFragment() {
        SystemUIUtils.setStatusBarStyle(this, true)

        // Runs before `loadUrl` so the clients and bridges are already attached when the first
        // page starts.
        initWebView()
        // Paired with `WebViewManager.resume()` in `onFinished` when `this.url` completes.
        WebViewManager.pause()
        loadUrl(url)
    }

    override fun onDestroy() {
        lifecycleComposite.clear()
        super.onDestroy()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    open fun initWebView() {
        // Applied first, so the clients and download listener set below replace whatever it set.
        PreLoadWebManager.setupWebView(webView)
        webView.webChromeClient = generateWebChromeClient()
        webView.webViewClient = generateWebViewClient()
        webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            startDownload(
                url,
                userAgent,
                contentDisposition,
                mimetype,
                contentLength
            )
        }
        registerJsInterfaces()
    }

    open fun generateWebViewClient(): WebViewClient {
        return WebViewClientWithStateListener().apply {
            setPageStateListener(this@BaseWebViewActivity)
        }
    }

    open fun generateWebChromeClient(): WebChromeClientWithStateListener {
        return WebChromeClientWithStateListener().apply {
            setPageStateListener(this@BaseWebViewActivity)
        }
    }

    /**
     * Re-adds all recorded bridges, then strips three names through `removeJavaScriptInterface`,
     * which also drops them from the map.
     */
    @SuppressLint("JavascriptInterface")
    private fun registerJsInterfaces() {
        for (entry in jsInterfaces) {
            webView.addJavascriptInterface(entry.value, entry.key)
        }
        removeJavaScriptInterface("searchBoxJavaBridge_")
        removeJavaScriptInterface("accessibility")
        removeJavaScriptInterface("accessibilityTraversal")
    }

    /**
     * Loads nothing when `mWebView` is the same instance the preload manager returns, including
     * when both are null; a null url loads an empty string.
     */
    open fun loadUrl(url: String?) {
        if (PreLoadWebManager.getPreloadedWebView() != mWebView) {
            webView.loadUrl(url ?: "")
        }
    }

    override fun onStarted(url: String?, favIcon: Bitmap?) {

    }

    /**
     * The about:blank branch is the second step of closing a cached WebView started in `finish`;
     * it finishes the activity and hands the view to `WebViewManager`.
     */
    override fun onFinished(view: WebView?, url: String?) {
        if (url == "about:blank" && isFinished) {
            this.finishWebView()
            if (view != null) {
                WebViewManager.recycleWebView(view)
            }
        } else if (url == this.url) {
            WebViewManager.resume()
        }
    }

    override fun onReceivedTitle(title: String?) {

    }

    override fun onError(errCode: Int?, desc: String?, failUrl: String?) {

    }

    override fun onProgressUpdate(progress: Int?) {

    }

    /**
     * Attaches the bridge immediately and records it, so a later `registerJsInterfaces` attaches
     * it again.
     */
    @SuppressLint("JavascriptInterface")
    fun addJavaScriptInterface(name: String, jsInterface: Any) {
        webView.addJavascriptInterface(jsInterface, name)
        jsInterfaces[name] = jsInterface
    }

    /**
     * Removes from the WebView and the map together so both stay in step.
     */
    fun removeJavaScriptInterface(name: String) {
        webView.removeJavascriptInterface(name)
        jsInterfaces.remove(name)
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    open fun evaluateJavascript(script: String, callback: ((String) -> Unit)?) {
        webView.evaluateJavascript(script, this.createJsResultCallback(callback))
    }

    /**
     * A null callback yields a null `ValueCallback`, so the script result is discarded.
     */
    private fun createJsResultCallback(callback: ((String) -> Unit)?): ValueCallback<String>? {
        return if (callback != null) ValueCallback { jsResult -> invokeCallback(callback, jsResult) }
        else null // if the caller doesn't care about the result we are good as well
    }

    private fun invokeCallback(callback: (String) -> Unit, value: String) {
        callback(value)
    }

    /**
     * Only `url` reaches `AppServiceHelper.download`; any exception is logged, not rethrown.
     */
    private fun startDownload(
        url: String,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long
    ) {
        try {
            AppServiceHelper.download(url)
        } catch (e: Exception) {
            LogUtils.logError("downLoad error: ${e.message}")
        }

    }

    /**
     * Reads a snapshot of the history and checks the entry just before `currentIndex`; returns
     * false when there is no earlier entry.
     */
    private fun isPreviousPageBlank(): Boolean {
        val hisList = webView.copyBackForwardList()
        if (hisList.size > 0 && hisList.currentIndex - 1 >= 0) {
            val hisItem = hisList.getItemAtIndex(hisList.currentIndex - 1)
            if (hisItem != null) {
                return hisItem.url == "about:blank"
            }
        }
        return false
    }

    /**
     * Returning false lets the WebView load every URL itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

        return false
    }

    override fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        // False leaves the confirm dialog to default handling.
        return false
    }

    /**
     * Asks for any openable image through a chooser; the result is handled on the main thread.
     */
    private fun pickFileForUpload() {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "image/*"
        val chooserIntent = Intent.createChooser(i, "")
        try {
            lifecycleComposite.add(
                RxActivityResult.startIntent(this, chooserIntent)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        if (it.isResultOK) {
                            // An OK result with no data URI passes null rather than an empty
                            // array.
                            fileCallback?.onReceiveValue(it.data.data?.let { uri -> arrayOf(uri) })
                        } else {
                            fileCallback?.onReceiveValue(null)
                        }
                    }
                    .doOnError { fileCallback?.onReceiveValue(null) }
                    .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("pickFileForUpload"))
            )
        } catch (e: Exception) {
            // A failed launch also answers the callback, so the page is not left waiting.
            e.printStackTrace()
            fileCallback?.onReceiveValue(null)
        }
    }

    /**
     * Only a granted permission opens the picker; a denial shows a toast and answers null.
     */
    private fun requestPickFilePermission() {
        requestFilePermission(this) { granted ->
            if (granted) {
                pickFileForUpload()
            } else {
                ToastUtils.show(R.string.str_account_file_upload_permission_error)
                fileCallback?.onReceiveValue(null)
            }
        }

    }

    override fun onShowFileChooser(
        view: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        // With no params the callback is not stored and false leaves the chooser to the WebView.
        if (fileChooserParams == null) {
            return false
        }
        // Stored before the permission request because the answer arrives asynchronously;
        // returning true commits to answering it.
        fileCallback = filePathCallback
        requestPickFilePermission()
        return true
    }

    /**
     * Calls `super.finish()` to bypass the overriding `finish`, then detaches the seven bridges by
     * class simple name.
     */
    fun finishWebView() {
        super.finish()
        removeJavaScriptInterface(OnePlusClientDeviceJS::class.java.simpleName);
        removeJavaScriptInterface(OnePlusClientErrorJS::class.java.simpleName);
        removeJavaScriptInterface(OnePlusClientBaseJS::class.java.simpleName);
        removeJavaScriptInterface(OnePlusClientUserJS::class.java.simpleName);
        removeJavaScriptInterface(OnePlusClientStoreJS::class.java.simpleName);
        removeJavaScriptInterface(OnePlusClientUiJS::class.java.simpleName)
        removeJavaScriptInterface(OnePlusAnalyticsWebJs::class.java.simpleName)
    }

    /**
     * `isFinished` is set first so `onFinished` can recognise the about:blank load this may
     * trigger.
     */
    override fun finish() {
        isFinished = true
        if (isCacheWebView()) {
            // The activity stays open here; `onFinished` finishes it when about:blank loads.
            webView.loadUrl("about:blank")
        } else if (mWebView == PreLoadWebManager.getPreloadedWebView() && mWebView != null) {
            finishWebView()
            if (mWebView != null) PreLoadWebManager.releasePreloadedWebView()
        } else {
            super.finish()
        }
    }

    /**
     * Cached WebViews are marked by the tag string "cache_webview".
     */
    fun isCacheWebView(): Boolean {
        return webView.tag == "cache_webview"
    }

}
