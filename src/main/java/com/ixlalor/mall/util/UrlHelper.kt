/*
 * Routes incoming deep links and scheme URLs to app screens, and decides whether a web URL may be
 * loaded by checking it against an allowed-domain list and an allowed-scheme list. UrlHelper is a
 * lazily built singleton whose init fills both lists from the data store cache, or from built-in
 * defaults when the cache is empty. Network fetches append server lists to the same in-memory
 * lists on io threads and persist them, so reads and writes lock on the list objects. resolveUrl
 * falls back to the store base URL for rejected URLs, and a rejection starts a list refresh at
 * most once an hour.
 */
package com.ixlalor.mall.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.reflect.TypeToken
import com.heytap.store.base.core.bean.HttpMallResponse
import com.heytap.store.base.core.datareport.helper.ReportConversionRateHelper
import com.heytap.store.base.core.datareport.helper.ReportWebHelper
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rx.RxFilter
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.LogUtils
import com.ixlalor.category.ICategoryService
import com.ixlalor.environment.EnvironmentSwitcher
import com.ixlalor.mall.AppEnvironment
import com.ixlalor.mall.bean.AppActionUri
import com.ixlalor.mall.context.AppContext
import com.ixlalor.mall.network.service.MainService
import com.ixlalor.mall.productdetail.service.IProductDetailService
import com.ixlalor.mall.view.MainActivity
import com.ixlalor.mall.webview.CommonWebActivity
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.constant.HomeTab
import com.ixlalor.store.datastore.EasyDataStore
import com.ixlalor.store.global.AppConfigVO
import com.ixlalor.store.global.ConfigManager
import com.ixlalor.store.global.UrlAppLabelHelper
import io.reactivex.Observable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

class UrlHelper private constructor() {
    /**
     * Domains accepted by isHostInDomain; the list object is also the lock for every read and
     * write, because fetches append to it from io threads.
     */
    private val certifiedDomains = arrayListOf<String>()
    /**
     * Prefixes matched against whole URI strings by isAllowedScheme, used as the lock the same way
     * as certifiedDomains.
     */
    private val uriSchemes = arrayListOf<String>()
    /**
     * Millisecond time of the last refresh started by a rejected URL; starting at 0 means the
     * first rejection always refreshes.
     */
    private var lastRefreshTime = 0L

    companion object {
        /**
         * Building the instance runs init, which reads both cached lists from the data store.
         */
        val instance: UrlHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UrlHelper() }

        /**
         * Computed once when the companion object is first used; the !! throws if the helper
         * returns null.
         */
        val defaultHost = if (AppEnvironment.isAsia()) OnePlusHardcodeUtils.getInDomain()!! else OnePlusHardcodeUtils.getWwwComDomain()!!
        /**
         * The only scheme allowed when no scheme list has been cached.
         */
        private const val bankIdScheme = "bankid:///"
    }

    init {
        initWhiteLists()
    }

    /**
     * A non-empty cached list replaces the defaults instead of merging with them, so a cached
     * domain list without the hardcoded domains drops them.
     */
    private fun initWhiteLists() {
        if (getCachedDomainWhiteList().isEmpty()) {
            certifiedDomains += getHardcodedDomains()
        } else {
            certifiedDomains += getCachedDomainWhiteList()
        }

        val schemes = getCachedSchemeWhiteList()
        if (schemes.isEmpty()) {
            uriSchemes += bankIdScheme
        } else {
            uriSchemes += schemes
        }
    }

    private fun isAllowedHttpsUrl(url: String): Boolean {
        if (!url.startsWith("https")) {
            ReportWebHelper.reportNonHttps(url)
            return false
        }

        val uri = Uri.parse(url)
        // The host check runs under the lock; on a miss the URL and a snapshot of the list are
        // reported before a refresh is tried.
        return synchronized(certifiedDomains) { certifiedDomains.any { isHostInDomain(uri.host, it) } }.also { isInWhiteList ->
            if (!isInWhiteList) {
                // A copy: a refresh adds to the list on an io thread while the report writes it out.
                ReportWebHelper.reportNonWhiteList(url, synchronized(certifiedDomains) { ArrayList(certifiedDomains) })
                refreshWhiteListIfStale()
            }
        }
    }

    /**
     * Case-insensitive suffix match on a label boundary: "example.com" accepts "example.com" and
     * "shop.example.com" but not "badexample.com"; ".example.com" accepts "a.example.com" and the
     * bare "example.com". A null or empty host or domain never matches.
     */
    private fun isHostInDomain(host: String?, domain: String): Boolean {
        if (host.isNullOrEmpty() || domain.isEmpty()) return false
        val h = host.lowercase()
        val d = domain.lowercase()
        if (d.startsWith(".")) return h.endsWith(d) || h == d.substring(1)
        return h == d || h.endsWith(".$d")
    }

    // Opens the link in the web view, swapping the store view code in the path for the app's current one
    private fun openInWebView(activity: Activity, uri: Uri) {
        // "SplashActivity" is the fallback page name for reports when the activity has none.
        val pageName = ObusReportUtil.getActivityPageName(activity, "SplashActivity")
        try {
            LogUtils.info("UrlHelper uri=$uri")
            var appStoreViewCode = RegionHelper.getInstance().getStoreViewCode()
            val path = uri.path.toString()
            // "/de/product/x" splits to ["", "de", "product", "x"], so split[1] is the first path
            // segment. An empty path splits to [""], so split[1] throws and the outer catch only
            // opens the store screen.
            val split = path.split("/")
            var storeViewCodeTmp = ""
            if (split.isNotEmpty()) {
                storeViewCodeTmp = split[1]
                // Only a segment that RegionHelper knows as a store view code counts; anything
                // else leaves the code empty and the URL unchanged.
                if (!(RegionHelper.getInstance().hasStoreViewCode(storeViewCodeTmp)))
                    storeViewCodeTmp = ""
            }
            LogUtils.info("UrlHelper storeViewCode=$storeViewCodeTmp  appStoreViewCode=$appStoreViewCode")
            var needReplaceUrl = false
            var newUrlTmp = ""
            if (storeViewCodeTmp.isNotEmpty() && appStoreViewCode != storeViewCodeTmp) {
                try {
                    needReplaceUrl = true
                    var newUrl = ""
                    for (it in split) {
                        if (it.isNotEmpty()){
                            LogUtils.info("UrlHelper parts it=$it")
                            if (it == storeViewCodeTmp) {
                                newUrl += "/" + appStoreViewCode
                            } else {
                                newUrl += "/" + it
                            }
                        }
                    }
                    newUrlTmp = "https://" + uri.host + newUrl
                    LogUtils.info("UrlHelper newUrl=$newUrlTmp")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The store screen is started first so that the web page opens on top of it.
            MainActivity.startStoreActivity(activity, pageName)
            // The original URL goes along with the rewrite flag, the rewritten URL and the code
            // found in the link.
            CommonWebActivity.openWithRegion(activity, uri.toString(),needReplaceUrl,newUrlTmp, storeViewCodeTmp)
        }catch (e:Exception){
            e.printStackTrace()
            MainActivity.startStoreActivity(activity, pageName)
        }
    }

    private fun getCachedDomainWhiteList(): List<String> {
        // The same key is written by requestDomainWhiteList, so a successful fetch becomes the
        // list used on the next start.
        val result: List<String>? = EasyDataStore.getList("store_domain_whitelist", object : TypeToken<List<String>>() {}.type)
        return result ?: emptyList()
    }

    private fun getHardcodedDomains(): List<String> {
        return arrayListOf<String>().apply {
            add(OnePlusHardcodeUtils.getComDomain())
            add(OnePlusHardcodeUtils.getNetDomain())
            add(OnePlusHardcodeUtils.getInDomain())
        }
    }

    private fun getCachedSchemeWhiteList(): List<String> {
        val result: List<String>? = EasyDataStore.getList("store_scheme_whitelist", object : TypeToken<List<String>>() {}.type)
        return result ?: emptyList()
    }

    /**
     * Acts only when at least one UTM value is non-empty. A present but empty value is still put
     * into the bundle, and only missing ones are skipped.
     */
    private fun trackUtmParameters(uri: Uri) {
        val utmSource = uri.getQueryParameter("utm_source")
        val utmMedium = uri.getQueryParameter("utm_medium")
        val utmCampaign = uri.getQueryParameter("utm_campaign")

        if (!utmSource.isNullOrEmpty() || !utmMedium.isNullOrEmpty() || !utmCampaign.isNullOrEmpty()) {
            UrlAppLabelHelper.setUtmParameters(utmSource, utmMedium, utmCampaign)

            val firebase = FirebaseAnalytics.getInstance(ContextGetterUtils.getContext())
            val firebaseBundle = Bundle()
            utmSource?.let { firebaseBundle.putString("utm_source", it) }
            utmMedium?.let { firebaseBundle.putString("utm_medium", it) }
            utmCampaign?.let { firebaseBundle.putString("utm_campaign", it) }
            // Default parameters are attached to Firebase events logged after this call.
            firebase.setDefaultEventParameters(firebaseBundle)
        }
    }

    /**
     * Fire-and-forget fetch; success is handled inside requestDomainWhiteList, and an error is
     * logged by doOnError and then again by the error consumer.
     */
    fun fetchDomainWhiteList() {
        requestDomainWhiteList()
            .doOnError {
                LogUtils.info("getWhiteListDomains: ${it.message}")
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getWhiteListDomains"))
    }

    /**
     * Dispatch order: a productCode query opens product detail; otherwise a path containing
     * "/store" opens a category; otherwise the link opens in a web page. The path is lowercased
     * first, so the category code is lowercase, e.g. "/Store/Phones" gives "phones".
     */
    fun handleDeepLink(activity: Activity, uri: Uri) {
        var path = uri.path.toString()
        LogUtils.debug("UrlHelper path=$path")
        LogUtils.debug("UrlHelper uri=$uri")
        path = path.lowercase()
        if (path.isNotBlank()) {
            val productCode = uri.getQueryParameter("productCode") ?: ""
            val disproFr = uri.getQueryParameter("disproFr") ?: ""
            val position = uri.getQueryParameter("position") ?: ""
            if (productCode.isNotEmpty()) {
                ConfigManager.updateProductCode(productCode)
            }

            if (!productCode.isNullOrEmpty()) {
                val service = HTAliasRouter.getInstance().getService(IProductDetailService::class.java)
                val sourceType = ObusReportUtil.getActivityPageName(activity, "UrlHelper") + " DeepLink"
                service?.startProductDetailActivity(
                    activity, productCode, sourceType,
                    disproFr.isNotBlank(), uri.toString(), position
                )
                ReportConversionRateHelper.reportProductDetailPageStart(sourceType, productCode)
                // Returning here skips the trailing deep-link report, which every other branch
                // reaches.
                return
            } else {
                val currentPageName = ObusReportUtil.getActivityPageName(activity, "SplashActivity")
                ReportConversionRateHelper.reportHomePageStart(currentPageName)
                if (path.contains("/store")) {
                    try {
                        val parts = path.split("/store/")
                        // The text after the last "/store/" is the code. A path such as "/store"
                        // or "/stores/x" has no "/store/", so the whole path becomes the code.
                        val code = parts.getOrNull(parts.size - 1) ?: ""
                        MainActivity.startStoreActivity(activity, currentPageName)
                        val service = HTAliasRouter.getInstance().getService(ICategoryService::class.java)
                        service?.startCategoryActivity(activity, code, "deepLink")
                        ReportConversionRateHelper.reportCategoryPageStart("deepLink")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        MainActivity.startStoreActivity(activity, currentPageName)
                    }
                } else {
                    // Asia builds open the URL as is; other builds go through the store view code
                    // rewrite in openInWebView.
                    if (AppEnvironment.isAsia()) {
                        MainActivity.startStoreActivity(activity, currentPageName)
                        CommonWebActivity.openUrl(activity, uri.toString())
                    } else {
                        openInWebView(activity, uri)
                    }
                }
            }

        } else {
            LogUtils.debug("UrlHelper path=$path")
            MainActivity.startStoreActivity(activity)
        }
        ReportConversionRateHelper.reportHomePageStart(
            "deepLink", ObusReportUtil.getCurrentPageName()
        )
    }

    fun handleSchemeUrl(activity: Activity, uri: Uri) {
        // The "uri" query value is used as the intent action, e.g. a link carrying
        // uri=<action>&data=<url> launches the in-app screen registered for that action.
        val action = uri.getQueryParameter("uri")
        LogUtils.info("handleSchemeUrl action: $action")

        ReportConversionRateHelper.reportHomePageStart("deepLink", ObusReportUtil.getCurrentPageName())

        if (action.isNullOrBlank()) {
            MainActivity.startStoreActivity(activity)
            return
        }

        val data = uri.getQueryParameter("data")
        val title = uri.getQueryParameter("title")
        val tabIndex = uri.getQueryParameter("tabIndex")
        val categoryId = uri.getQueryParameter("categoryId")
        val clickId = uri.getQueryParameter("clickId")

        if (!clickId.isNullOrBlank()) {
            ImpackUtils.saveClickId(clickId)
        }

        if (action == AppActionUri.WEB.action && !data.isNullOrEmpty()) {
            // For a web action, UTM values are read from the target URL in data rather than from
            // the outer link.
            trackUtmParameters(Uri.parse(data)!!)
        } else {
            trackUtmParameters(uri)
        }

        // Clearing the component and selector and fixing the package limits resolution to this
        // app's own activities that match the action.
        Intent().apply {
            this.action = action
            component = null
            setSelector(null)
            setPackage(activity.packageName)
            putExtra("data", data)
            putExtra("title", title)
            putExtra("tabIndex", tabIndex)
            putExtra("categoryId", categoryId)

            if (action == AppActionUri.MAIN.action) {
                // A missing or non-numeric tabIndex falls back to the store tab.
                val tab = tabIndex?.toIntOrNull() ?: HomeTab.STORE.index
                MainActivity.launchActivity(
                    context = activity,
                    tabIndex = tab,
                    categoryId = categoryId,
                    sourceFrom = "deepLink"
                )
            } else {
                MainActivity.startStoreActivity(activity, "deepLink")
                try {
                    // A request code of -1 asks for no result; the SecurityException and
                    // ActivityNotFoundException catches keep a bad action from crashing, with the
                    // store screen already started.
                    activity.startActivityIfNeeded(this, -1)
                } catch (e: SecurityException) {
                    LogUtils.info("handleSchemeUrl: ${e.message}")
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            // The calling activity is finished in both branches, after the launch.
            activity.finish()
        }
    }

    fun isAllowedScheme(uri: String): Boolean {
        return synchronized(uriSchemes) { uriSchemes.any { uri.startsWith(it) } }
    }

    /**
     * The side effects run only when the observable is subscribed. Each success appends the server
     * list without removing duplicates, so repeated fetches grow the in-memory list, while the
     * store gets only the latest server list.
     */
    fun requestDomainWhiteList(): Observable<HttpMallResponse<List<String>>> {
        return RetrofitManager.getService(MainService::class.java)
            .getH5DomainWhiteList()
            .subscribeOn(Schedulers.io())
            .compose(RxFilter.commonProcessorWithoutToast())
            .compose(RxFilter.filterResponseNotNull())
            .doOnNext { response ->
                synchronized(certifiedDomains) { certifiedDomains += response.data!! }
                doAsync { EasyDataStore.putObject("store_domain_whitelist", response.data!!) }
            }
    }

    private fun refreshWhiteListIfStale() {
        // 3600000 ms is one hour. The time is stamped when the fetch starts, not when it succeeds,
        // so a failed fetch also blocks retries for an hour.
        if (System.currentTimeMillis() - lastRefreshTime > 3600000L) {
            fetchDomainWhiteList()
            lastRefreshTime = System.currentTimeMillis()
        }
    }

    fun fetchSchemeWhiteList() {
        RetrofitManager.getService(MainService::class.java)
            .getAppCommonConfig(AppServiceHelper.createParameters("configKey" to "uriWhiteConfig"))
            .subscribeOn(Schedulers.io())
            .compose(RxFilter.commonProcessorWithoutToast())
            .compose(RxFilter.filterResponseNotNull())
            .doOnNext { httpMallResponse ->
                val appConfigVO = httpMallResponse.data as AppConfigVO?
                appConfigVO?.let {
                    val uriWhiteConfig = it.configMap?.uriWhiteConfig
                    if (uriWhiteConfig != null) {
                        val schemesCopy = synchronized(uriSchemes) {
                            uriSchemes.addAll(uriWhiteConfig.split(","))
                            ArrayList(uriSchemes)
                        }
                        doAsync { EasyDataStore.putObject("store_scheme_whitelist", schemesCopy) }
                    }
                }
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getAppCommonConfigSubscribe"))
    }

    fun resolveUrl(url: String): String {
        return if (!isAllowedHttpsUrl(url)) getBaseUrl() else url
    }

    fun getCheckOrderUrl(): String {
        if (AppEnvironment.hasClientId()) {
            val currentMap = EnvironmentSwitcher.getCurrentEnvironment(AppContext.getInstance())
            val domainPrefix = currentMap?.get("name")
            return "https://www-$domainPrefix.${OnePlusHardcodeUtils.getComDomain()}/check-order?from=app"
        } else {
            return "https://${OnePlusHardcodeUtils.getWwwComDomain()}/check-order?from=app"
        }
    }

    fun getFlashSaleUrl(): String {
        // Ends with an empty activityCode value, for the caller to append the code.
        return "https://${RegionHelper.getInstance().getStoreDomain()}/flash-sale?activityCode="
    }

    fun getHowToExchangeUrl(): String {
        return "https://${RegionHelper.getInstance().getStoreDomain()}/how-to-exchange"
    }

    fun getWwwHost(): String {
        // The www host derives from the one server setting (mall.server.url).
        return AppEnvironment.getWwwHost()
    }

    fun getBaseUrl(): String {
        // No trailing slash, so callers add their own path separator.
        return "https://${RegionHelper.getInstance().getStoreDomain()}"
    }
}
