/*
 * Hosts a store web page inside a WebView, adds native chrome around it (title bar, back, close,
 * share, coupon-terms and cart buttons), and routes navigations to native screens. Construction
 * refreshes cookies in the background and subscribes to app-wide event streams whose payloads are
 * pushed into the page as scripts. Page loads requested before the cookie refresh completes are
 * deferred: loadPageUrl only sets pendingUrlLoad, and the init block loads the start URL once
 * pageReady flips. setupWebView registers the JavaScript bridge objects, which call back into the
 * listener methods here to change the chrome, and onDestroyView removes them.
 * shouldOverrideUrlLoading checks each URL against a fixed order of native handlers before letting
 * the WebView load it.
 */
package com.ixlalor.mall.webview.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.MutableContextWrapper
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.databinding.ObservableField
import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.bean.AddressResponse
import com.heytap.store.base.core.bean.ShareEntity
import com.heytap.store.base.core.datareport.DataReportHelper
import com.heytap.store.base.core.datareport.helper.ReportWebHelper
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.base.core.vm.EmptyBaseVModel
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.GsonUtils
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.ThreadUtils
import com.heytap.user.UserServiceHelper
import com.ixlalor.app.service.IAppService
import com.ixlalor.mall.productdetail.service.IProductDetailService
import com.ixlalor.mall.webview.CommonWebActivity
import com.ixlalor.mall.webview.R
import com.ixlalor.mall.webview.databinding.LayoutWebViewBinding
import com.ixlalor.mall.webview.entity.BottomEntity
import com.ixlalor.mall.webview.entity.HtmlShareTitleEntity
import com.ixlalor.mall.webview.entity.HtmlTitleEntity
import com.ixlalor.mall.webview.entity.WebContentDescriptionEntity
import com.ixlalor.mall.webview.jsbridge.CmyAppJsBridge
import com.ixlalor.mall.webview.jsbridge.OnePlusAnalyticsWebJs
import com.ixlalor.mall.webview.jsbridge.OnePlusClientBaseInJS
import com.ixlalor.mall.webview.jsbridge.OnePlusClientBaseJS
import com.ixlalor.mall.webview.jsbridge.OnePlusClientBaseNaEuJS
import com.ixlalor.mall.webview.jsbridge.OnePlusClientDeviceJS
import com.ixlalor.mall.webview.jsbridge.OnePlusClientErrorJS
import com.ixlalor.mall.webview.jsbridge.OnePlusClientStoreJS
import com.ixlalor.mall.webview.jsbridge.OnePlusClientUiJS
import com.ixlalor.mall.webview.jsbridge.OnePlusClientUserJS
import com.ixlalor.mall.webview.jsbridge.OnePlusJavaScriptFunc
import com.ixlalor.mall.webview.listener.OnePlusClientBaseJsListener
import com.ixlalor.mall.webview.listener.OnePlusClientStoreJsListener
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.ProductDetailServiceHelper
import com.ixlalor.store.constant.NpsType
import com.ixlalor.store.dispatcher.Dispatcher
import com.ixlalor.store.global.ReactNativeConfigUtils
import com.ixlalor.store.global.UrlAppLabelHelper
import com.ixlalor.store.global.WebViewManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

open class WebFragment : BaseWebFragment(), OnePlusClientBaseJsListener,
    OnePlusClientStoreJsListener {
    /**
     * Lazy, but defaultNeedLoadingView always returns false, so the base loading view is never
     * requested by this class.
     */
    private val needLoadingViewLazy = lazy(initializer = this::defaultNeedLoadingView)
    override fun getLayoutId() = R.layout.layout_web_view
    override fun getNeedLoadingView(): Boolean = needLoadingViewLazy.value
    /**
     * Hides the title bar but shows the standalone back button so the user can still leave;
     * compare hideTitleBarCallBack, which hides both.
     */
    override fun hideTitleBar() {
        runOnUiThread {
            binding?.titleBar?.visibility = View.GONE
            binding?.backButton?.visibility = View.VISIBLE
        }
    }

    override fun showTitleBar() {
        runOnUiThread {
            binding?.titleBar?.visibility = View.VISIBLE
            binding?.backButton?.visibility = View.GONE
        }
    }

    /**
     * Before the cookie refresh in the init block finishes, the url argument is dropped and only a
     * flag is kept; the deferred load uses getStartUrl(), not this url.
     */
    override fun loadPageUrl(url: String?) {
        if (pageReady) {
            super.loadPageUrl(url)
        } else {
            pendingUrlLoad = true
        }
    }

    override fun hideShopCart() {
        runOnUiThread {
            binding?.shopCartButton?.visibility = View.GONE
        }
    }

    override fun showShopCart() {
        runOnUiThread {
            binding?.shopCartButton?.visibility = View.VISIBLE
        }
    }

    override fun hideTitleBarCallBack() {
        runOnUiThread {
            binding?.titleBar?.visibility = View.GONE
            binding?.backButton?.visibility = View.GONE
        }
    }

    /**
     * Called from a JS bridge, so the UI changes are posted to the main thread.
     */
    override fun setTitleCallback(htmlTitleEntity: HtmlTitleEntity) {
        runOnUiThread {
            binding?.titleBar?.visibility = if (htmlTitleEntity.isHideTitle()) View.GONE else View.VISIBLE
            titleField.set(htmlTitleEntity.getTitle())
        }
    }

    /**
     * When the entity asks to hide its title, the current title text is kept. A hidden share
     * button uses INVISIBLE rather than GONE, so it keeps its place in the bar.
     */
    override fun setShareCallBack(htmlDiscoverTitleEntity: HtmlShareTitleEntity) {
        runOnUiThread {
            if (!htmlDiscoverTitleEntity.isHideTitle()) {
                titleField.set(htmlDiscoverTitleEntity.getTitle())
            }
            if (htmlDiscoverTitleEntity.isShowShare()) {
                binding?.shareButton?.visibility = View.VISIBLE
                // Each call replaces the click listener, so a tap shares and reports the entity
                // from the most recent callback.
                binding?.shareButton?.setOnClickListener {
                    shareEntity(htmlDiscoverTitleEntity)
                    reportSharePostEvent(htmlDiscoverTitleEntity)
                }
            } else {
                binding?.shareButton?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * An empty btnName falls back to the localized terms-of-usage string; a non-empty one is shown
     * as given.
     */
    override fun setCouponTermsBtnVisibility(visibility: Boolean, btnName: String) {
        runOnUiThread {
            if (visibility) {
                binding?.couponTermsButton?.visibility = View.VISIBLE
                // 如果btnName有值则显示btnName，否则跟随语言走
                binding?.couponTermsText?.text = if (TextUtils.isEmpty(btnName)) {
                    AppServiceHelper.getLocalString()?.termsOfUsage
                } else btnName
                binding?.couponTermsButton?.setOnClickListener {
                    evaluateScript(OnePlusJavaScriptFunc.buildShowTermDialogScript()) {
                        // do nothing
                    }
                    AnalyticsHelper.onEvent(
                        "coupon_click",
                        mapOf(
                            "current_screen" to "Account page",
                            "module" to "Coupon",
                            "function_type" to "Coupon type",
                            "button_name" to "Terms of usage"
                        )
                    )
                }
            } else {
                binding?.couponTermsButton?.visibility = View.GONE
            }
        }
    }

    /**
     * Handlers are tried in order, and the first match returns true so the WebView does not load
     * the URL: native order list, native cart, native checkout, PDF, product detail, tel:, app
     * scheme, new web activity, then any non-http scheme as an Android intent. Returning false
     * lets the WebView load the page itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        super.shouldOverrideUrlLoading(view, url)
        if (url != null) {
            // Keeps the base bridge's notion of the current page in step with each navigation.
            baseJsBridge?.setUrl(url)
        }
        // Matched with endsWith on the whole URL, so ".../sales/order/history" matches but
        // ".../sales/order/history?page=2" does not.
        if (isOrderHistoryUrl(url) == true) {
            val isOrderList =
                ReactNativeConfigUtils.isPageEnabled(AppServiceHelper.getAppFlag(), "orderList_V2")
            if (isOrderList) {
                activity?.let {
                    AppServiceHelper.startOrderListActivity(it, url ?: "")
                }
                return true
            }
        }
        val isShopCart = isShopCartUrl(url)
        if (isShopCart == true) {
            val isShopCartNative =
                ReactNativeConfigUtils.isPageEnabled(AppServiceHelper.getAppFlag(), "shopCart")
            if (isShopCartNative) {
                activity?.let {
                    AppServiceHelper.startShopCartReactActivity(it)
                }
                return true
            }
        }
        // Parse failures here are only logged, and the checks below still run.
        try {
            val uri = Uri.parse(url)
            val path = uri.path
            // Copies every query parameter in order; for ".../checkout/payment?cartId=5" the map
            // becomes {cartId=5}, and originUrl is added just before launch.
            val entityMap = linkedMapOf<String, String>()
            uri.queryParameterNames.forEach {
                val value = uri.getQueryParameter(it)
                if (value != null) {
                    entityMap[it] = value
                }
            }
            val forceH5 = uri.getBooleanQueryParameter("forceH5", false)
            // The checkout path is compared, not the whole URL. Native checkout is used only when
            // appType is 1, the page is enabled in config and forceH5 is absent or false.
            if (isCheckoutUrl(path) == true && Dispatcher.getDispatcher().appType == 1) {
                val isCheckout =
                    ReactNativeConfigUtils.isPageEnabled(AppServiceHelper.getAppFlag(), "checkOut")
                if (isCheckout && !forceH5) {
                    activity?.let {
                        entityMap["originUrl"] = url ?: ""
                        // The activity receives the query parameters plus the original URL as one
                        // JSON string.
                        AppServiceHelper.startCheckOutActivity(it, GsonUtils.toJson(entityMap))
                    }
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.debug(e.message ?: "")
        }
        if (isPdfUrl(url)) {
            openInBrowser(url)
            return true
        }
        // 商详跳转
        val pid = ProductDetailServiceHelper.parseProductCode(url)
        if (pid.isNotBlank()) {
            val productDetailService: IProductDetailService? = HTAliasRouter.getInstance()
                .getService(IProductDetailService::class.java)
            // isDecapitated is true only when disproFr is present and non-blank.
            val isDecapitated = Uri.parse(url).getQueryParameter("disproFr")?.isNotBlank() == true
            val positionFrom = Uri.parse(url).getQueryParameter("position")
            // The launch is posted, but the method returns true right away, so the WebView never
            // loads the product URL.
            ThreadUtils.runOnUiThread {
                // 这里有可能是H5页面,也可能是Activity
                val pageName = getPageName() + " shouldOverrideUrlLoading"
                val curActivity: ComponentActivity? = ActivityHelper.currentActivity()
                if (curActivity != null) {
                    productDetailService?.startProductDetailActivity(
                        curActivity,
                        pid,
                        pageName,
                        isDecapitated,
                        url ?: "",
                        positionFrom
                    )
                    // A standalone web activity is closed after the detail page opens, so back
                    // from the detail screen does not return to it.
                    if (curActivity is CommonWebActivity) {
                        curActivity.onBackPressedDispatcher.onBackPressed()
                    }
                } else {
                    // With no current activity, the application context is used to start the
                    // detail screen.
                    productDetailService?.startProductDetailActivity(
                        ContextGetterUtils.getAppContext(),
                        pid,
                        pageName,
                        isDecapitated,
                        url ?: "",
                        positionFrom
                    )
                }
            }
            return true
        }
        if (url?.startsWith("tel:") == true) {
            // Strips the 4-character "tel:" prefix, e.g. "tel:123456" dials "123456". The URL is
            // consumed even when no dial intent is built or no dialer exists.
            val phone = url.substring(4)
            val intent = AppServiceHelper.getDialIntent(phone)
            if (intent != null) {
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    LogUtils.debug(e.message ?: "")
                }
            }
            return true
        } else if (url?.startsWith(AppServiceHelper.getSchemeLabel()) == true) {
            activity?.let {
                AppServiceHelper.handleSchemeUrl(
                    it,
                    Uri.parse(url)
                )
            }
            return true
        } else {
            // open in a new web activity
            if (isStartWebActivity) {
                if (view != null && url != null) {
                    CommonWebActivity.openUrl(view.context, url)
                    return true
                }
            }
        }
        // Otherwise allow the OS to handle it
        if (!url.isNullOrEmpty() && !url.startsWith("http")) {
            return try {
                val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                if (intent != null) {
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    startActivity(intent)
                    true
                } else {
                    false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Failures are reported with the code -99 along with the start URL, and false is
                // returned so the WebView handles the URL.
                ReportWebHelper.reportWebError(url, -99, e.message, getStartUrl())
                false
            }
        }
        return false
    }

    /**
     * Resolved once at construction; if the router returns null, the region popup is skipped
     * silently.
     */
    private val appService: IAppService? = HTAliasRouter.getInstance().getService(IAppService::class.java)
    private var pendingUrlLoad = false
    private var pageReady = false
    /**
     * Set in registerJsBridges; it stays null if no context was available then.
     */
    private var baseJsBridge: OnePlusClientBaseJS? = null
    /**
     * Static state shared by every instance. A caller sets the region flag, URL and name before
     * the fragment is shown, and showRegionPopupIfNeeded consumes the flag once.
     */
    companion object {
        private var pendingRegionPopup = false
        private var regionUrl = ""
        private var regionName = ""
        fun setPendingRegionPopup(pending: Boolean) {
            pendingRegionPopup = pending
        }

        fun setRegionUrl(url: String) {
            regionUrl = url
        }

        fun setRegionName(name: String) {
            regionName = name
        }

        /**
         * The bundle keys written here must match the ones read in showFragmentContentView,
         * including the upper-case "STARTWEBACTIVITY".
         */
        fun newInstance(
            data: String,
            title: String,
            type: String,
            compareInfo: String?,
            tradeInInfo: String?,
            isHideTitle: Boolean,
            isStartWebActivity: Boolean
        ): WebFragment {
            val webFragment = WebFragment()
            val bundle = Bundle()
            bundle.putString("data", data)
            bundle.putString("title", title)
            bundle.putString("compareInfo", compareInfo)
            bundle.putString("tradeInInfo", tradeInInfo)
            bundle.putBoolean("isHideTitle", isHideTitle)
            bundle.putBoolean("STARTWEBACTIVITY", isStartWebActivity)
            bundle.putString("type", type)
            webFragment.arguments = bundle
            return webFragment
        }
    }

    override fun showFragmentContentView() {
        // Arguments are copied into fields before the base call. registerJsBridges reads
        // compareInfo, tradeInInfo and pageType, and getStartUrl reads dataUrl.
        arguments?.let {
            dataUrl = it.getString("data")
            compareInfo = it.getString("compareInfo")
            tradeInInfo = it.getString("tradeInInfo")
            hideTitle = it.getBoolean("isHideTitle")
            isStartWebActivity = it.getBoolean("STARTWEBACTIVITY")
            pageType = it.getString("type") ?: ""
        }
        super.showFragmentContentView()
        binding?.setFragment(this)
        val activity = activity
        var hide = activity?.intent?.getBooleanExtra("isHideTitle", false) == true
        // The title is hidden if any source asks for it: the activity intent extra, the fragment
        // argument, or a start URL on the community host.
        hideTitle = hide || hideTitle == true || isCommunityUrl()
        if (hideTitle == true) {
            binding?.titleBar?.visibility = View.GONE
        } else {
            binding?.titleBar?.visibility = View.VISIBLE
        }
        binding?.backButton?.setOnClickListener { goBackWeb() }
        binding?.closeButton?.setOnClickListener { closePage() }
        binding?.shopCartButton?.setOnClickListener {
            context?.let { CommonWebActivity.startShoppingCar(it, false) }
        }
        refreshBadgeCount()
        showRegionPopupIfNeeded()
        // The progress bar shows until onProgressUpdate passes 20, and startTime is the base for
        // the view time reported in onDestroyView.
        setProgressVisibility(true)
        startTime = System.currentTimeMillis()
    }

    /**
     * The flag is cleared right after the popup is requested, so it shows at most once per
     * setPendingRegionPopup(true), whichever instance shows first. The callback loads the region
     * URL.
     */
    private fun showRegionPopupIfNeeded() {
        if (pendingRegionPopup) {
            appService?.showChooseRegionPopupWindow(requireActivity(), getActiveWebView(), regionName) {
                loadRegionUrl()
            }
            pendingRegionPopup = false
        }
    }

    private fun loadRegionUrl() {
        // An empty regionUrl falls back to the cart URL, which is then rewritten and certified the
        // same way as getStartUrl.
        val currentUrl = regionUrl.ifEmpty {
            buildCartUrl()
        }
        val curUrl = UrlAppLabelHelper.rewriteUrl(currentUrl)
        val finalRegionUrl = AppServiceHelper.getCertifiedUrl(curUrl)
        getActiveWebView().loadUrl(finalRegionUrl)
        // Clears the back stack two seconds later, so back navigation does not return to the pages
        // loaded before the region switch.
        clearHistoryAfterDelay()
        ReportWebHelper.reportCrossDomain(finalRegionUrl)
    }


    private fun buildCartUrl(): String {
        val storeDomain = AppServiceHelper.getCurrentStoreDomain()
        val domain = when {
            storeDomain.isEmpty() -> AppServiceHelper.getLocalDefaultDomain()
            else -> storeDomain
        }
        return "https://$domain/jcart"
    }

    private var dataUrl: String? = ""
    private var compareInfo: String? = ""
    private var tradeInInfo: String? = ""
    private var hideTitle: Boolean? = false
    private var isStartWebActivity = false
    private var pageType = NpsType.OTHER.type
    private var startTime: Long = 0


    private fun isCommunityUrl(): Boolean {
        return (getStartUrl().contains("community.shop.example"))
    }

    /**
     * These matchers return null for a null input, so callers compare with == true and treat null
     * as no match.
     */
    private fun isCheckoutUrl(path: String?): Boolean? {
        return path?.contains("/checkout/payment")
    }

    private fun isShopCartUrl(path: String?): Boolean? {
        return path?.contains("/jcart")
    }

    private fun isOrderHistoryUrl(path: String?): Boolean? {
        return path?.endsWith("/sales/order/history")
    }

    override fun createViewModel(): BaseViewModel {
        return EmptyBaseVModel()
    }

    override fun getPageName(): String {
        return fragmentPageName
    }

    private fun setProgressVisibility(isVisibility: Boolean) {
        binding?.progressBar?.visibility = if (isVisibility) View.VISIBLE else View.GONE
    }

    /**
     * A null progress counts as 0. Above 20, the loading view and progress bar are hidden, and
     * later updates just repeat that.
     */
    override fun onProgressUpdate(progress: Int?) {
        super.onProgressUpdate(progress)
        if ((progress ?: 0) > 20) {
            hideLoadingView()
            setProgressVisibility(false)
        }
    }

    override fun onReceivedTitle(h5Title: String?) {
        // 显示h5的网页标题，如果为null则显示空
        titleField.set(h5Title ?: "")
    }

    /**
     * Exposed through getTitleField; the binding receives this fragment in
     * showFragmentContentView.
     */
    private val titleField: ObservableField<String> = ObservableField()
    fun getTitleField() = titleField

    /**
     * Taken from WebFragment itself, so subclasses report the same page name.
     */
    private val fragmentPageName = WebFragment::class.simpleName ?: ""

    /**
     * Runs at construction, before any view exists. pageReady is written only on the UI thread,
     * which is the thread loadPageUrl is expected to check it on.
     */
    init {
        // 刷新cookies后才允许加载页面，之前的加载请求在此补上
        doAsync {
            AppServiceHelper.refreshCookies()
            runOnUiThread {
                pageReady = true
                if (pendingUrlLoad) {
                    super.loadPageUrl(getStartUrl())
                }
            }
        }
        // Each observer adds its subscription to getDisposables(), so their lifetime follows that
        // container rather than the view.
        initEvaluateJsObserver()
        initLoginObserver()
        initAddAddressObserver()
        initCurrentAddressObserver()
        initShopCartBadgeObserver()
        initUserActionObserver()
        initDownloadImageObserver()
        initDownloadFileObserver()
        initMessageNotificationsObserver()
    }

    /**
     * Bridges are added before the base setup runs.
     */
    override fun setupWebView() {
        registerJsBridges()
        super.setupWebView()
    }

    private fun registerJsBridges() {
        // Without a context, no bridge is registered and baseJsBridge stays null.
        val context = context ?: return
        addJsInterface(OnePlusClientDeviceJS::class.java.simpleName, OnePlusClientDeviceJS(WeakReference(context)))
        addJsInterface(OnePlusClientErrorJS::class.java.simpleName, OnePlusClientErrorJS())
        // appType 0 selects one base bridge variant and any other value the other. Both are
        // registered under the base class's simple name, so the page sees one interface name
        // either way.
        if (Dispatcher.getDispatcher().appType == 0) {
            baseJsBridge = OnePlusClientBaseInJS(WeakReference(this))
        } else {
            baseJsBridge = OnePlusClientBaseNaEuJS(WeakReference(this))
        }
        // Seeds the bridge with the start URL; shouldOverrideUrlLoading updates it on later
        // navigations.
        baseJsBridge?.setUrl(getStartUrl())
        baseJsBridge?.let {
            addJsInterface(OnePlusClientBaseJS::class.java.simpleName, it)
        }
        addJsInterface(OnePlusClientUserJS::class.java.simpleName, OnePlusClientUserJS(WeakReference(context)))
        addJsInterface(
            OnePlusClientStoreJS::class.java.simpleName,
            OnePlusClientStoreJS(WeakReference(this), compareInfo, tradeInInfo)
        )
        addJsInterface(OnePlusClientUiJS::class.java.simpleName, OnePlusClientUiJS())
        addJsInterface(OnePlusAnalyticsWebJs::class.java.simpleName, OnePlusAnalyticsWebJs())
        addJsInterface("CMY_APP_JS_Bridge", CmyAppJsBridge(pageType))
    }

    /**
     * Removes each name used in registerJsBridges; it does nothing when the fragment has no
     * context.
     */
    private fun unregisterJsBridges() {
        context?.let {
            removeJsInterface(OnePlusClientDeviceJS::class.java.simpleName)
            removeJsInterface(OnePlusClientErrorJS::class.java.simpleName)
            removeJsInterface(OnePlusClientBaseJS::class.java.simpleName)
            removeJsInterface(OnePlusClientUserJS::class.java.simpleName)
            removeJsInterface(OnePlusClientStoreJS::class.java.simpleName)
            removeJsInterface(OnePlusClientUiJS::class.java.simpleName)
            removeJsInterface(OnePlusAnalyticsWebJs::class.java.simpleName)
            removeJsInterface("CMY_APP_JS_Bridge")
        }
    }

    /**
     * View time is reported in seconds, e.g. 12500 ms becomes 12.5. The event is sent only for
     * checkout, order list or cart start URLs.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val t = System.currentTimeMillis() - startTime
        val url = getStartUrl()
        val pageName = classifyPage(url)
        if (pageName.isNotBlank()) {
            DataReportHelper.getDataReporter()?.onEvent(
                "app_platform_apm", "third_party_sdk_error_sdk_account_init_error", mapOf(
                    "store_url" to url,
                    "viewTime" to t / 1000.0,
                    "page_name" to pageName
                )
            )
        }
        unregisterJsBridges()
    }

    /**
     * Checkout is tested first, then order history, then cart, so a URL matching several gets the
     * first label.
     */
    private fun classifyPage(url: String): String {
        return if (isCheckoutUrl(url) == true)
            "checkout"
        else if (isOrderHistoryUrl(url) == true)
            "orderList"
        else if (isShopCartUrl(url) == true)
            "shopCart"
        else
            ""
    }

    /**
     * The URL is taken from the "data" argument, then from the activity intent's "data" extra, and
     * finally the cart URL. The result is always rewritten and certified.
     */
    override fun getStartUrl(): String {
        var url = dataUrl
        if (url.isNullOrEmpty()) {
            url = activity?.intent?.getStringExtra("data")
        }
        val currentUrl = if (url.isNullOrEmpty()) buildCartUrl() else url
        val curUrl = UrlAppLabelHelper.rewriteUrl(currentUrl)
        return AppServiceHelper.getCertifiedUrl(curUrl)
    }

    private fun defaultNeedLoadingView(): Boolean {
        return false
    }

    /**
     * Fades the badge in place, or fades it out while sliding it down by the dp_8 dimension, over
     * 200 ms.
     */
    private fun setBadgeVisibility(isVisible: Boolean) {
        val targetAlpha = if (isVisible) 1f else 0f
        val targetTranslationY =
            if (isVisible) 0f else resources?.getDimension(com.heytap.store.base.core.R.dimen.dp_8) ?: 0f
        binding?.cartBadgeText?.animate()?.alpha(targetAlpha)?.translationY(targetTranslationY)?.setDuration(200)
            ?.start()
    }

    /**
     * Creates the WebView on first use and attaches it to the container at full size. The !!
     * depends on setWebView storing the view that getWebView returns.
     */
    override fun getActiveWebView(): WebView {
        if (getWebView() == null) {
            setWebView(obtainWebView())
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            binding?.webViewContainer?.addView(getWebView(), params)
        }
        return getWebView()!!
    }

    // 优先复用缓存的WebView，并挂到当前页面的context上
    private fun obtainWebView(): WebView {
        // A cached WebView is detached from its old parent before reuse. removeAllViews clears
        // every child of that parent, not only the WebView.
        var cachedView = WebViewManager.obtainWebView()
        if (cachedView == null) {
            cachedView = WebView(requireContext())
        } else {
            (cachedView.parent as? ViewGroup)?.removeAllViews()
            (cachedView.context as? MutableContextWrapper)?.setBaseContext(context)
        }
        return cachedView
    }

    fun buildContentDescription(): WebContentDescriptionEntity {
        return WebContentDescriptionEntity()
    }

    private fun clearHistoryAfterDelay() {
        // 2000 ms in total with a tick every 500 ms; the ticks only log.
        object : CountDownTimer(2000, 500) {
            override fun onTick(millisUntilFinished: Long) {
                LogUtils.verbose("onTick: $millisUntilFinished")
            }

            override fun onFinish() {
                getActiveWebView().clearHistory()
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Views that isCachedWebView reports as pooled are left alive for reuse; only others are
        // destroyed.
        if (!isCachedWebView()) {
            getActiveWebView().destroy()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Sets the text only and leaves the badge's alpha and position unchanged; zero or less shows
     * an empty badge.
     */
    private fun refreshBadgeCount() {
        val cartNum = AppServiceHelper.getCartNumCount()
        if (cartNum > 0) {
            binding?.cartBadgeText?.text = cartNum.toString()
        } else {
            binding?.cartBadgeText?.text = ""
        }
    }

    /**
     * Empty, null or non-positive counts hide the badge. Counts above 99 show "99+", e.g. "150"
     * gives "99+" and "7" gives "7". Text that is not a number is logged and leaves the badge
     * unchanged.
     */
    private fun updateBadge(num: String?) {
        if (num.isNullOrEmpty()) {
            binding?.cartBadgeText?.text = ""
            setBadgeVisibility(false)
            return
        }
        try {
            val intNum = num.toInt()
            if (intNum <= 0) {
                binding?.cartBadgeText?.text = ""
                setBadgeVisibility(false)
                return
            }
            if (intNum > 99) {
                binding?.cartBadgeText?.text = "99+"
            } else {
                binding?.cartBadgeText?.text = intNum.toString()
            }
            setBadgeVisibility(true)
        } catch (ex: NumberFormatException) {
            LogUtils.debug("updateBadgeNum: ${ex.message}")
        }
    }

    private fun initShopCartBadgeObserver() {
        RxBus.get().receiveEvent("rx_event_update_cart_badge", String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { describeContents ->
                updateBadge(describeContents)
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("--initShopCartBadgeObserver-- ${getPageName()}"))
            .addTo(getDisposables())
    }

    private fun initEvaluateJsObserver() {
        // Forwards any non-empty script posted on the bus straight into the page on the main
        // thread.
        RxBus.get().receiveEvent("rx_event_evaluate_javascript", String::class.java)
            .filter { it.isNotEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { js ->
                evaluateScript(js, null)
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("--obsRxEventEvaluateJs--"))
            .addTo(getDisposables())
    }

    private fun initUserActionObserver() {
        RxBus.get()
            .receiveEvent("rx_event_update_user_action_status_changed", BottomEntity::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { status ->
                val json = GsonUtils.toJson(status)
                evaluateScript(OnePlusJavaScriptFunc.buildUserActionChangedScript(json)) {
                }
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("initAddAddressSuccessObserver"))
            .addTo(getDisposables())
    }

    // 添加地址成功的回调函数
    private fun initAddAddressObserver() {
        // The address payload is not passed on; the page only learns that an address was added.
        RxBus.get()
            .receiveEvent("rx_event_add_address", AddressResponse::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                evaluateScript(OnePlusJavaScriptFunc.buildAddressSuccessScript()) {
                }
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("initAddAddressSuccessObserver"))
            .addTo(getDisposables())
    }

    /**
     * The result string is wrapped in a script and passed into the page; the download image
     * observer below does the same.
     */
    private fun initDownloadFileObserver() {
        RxBus.get()
            .receiveEvent("rx_event_download_file_result", String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                evaluateScript(OnePlusJavaScriptFunc.buildDownloadFileResultScript(it)) {
                }
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("initDownloadFileObserver"))
            .addTo(getDisposables())
    }

    /**
     * Runs only while the fragment is added and at most once per 500 ms. Cookies are refreshed
     * before the reload so the page loads with the new session.
     */
    private fun initLoginObserver() {
        UserServiceHelper.toLoginObservable()
            ?.throttleFirst(500L, TimeUnit.MILLISECONDS)
            ?.filter { isAdded }
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnNext {
                AppServiceHelper.refreshCookies()
                getActiveWebView().reload()
            }
            ?.subscribe(Functions.emptyConsumer(), RxAction.errorPrint("initLoginObserver"))
            ?.addTo(getDisposables())
    }

    private fun initDownloadImageObserver() {
        RxBus.get()
            .receiveEvent("rx_event_download_image_result", String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                evaluateScript(OnePlusJavaScriptFunc.buildDownloadImageResultScript(it)) {
                }
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("initDownloadImageObserver"))
            .addTo(getDisposables())
    }

    /**
     * The event payload is ignored; the page is always told that notifications succeeded.
     */
    private fun initMessageNotificationsObserver() {
        RxBus.get().receiveEvent("rx_event_notification_success", Any::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { it ->
                LogUtils.debug("initMessageNotificationsObserver ++")
                evaluateScript(OnePlusJavaScriptFunc.buildMessageNotificationsScript(true)) { res ->
                    // do nothing
                }
            }
            .subscribe(
                Functions.emptyConsumer(),
                RxAction.errorPrint("initMessageNotificationsObserver")
            )
            .addTo(getDisposables())
    }

    /**
     * Only the share content and title come from the entity; the other fields are fixed.
     */
    private fun shareEntity(htmlDiscoverTitleEntity: HtmlShareTitleEntity) {
        context?.let {
            AppServiceHelper.showSystemShareDialog(
                it,
                ShareEntity(
                    htmlDiscoverTitleEntity.getShareContent(),
                    htmlDiscoverTitleEntity.getShareTitle(),
                    "",
                    "",
                    "",
                    1,
                    null
                )
            )
        }
    }

    private fun initCurrentAddressObserver() {
        // Blank addresses are dropped before the script is built.
        RxBus.get().receiveEvent("rx_event_update_current_address", String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .filter { !it.isBlank() }
            .subscribe {
                evaluateScript(OnePlusJavaScriptFunc.buildAddressInfoScript(it)) { result ->
                    // do nothing
                }
            }.addTo(getDisposables())
    }

    /**
     * The title joins the post id and title with "+", e.g. id 42 and title "Hi" give "42+Hi".
     */
    private fun reportSharePostEvent(htmlDiscoverTitleEntity: HtmlShareTitleEntity) {
        AnalyticsHelper.onEvent(
            "feed_posts_share", mapOf(
                "current_screen" to "Discover",
                "title" to ("${htmlDiscoverTitleEntity.getPostId()}+${htmlDiscoverTitleEntity.getPostTitle()}"),
                "source" to "Post"
            )
        )
    }
}
