/*
 * Hosts a WebView in a fragment and receives its page events through IPageStateListener.
 * showFragmentContentView configures settings, attaches chrome and view clients that report back
 * here, registers JavaScript bridges and loads the subclass's start URL. Page callbacks keep the
 * host activity's back callback in step with WebView history, attach or remove an error view over
 * the WebView, and report load, SSL and non-HTTPS events. File uploads go through a chooser intent
 * whose result returns through a one-shot callback wrapper. A WebView tagged as cached is released
 * by loading about:blank, which onFinished turns into closing the host and recycling the view.
 */
package com.ixlalor.mall.webview.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.RenderProcessGoneDetail
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.heytap.store.base.core.datareport.helper.ReportPickImageHelper
import com.heytap.store.base.core.datareport.helper.ReportWebHelper
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rx.rxresult.ActivityResult
import com.heytap.store.base.core.rx.rxresult.RxActivityResult
import com.heytap.store.base.core.vm.EmptyBaseVModel
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.permission.PermissionsGather
import com.heytap.store.platform.permission.hasPermission
import com.heytap.store.platform.permission.requestCameraPermission
import com.heytap.store.platform.tools.LogUtils
import com.ixlalor.mall.util.BrowserUtils
import com.ixlalor.mall.webview.CommonWebActivity
import com.ixlalor.mall.webview.databinding.ErrorStateViewLayoutBinding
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

/**
 * Subclasses supply getStartUrl and getActiveWebView. Most calls go to getActiveWebView, while
 * availability checks, fullscreen handling and render-crash handling read the webView field set
 * through setWebView, so both should refer to the same view.
 */
abstract class BaseWebFragment: StoreBaseFragment<BaseViewModel, LayoutWebViewBinding>(), IPageStateListener {

    companion object {
        /**
         * Used as a sentinel: loading it closes a cached page in onFinished, and a history entry
         * of it just before the current one ends back navigation.
         */
        private const val ABOUT_BLANK = "about:blank"
    }

    private var webView: WebView? = null

    /**
     * Fullscreen video state: the view added by onShowCustomView, its callback, and the decor UI
     * flags to restore on hide.
     */
    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    private var savedSystemUiVisibility = 0

    private var errorView: View? = null
    /**
     * Set whenever the error view is requested and cleared on each page start; onFinished removes
     * the error view only while this is false.
     */
    private var errorShown = false
    /**
     * URL of the last onStarted; onError shows the error view only when the failing URL matches it
     * by scheme, host and path.
     */
    private var startedUrl: String? = null
    /**
     * Replaced on each onShowFileChooser; the wrapper hands back at most one result.
     */
    private var pickFileCallback: WebViewPickFilePathCallback? = null
    /**
     * Holds the onCreateView timestamp until setupWebView turns it into elapsed milliseconds, e.g.
     * created at 1000 and set up at 1250 gives 250, which loadPageUrl stores as a view tag.
     */
    private var loadStartTime: Long = 0
    /**
     * Bridges keyed by their JavaScript name, so addJsInterfaces can register them all again.
     */
    private val jsInterfaces: MutableMap<String, Any> = mutableMapOf()

    /**
     * Holds the file chooser subscriptions; cleared in onDestroy.
     */
    private val disposables = CompositeDisposable()
    /**
     * currentUrl follows each navigation seen in shouldOverrideUrlLoading; initialUrl is set only
     * by loadPageUrl and sent along with error reports.
     */
    private var currentUrl: String? = ""
    private var initialUrl: String? = ""

    /**
     * The view is inflated without a parent; showErrorView attaches it later. Its texts come from
     * local strings and stay unset if none are available. Because this runs after loadPageUrl, an
     * error raised before it finds errorView null and nothing is attached.
     */
    private fun initErrorView() {
        val errorViewBinding: ErrorStateViewLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            com.ixlalor.mall.webview.R.layout.error_state_view_layout,
            null,
            false
        )
        errorView = errorViewBinding.root

        errorViewBinding.refreshView.text = AppServiceHelper.getLocalString()?.failedToLoad
        errorViewBinding.titleView.text = AppServiceHelper.getLocalString()?.reloadTips
        errorViewBinding.descriptionView.text = AppServiceHelper.getLocalString()?.refresh
        errorViewBinding.descriptionView.setOnClickListener {
            getActiveWebView().reload()
        }
    }

    /**
     * Registers every stored bridge, then removes three names from the WebView and from the map.
     */
    private fun addJsInterfaces() {
        jsInterfaces.forEach {
            getActiveWebView().addJavascriptInterface(it.value, it.key)
        }
        removeJsInterface("searchBoxJavaBridge_")
        removeJsInterface("accessibility")
        removeJsInterface("accessibilityTraversal")
    }

    private fun isActivityValid(): Boolean {
        return activity != null && !requireActivity().isFinishing
    }

    /**
     * True only when the entry before the current one is about:blank. Example: history
     * [about:blank, page] with currentIndex 1 checks index 0 and returns true; at index 0 or with
     * no history it returns false.
     */
    private fun isAtBlankPage(): Boolean {
        val history = getActiveWebView().copyBackForwardList()
        return history.size > 0 && history.currentIndex - 1 >= 0 &&
                history.getItemAtIndex(history.currentIndex - 1)?.url == ABOUT_BLANK
    }

    private fun isFragmentReady(): Boolean = isAdded && !isDetached

    private fun isSamePage(url1: String?, url2: String?): Boolean {
        if (url1 == url2) return true
        if (url1 == null || url2 == null) return false

        val u1 = Uri.parse(url1)
        val u2 = Uri.parse(url2)
        return u1.scheme.equals(u2.scheme, true) &&
                u1.host.equals(u2.host, true) &&
                u1.path.equals(u2.path, true)
    }

    /**
     * Any exception thrown while checking counts as unavailable.
     */
    private fun isWebViewAvailable(): Boolean {
        return try {
            isFragmentReady() && getWebView() != null && isActivityValid()
        } catch (e: Exception) {
            false
        }
    }

    private fun startFileChooser(acceptTypes: Array<String>) {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        var isImageType = false
        var isVideoType = false
        acceptTypes.forEach {
            when {
                it.startsWith("image") -> isImageType = true
                it.startsWith("video") -> isVideoType = true
                else -> LogUtils.debug("no match image or video")
            }
        }
        when {
            isImageType && !isVideoType -> i.setType("image/*")
            !isImageType && isVideoType -> i.setType("video/*")
            else -> i.setType("*/*")
        }
        if (acceptTypes.isNotEmpty()) {
            i.putExtra(Intent.EXTRA_MIME_TYPES, acceptTypes)
        }
        // The chooser is created with an empty title.
        val chooserIntent = Intent.createChooser(i, "")
        try {
            // The result is handled on the main thread. The subscription sits in disposables, so
            // clearing them in onDestroy stops a pending pick.
            disposables.add(
                RxActivityResult.startIntent(activity, chooserIntent)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { result: ActivityResult ->
                        if (result.isResultOK) {
                            // Only the single returned URI is passed on; a successful result with
                            // no data completes with null.
                            val result = result.data.data
                            if (result != null) {
                                pickFileCallback?.deliverResult(arrayOf(result))
                            } else {
                                pickFileCallback?.deliverResult(null)
                            }
                        } else {
                            pickFileCallback?.deliverResult(null)
                        }
                    }
                    .doOnError { pickFileCallback?.deliverResult(null, it.message) }
                    .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("pickFileForUpload"))
            )
        } catch (e: Exception) {
            e.printStackTrace()
            pickFileCallback?.deliverResult(null, e.message)
        }
    }

    /**
     * On denial the page receives null, and a failure is reported with "No Permissions".
     */
    private fun requestStoragePermission(acceptTypes: Array<String>) {
        AppServiceHelper.requestStoragePermissions(
            activity
        ) { granted ->
            when (granted) {
                true -> {
                    startFileChooser(acceptTypes)
                }

                false -> {
                    pickFileCallback?.deliverResult(null, "No Permissions")
                }
            }
        }
    }

    /**
     * The flag is set before the availability check, so onFinished keeps the error state even when
     * the view could not be attached. The view is added over the WebView's parent at MATCH_PARENT
     * only if it has no parent yet; an IllegalStateException from addView is ignored.
     */
    override fun showErrorView() {
        errorShown = true
        if (!isWebViewAvailable()) return
        errorView?.let { view ->
            if (view.parent == null) {
                try {
                    val rootLayout = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    (getActiveWebView().parent as? ViewGroup)?.addView(view, rootLayout)
                } catch (e: IllegalStateException) {
                }
            }
        }
    }

    /**
     * Settings come first, then both clients, the download listener and the bridges. The download
     * listener passes only the URL on, and a download failure is just logged.
     */
    open fun setupWebView() {
        configureWebSettings()
        getActiveWebView().webChromeClient = createChromeClient()
        getActiveWebView().webViewClient = createWebViewClient()
        getActiveWebView().setDownloadListener { url, _, _, _, _ ->
            try {
                AppServiceHelper.download(url!!)
            } catch (e: Exception) {
                LogUtils.error("downLoad error: ${e.message}")
            }
        }
        addJsInterfaces()
        loadStartTime = System.currentTimeMillis() - loadStartTime
    }

    /**
     * WebView debugging follows the app's debug flag, and cookies, including third-party ones, are
     * accepted for the active WebView.
     */
    open fun configureWebSettings() {
        WebView.setWebContentsDebuggingEnabled(AppServiceHelper.isDebug())

        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(getActiveWebView(), true)
        }

        getActiveWebView().apply {
            // The last assignments decide the result: fading on, both scrollbars hidden,
            // inside-overlay style.
            isScrollbarFadingEnabled = false
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
            scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
            isScrollbarFadingEnabled = true
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
            scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY


            settings.apply {
                // JavaScript and DOM storage are on, while file and content access and file-URL
                // cross access are off; media may play without a user gesture.
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                cacheMode = WebSettings.LOAD_DEFAULT
                domStorageEnabled = true
                databaseEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                builtInZoomControls = false
                setSupportZoom(false)
                supportMultipleWindows()
                loadsImagesAutomatically = true
                allowFileAccess = false
                allowContentAccess = false
                setAllowFileAccessFromFileURLs(false)
                setAllowUniversalAccessFromFileURLs(false)
                savePassword = false

                mediaPlaybackRequiresUserGesture = false

                // Appends the package name and environment value to the platform user agent.
                userAgentString = "$userAgentString oneplus/storeapp/${AppServiceHelper.getPackageName()} opsenv=${AppServiceHelper.getOpsenv()}"
            }
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    fun isCachedWebView(): Boolean = getActiveWebView().tag == "cache_webview"

    fun isPdfUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        val uri = Uri.parse(url)
        val path = uri.path?.lowercase()
        return path?.endsWith(".pdf") == true
    }

    /**
     * Stores the timing tag and resets both tracked URLs. A PDF URL is opened in the external
     * browser and the host activity is finished instead of loading it.
     */
    open fun loadPageUrl(url: String?) {
        getWebView()?.setTag(
            com.ixlalor.mall.webview.R.id.init_webview_time_key,
            loadStartTime
        )
        initialUrl = url
        currentUrl = url
        if (isPdfUrl(url)) {
            openInBrowser(url)
            activity?.finish()
        } else {
            getActiveWebView().loadUrl(url ?: "")
        }
    }

    /**
     * Requires a live, non-finishing activity and WebView history to go back to.
     */
    private fun canGoBackWeb(): Boolean {
        return activity != null && !requireActivity().isFinishing && getActiveWebView().canGoBack()
    }

    /**
     * Closes the page when there is no history, or when the previous entry is about:blank, so back
     * never lands on the blank sentinel; otherwise navigates back.
     */
    fun handleBackPress() {
        when {
            !canGoBackWeb() -> closePage()
            isAtBlankPage() -> closePage()
            else -> {
                getActiveWebView().goBack()
            }
        }
    }

    /**
     * Unlike handleBackPress, this never closes the page.
     */
    fun goBackWeb() {
        if (canGoBackWeb()) {
            getActiveWebView().goBack()
        }
    }

    fun openInBrowser(url: String?) {
        BrowserUtils().openUrl(context, url)
    }

    /**
     * Only a CommonWebActivity host is finished; other hosts are left open.
     */
    private fun finishHostActivity() {
        (activity as? CommonWebActivity)?.finishActivity()
    }

    abstract fun getStartUrl(): String

    abstract fun getActiveWebView(): WebView

    /**
     * Dropping the name from the map too keeps a later addJsInterfaces from registering it again.
     */
    fun removeJsInterface(name: String) {
        getActiveWebView().removeJavascriptInterface(name)
        jsInterfaces.remove(name)
    }

    open fun setWebView(webView: WebView?) {
        this.webView = webView
    }

    override fun createViewModel(): BaseViewModel = EmptyBaseVModel()

    fun getDisposables(): CompositeDisposable {
        return disposables
    }

    open fun getWebView(): WebView? {
        return webView
    }

    /**
     * Registers the bridge at once and keeps it for registration again in addJsInterfaces.
     */
    fun addJsInterface(name: String, jsInterface: Any) {
        getActiveWebView().addJavascriptInterface(jsInterface, name)
        jsInterfaces[name] = jsInterface
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        loadStartTime = System.currentTimeMillis()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Clearing disposes pending chooser subscriptions and drops the stored bridges.
     */
    override fun onDestroy() {
        super.onDestroy()
        jsInterfaces.clear()
        disposables.clear()
    }

    /**
     * The error view appears only when the failing URL matches the started page. A report needs a
     * code or a description, both URLs non-empty, and the same host and path as currentUrl, with
     * case and scheme compared strictly; a missing code is sent as 0.
     */
    override fun onError(errorCode: Int?, description: String?, failingUrl: String?) {
        if (isSamePage(startedUrl, failingUrl)) {
            showErrorView()
        }
        if (errorCode == null && description == null) return
        if (currentUrl.isNullOrEmpty() || failingUrl.isNullOrEmpty()) return
        val current = Uri.parse(currentUrl)
        val failing = Uri.parse(failingUrl)
        if (current.host == failing.host && current.path == failing.path) {
            ReportWebHelper.reportWebError(
                failingUrl,
                errorCode ?: 0,
                description ?: "",
                initialUrl
            )
        }
    }

    /**
     * Updates the back callback, then removes the error view unless an error was shown during this
     * load. An IllegalStateException here also skips the about:blank handling below.
     */
    override fun onFinished(view: WebView?, url: String?) {
        if (!isWebViewAvailable()) return
        try {
            val isBack = getActiveWebView().canGoBack()
            updateBackCallback(!isBack)

            if (!errorShown) {
                errorView?.let { errorView ->
                    val webView = getActiveWebView()
                    val parentLayout = webView.parent as? ViewGroup
                    parentLayout?.removeView(errorView)
                }
            }
        } catch (e: IllegalStateException) {
            return
        }
        // Finishing about:blank means closePage released a cached view: the host closes, the seven
        // bridges are removed by their simple class names, and the view is recycled. Reaching the
        // start URL resumes WebViewManager, which showFragmentContentView paused.
        if (url == ABOUT_BLANK) {
            finishHostActivity()
            removeJsInterface(OnePlusClientDeviceJS::class.java.simpleName)
            removeJsInterface(OnePlusClientErrorJS::class.java.simpleName)
            removeJsInterface(OnePlusClientBaseJS::class.java.simpleName)
            removeJsInterface(OnePlusClientUserJS::class.java.simpleName)
            removeJsInterface(OnePlusClientStoreJS::class.java.simpleName)
            removeJsInterface(OnePlusClientUiJS::class.java.simpleName)
            removeJsInterface(OnePlusAnalyticsWebJs::class.java.simpleName)
            view?.let { WebViewManager.recycleWebView(it) }
        } else {
            if (url == getStartUrl()) {
                WebViewManager.resume()
            }
        }
    }

    /**
     * The origin gets the location permission result and keeps it.
     */
    override fun onGeolocationPermissionRequest(origin: String?, callback: GeolocationPermissions.Callback?) {
        AppServiceHelper.requestLocationPermissions(activity) { granted ->
            callback?.invoke(origin, granted, true)
        }
    }

    /**
     * Restores the saved UI flags, ends the callback once, removes the fullscreen view and shows
     * the WebView's grandparent again.
     */
    override fun onHideCustomView() {
        customView?.let { view ->
            activity?.window?.decorView?.systemUiVisibility = savedSystemUiVisibility
            customViewCallback?.let { callback ->
                callback.onCustomViewHidden()
                customViewCallback = null
            }
            view.parent?.let { parent ->
                (parent as ViewGroup).removeView(customView)
                (getWebView()?.parent?.parent as ViewGroup).visibility = View.VISIBLE
            }
        }
        customView = null
    }

    override fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        return false
    }

    /**
     * Only video capture is ever granted. Example: a request for audio and video gets video alone
     * once the camera permission is granted; without video capture it is denied at once. On camera
     * denial a statement dialog opens before the deny.
     */
    override fun onPermissionRequest(request: PermissionRequest) {
        val videoOnly = request.resources.filter { it == PermissionRequest.RESOURCE_VIDEO_CAPTURE }.toTypedArray()
        if (videoOnly.isEmpty()) {
            request.deny()
            return
        }
        // Assumes the fragment's context is an Activity.
        val activity = context as Activity
        requestCameraPermission(activity) { granted ->
            when (granted) {
                true -> {
                    request.grant(videoOnly)
                }

                false -> {
                    AppServiceHelper.openCameraStatementDialog(context)
                    request.deny()
                }
            }
        }
    }

    /**
     * Progress and title updates are only logged.
     */
    override fun onProgressUpdate(progress: Int?) {
        LogUtils.debug("onProgressUpdate")
    }

    override fun onReceivedTitle(title: String?) {
        LogUtils.debug("onReceivedTitle")
    }

    /**
     * Below Android 8 it returns false. Only a crash of this fragment's own view is handled: it is
     * removed from the container, recycled if tagged as cached or else destroyed and cleared, and
     * the host is closed; returning true marks the crash as handled.
     */
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false
        }
        if (detail?.didCrash() == true && view == getWebView() && getWebView() != null) {
            binding?.webViewContainer?.removeView(getWebView())

            if (getWebView()?.tag == "cache_webview") {
                WebViewManager.recycleAndDestroy(getWebView()!!)
            } else {
                getWebView()?.destroy()
                setWebView(null)
            }

            finishHostActivity()

            return true
        }
        return false
    }

    /**
     * Missing error fields are sent as an empty URL and -1.
     */
    override fun onSLLError(error: SslError?) {
        ReportWebHelper.reportSslError(error?.url ?: "", error?.primaryError ?: -1, initialUrl)
    }

    /**
     * If a fullscreen callback is still pending it is ended and the new view is not shown.
     * Otherwise the current UI flags are saved and immersive fullscreen flags are applied.
     */
    override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
        if (customViewCallback != null) {
            customViewCallback!!.onCustomViewHidden()
            customViewCallback = null
            return
        }
        savedSystemUiVisibility = activity?.window?.decorView?.systemUiVisibility ?: 0
        activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // The WebView's grandparent is hidden and the fullscreen view is added to its parent at
        // MATCH_PARENT; onHideCustomView makes it visible again.
        val backFrame = getWebView()?.parent?.parent as ViewGroup
        backFrame.visibility = View.GONE
        // The fullscreen view goes into the parent of the hidden grandparent, so it takes the
        // place of the whole web area.
        val rootView = backFrame.parent as ViewGroup
        rootView.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        customView = view
        customViewCallback = callback
    }

    /**
     * Null params return false and leave the request unhandled. Otherwise the page callback is
     * wrapped and true is returned, which promises a later result. Android 11 and above open the
     * chooser directly; older versions check or request storage permission first.
     */
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        if (fileChooserParams == null) {
            return false
        } else {
            @Suppress("UNCHECKED_CAST")
            pickFileCallback = WebViewPickFilePathCallback(filePathCallback as ValueCallback<Array<Uri?>?>?)
            ReportPickImageHelper.reportPickImageStart(getPageName())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                startFileChooser(fileChooserParams.acceptTypes)
            } else {
                if (activity?.let { hasPermission(it, PermissionsGather.STORAGE) }!!) {
                    startFileChooser(fileChooserParams.acceptTypes)
                } else {
                    requestStoragePermission(fileChooserParams.acceptTypes)
                }
            }
            return true
        }
    }

    /**
     * Clears errorShown and records startedUrl only when the view is available and the back state
     * update succeeded.
     */
    override fun onStarted(url: String?, favicon: Bitmap?) {
        if (!isWebViewAvailable()) return
        try {
            val isBack = getActiveWebView().canGoBack()
            updateBackCallback(!isBack)
        } catch (e: IllegalStateException) {
            return
        }
        errorShown = false
        startedUrl = url
    }

    /**
     * Callers pass !canGoBack, so the activity's back callback is enabled exactly when the WebView
     * has history: with history, canBack is false and isEnabled becomes true.
     */
    open fun updateBackCallback(canBack: Boolean) {
        (activity as? CommonWebActivity)?.apply {
            webBackCallback?.isEnabled = !canBack
        }
    }

    /**
     * The Kotlin callback is wrapped in a ValueCallback, or null is passed when there is none.
     */
    open fun evaluateScript(script: String, callback: ((String) -> Unit)?) {
        if (activity == null || !requireActivity().isFinishing) {
            getActiveWebView().evaluateJavascript(
                script,
                if (callback != null) ValueCallback<String> { value -> callback.invoke(value) } else null
            )
        }
    }

    fun closePage() {
        // A cached WebView is released by loading about:blank; onFinished then closes the host
        if (isCachedWebView()) {
            getActiveWebView().loadUrl(ABOUT_BLANK)
        } else {
            finishHostActivity()
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        currentUrl = url
        if (!url.isNullOrEmpty() && !url.startsWith("https") && url.startsWith("http")) {
            ReportWebHelper.reportNonHttps(url)
        }
        return false
    }

    /**
     * Setup comes before loading so the clients and bridges exist for the first page.
     * WebViewManager stays paused until onFinished sees the start URL, and the error view is
     * inflated last.
     */
    override fun showFragmentContentView() {
        super.showFragmentContentView()
        setupWebView()
        WebViewManager.pause()
        loadPageUrl(getStartUrl())
        initErrorView()
    }

    /**
     * Both clients forward their events to this fragment through setPageStateListener.
     */
    open fun createChromeClient(): WebChromeClientWithStateListener {
        return WebChromeClientWithStateListener().apply {
            setPageStateListener(this@BaseWebFragment)
        }
    }

    open fun createWebViewClient(): WebViewClient {
        return WebViewClientWithStateListener().apply {
            setPageStateListener(this@BaseWebFragment)
        }
    }

    /**
     * A one-shot wrapper: the first deliverResult hands the URIs to the page and drops the
     * callback, so later calls only report. A null result is reported as a failure with the
     * message, and anything else as a success against currentUrl.
     */
    inner class WebViewPickFilePathCallback(
        private var filePathCallback: ValueCallback<Array<Uri?>?>?
    ) {
        fun deliverResult(uris: Array<Uri?>?, errorMsg: String? = "") {
            filePathCallback?.onReceiveValue(uris)
            filePathCallback = null
            if (uris == null) {
                ReportPickImageHelper.reportPickImageFailed(currentUrl, errorMsg)
            } else {
                ReportPickImageHelper.reportPickImageSuccess(currentUrl)
            }
        }
    }
}
