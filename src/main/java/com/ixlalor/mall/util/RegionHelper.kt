/*
 * Holds the app's single selected region, country, store and PIN code, plus the
 * region/country/store list fetched from the server. On construction it restores the list and
 * selection from EasyDataStore in a background task. A network fetch then replaces the list, picks
 * a selection automatically or from the system locale when none exists, and re-points the
 * selection at the fresh objects. Explicit selection goes through setRegion or
 * setRegionWithCallback, which persist the choice, refresh cookies, request a token and local
 * strings, then apply the language, relaunching the app when the region changes. Writes to the
 * list and selection are guarded by synchronized(regions), and the getters fall back to defaults
 * derived from Dispatcher appType and the system locale.
 */
package com.ixlalor.mall.util

import android.content.Context
import android.content.Intent
import android.location.Address
import com.google.gson.reflect.TypeToken
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.bean.CountryResponse
import com.heytap.store.base.core.bean.HttpMallResponse
import com.heytap.store.base.core.bean.RegionResponse
import com.heytap.store.base.core.bean.StoreResponse
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rx.RxFilter
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.runOnThreadPool
import com.heytap.store.base.core.widget.resources.LanguageHelper
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.LogUtils
import com.ixlalor.mall.context.AppContext
import com.ixlalor.mall.context.initializer.WebViewInitializer
import com.ixlalor.mall.network.helper.AccessTokenHelper
import com.ixlalor.mall.network.service.AddressService
import com.ixlalor.mall.view.MainActivity
import com.ixlalor.store.datareport.obus.OBusSdkUtils
import com.ixlalor.store.datastore.EasyDataStore
import com.ixlalor.store.dispatcher.Dispatcher
import io.reactivex.Observable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import kotlin.LazyThreadSafetyMode
import java.util.Locale

/**
 * The private constructor leaves getInstance as the only way to obtain the shared instance.
 */
class RegionHelper private constructor() {

    /**
     * 当前选中的地区（如 Europe、Asia）
     */
    @Volatile
    private var region: String? = null

    /**
     * 当前选中的国家
     */
    @Volatile
    private var country: CountryResponse? = null

    /**
     * 当前选中的门店
     */
    @Volatile
    private var store: StoreResponse? = null

    /**
     * 缓存的国家/语言数据列表
     */
    private val regions = ArrayList<RegionResponse>()

    /**
     * 邮编号（PIN Code）
     */
    @Volatile
    private var pinCode = ""

    /**
     * 初始化：从本地缓存恢复缓存的数据（区域、国家/门店、邮编）
     */
    init {
        // Restoring runs on a thread pool, so the selection may still be null right after
        // construction and the getters return their defaults until then.
        loadFromCache()
    }

    companion object {
        /**
         * SYNCHRONIZED lazy creates at most one instance even when the first calls race on several
         * threads.
         */
        private val sInstance: RegionHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RegionHelper()
        }

        fun getInstance(): RegionHelper {
            return sInstance
        }
    }

    /**
     * 保存地区选择：在线程池中写入本地缓存
     */
    private fun saveSelectionToStore() {
        // A null region is stored as an empty string, which getRegion, isEurope and isNorthAmerica
        // treat as unset through ifEmpty.
        EasyDataStore.putString("region", region ?: "")
        // Nothing is written when country is null, and the store is only written together with a
        // non-null country.
        country?.let {
            EasyDataStore.putObject("country", it)
            store?.let { store -> EasyDataStore.putObject("store", store) }
        }
    }

    private fun applyRegionLanguage(
        mContext: Context, isRefreshToken: Boolean,
        previousRegion: String, nextRegion: String,
        nextStore: StoreResponse,
        nextCountry: CountryResponse
    ) {
        val nextCountryCode = nextCountry.countryCode
        // A store without a languageCode falls back to English, so a store with languageCode null
        // in country DE yields Locale("en", "DE").
        val nextLanguageCode = nextStore.languageCode ?: "en"
        // The relaunch path is taken only when the region actually changed and a token refresh was
        // requested. For example, Europe to Asia relaunches, while a store change inside Europe
        // applies the locale in place.
        if (nextRegion != previousRegion && isRefreshToken) {
            // 地区发生变化时重新加载 Token 并重启应用
            OBusSdkUtils.reset()
            // The cached token is reloaded before relaunching, so the restarted app uses the token
            // matching the new region.
            AccessTokenHelper.getInstance().reloadCachedToken()
            LanguageHelper.applyLanguageAndRelaunchApp(mContext, Locale(nextLanguageCode, nextCountryCode))
        } else {
            val locale = LanguageHelper.getCurrentLocale()
            // The tips-hiding event is sent only when the running locale already equals the target
            // language and country, and the comparison happens before applyLanguage runs.
            if (nextLanguageCode == locale.language && locale.country == nextCountryCode) {
                // 语言与国家一致时隐藏国家提示
                RxBus.get().sendEvent("rx_event_hide_country_tips", Any())
            }
            LanguageHelper.applyLanguage(
                mContext,
                Locale(nextLanguageCode, nextCountryCode),
                MainActivity::class.java
            )
            WebViewInitializer.onLanguageChanged()
        }
        // This runs after both branches, whether or not the app is relaunched.
        OpMemberInitHelper.init(mContext)
    }

    /**
     * Uses the current region, country code and store view code to find the matching fresh objects
     * in a new response. When no match exists, the old objects are kept unchanged.
     */
    private fun loadCountryInfo(response: HttpMallResponse<*>) {
        val regionResponse = (response.data as List<RegionResponse>?)?.find { it.region == region }
        val targetCountry = regionResponse?.countries?.find { it.countryCode == country?.countryCode }
        if (targetCountry != null) {
            country = targetCountry
        }
        // Searches the stores of the country possibly just replaced above, so a refreshed country
        // supplies refreshed stores.
        val targetStore = country?.store?.find { it.storeViewCode == store?.storeViewCode }
        if (targetStore != null) {
            store = targetStore
        }
    }

    /**
     * 按国家和门店应用默认语言
     */
    private fun saveCountryLanguagesDefault(country: CountryResponse?, store: StoreResponse?) {
        // Both values are required. A missing country or store leaves the language untouched.
        if (country != null && store != null) {
            val languageCode = store.languageCode ?: "en"
            val defaultLocale = Locale(languageCode, country.countryCode)
            LanguageHelper.applyLanguage(AppContext.getInstance(), defaultLocale, Intent(), false)
        }
    }

    private fun getCountryLanguageFromCache(): List<RegionResponse> {
        val type = object : TypeToken<List<RegionResponse>>(){}.type
        // A cache miss yields an empty list, which loadFromCache then adds nothing from.
        return EasyDataStore.getList("country_language", type) ?: emptyList()
    }

    /**
     * 处理获取国家信息的异常
     */
    private fun logCountryLanguageError(e: Throwable) {
        LogUtils.log("getCountryLanguages error: ${e.message}")
    }

    /**
     * 获取默认地区下的第一个国家
     */
    private fun getCountryByRegion(): CountryResponse? {
        // Returns null when the list is empty, when no region has the default name, or when that
        // region has no countries.
        return regions.find { it.region == getDefaultRegionName() }?.countries?.firstOrNull()
    }

    /**
     * 获取默认国家
     */
    private fun getDefaultCountryCode(): String = when {
        // appType 0 maps to IN and 2 maps to MY. Any other appType depends on isNorthAmerica,
        // which uses the selected region or, when none is set, getDefaultRegionName.
        Dispatcher.getDispatcher().appType == 0 -> {
            "IN"
        }
        Dispatcher.getDispatcher().appType == 2 -> {
            "MY"
        }
        isNorthAmerica() -> {
            "US"
        }
        else -> "GB"
    }

    /**
     * 获取默认区域名
     */
    private fun getDefaultRegionName(): String {
        val systemLocale = LanguageHelper.getSystemLocale()
        return when {
            Dispatcher.getDispatcher().appType == 0 -> {
                "Asia"
            }
            Dispatcher.getDispatcher().appType == 2 -> {
                "Asia-Pacific"
            }
            // North America is chosen when SysRegionUtils.isUsRegion() is true or the system
            // locale country is CA, US or MX. For example, a system locale of es_MX gives "North
            // America".
            SysRegionUtils.isUsRegion() || (systemLocale.country == "CA"
                    || systemLocale.country == "US" || systemLocale.country == "MX") -> {
                // 系统地区属于北美（加拿大、美国、墨西哥）
                "North America"
            }
            else -> "Europe"
        }
    }

    /**
     * 获取默认门店信息
     */
    private fun getDefaultStore(): StoreResponse? {
        // Returns the first store of the first country in the default region, or null at any empty
        // step.
        return getCountryByRegion()?.store?.firstOrNull()
    }

    /**
     * 获取默认门店代码（小写）
     */
    private fun getDefaultStoreViewCodeLower(): String = when {
        // Mirrors getDefaultCountryCode but in lowercase, and the fallback is "uk" rather than
        // "gb".
        Dispatcher.getDispatcher().appType == 0 -> {
            "in"
        }
        Dispatcher.getDispatcher().appType == 2 -> {
            "my"
        }
        isNorthAmerica() -> {
            "us"
        }
        else -> "uk"
    }

    /**
     * 初始化：从本地缓存恢复缓存的数据（区域、国家/门店、邮编）
     */
    private fun loadFromCache() {
        // All store reads happen off the caller's thread, and only the assignments are locked.
        runOnThreadPool {
            val cachedRegions = getCountryLanguageFromCache()
            val cachedRegion = EasyDataStore.getString("region")
            val cachedCountry = EasyDataStore.getObject("country", CountryResponse::class.java)
            val cachedStore = EasyDataStore.getObject("store", StoreResponse::class.java)
            synchronized(regions) {
                // Cached values never replace a list or a selection set while restoring.
                if (regions.isEmpty()) regions.addAll(cachedRegions)
                // All three fields are restored together and only when all three are unset. A
                // partial selection made earlier keeps every cached value out.
                if (region == null && country == null && store == null) {
                    region = cachedRegion
                    country = cachedCountry
                    store = cachedStore
                }
            }
            // A missing key falls back to an empty PIN code.
            pinCode = EasyDataStore.getString("pinCode", "") ?: ""
        }
    }

    private fun fetchTokenAndApplyRegion(
        mContext: Context, isRefreshToken: Boolean,
        nextRegion: String, previousRegion: String,
        nextStore: StoreResponse,
        nextCountry: CountryResponse,
        callback: ((String) -> Unit)?
    ) {
        // The token request runs on the io scheduler and then switches to the local-strings
        // request. No observeOn is applied, so applyRegionLanguage and the callback run on
        // whichever thread emits.
        AccessTokenHelper.getInstance().requestAccessToken()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // do nothing
            }
            .flatMap {
                // 加载本地需要使用的字符串
                LocalStringUtil.getInstance().requestLocalStrings()
            }
            .doOnNext {
                // 更新应用语言
                applyRegionLanguage(mContext, isRefreshToken, previousRegion, nextRegion, nextStore, nextCountry)
                // Runs for each item the local-strings request emits, reporting SUCCESS after the
                // language is applied.
                callback?.invoke("SUCCESS")
            }
            .doOnError {
                // 更新应用语言
                applyRegionLanguage(mContext, isRefreshToken, previousRegion, nextRegion, nextStore, nextCountry)
                // On a failure of either request the language is still applied, and the callback
                // receives ERROR instead.
                callback?.invoke("ERROR")
            }
            .doFinally {
                // doFinally runs after completion, error or disposal, so SDK initialisation
                // happens regardless of the outcome.
                SdkLazyInitHelper.initialize(mContext)
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getAccessToken"))
    }

    private fun onRegionsReceived(response: HttpMallResponse<List<RegionResponse>>) {
        synchronized(regions) {
            regions.clear()
            // The non-null assertion relies on fetchRegionListObservable having filtered out
            // responses with null or empty data.
            regions.addAll(response.data!!)
        }

        // 单一国家下，直接缓存国家信息
        autoSelectSingleRegion()

        // 判断是否存在国家信息
        if (!hasSelection()) {
            // 获取默认地区
            selectDefaultRegion()
        }

        // 缓存国家信息
        runOnThreadPool {
            // The raw response list is cached for the next cold start, where
            // getCountryLanguageFromCache reads it back.
            EasyDataStore.putObject("country_language", response.data!!)
        }

        // Runs last, so a selection restored from the cache, or chosen above, ends up pointing at
        // objects from this response.
        loadCountryInfo(response)
    }

    /**
     * 单一国家下，直接选中该地区、国家和门店
     *
     * 处理规则：
     * 1、存在多个地区的情况下，跳过
     * 2、地区下没有国家或存在多个国家的情况下，跳过
     * 3、国家下没有门店或存在多个门店的情况下，跳过
     * 4、仅单个地区、国家和门店，则直接设置为当前地区
     */
    private fun autoSelectSingleRegion() {
        // The list is non-empty here because empty responses are filtered out upstream, so
        // regions[0] exists once size is at most one.
        if (regions.size > 1) return
        if (regions[0].countries.isNullOrEmpty() || regions[0].countries!!.size > 1) return
        if (regions[0].countries!![0].store.isNullOrEmpty() || regions[0].countries!![0].store!!.size > 1) return

        // This goes through the full setRegion path with a token refresh. For example, a cached
        // region of Europe against a sole region of Asia triggers a relaunch.
        setRegionWithCallback(
            AppContext.getInstance(),
            regions[0].region.orEmpty(),
            regions[0].countries!![0].store!![0],
            regions[0].countries!![0],
            null
        )
    }

    /**
     * 保存用户选择的地区、国家和门店，仅更新本地缓存和 cookie，而不进行语言资源的更新
     */
    private fun saveSelection(region: String, country: CountryResponse, store: StoreResponse) {
        // 记录用户选择的地区、国家和门店
        synchronized(regions) {
            // Uses the same lock as loadFromCache, so a late cache restore cannot overwrite this
            // selection halfway through.
            this.region = region
            this.country = country
            this.store = store
        }

        runOnThreadPool {
            // Persistence and the cookie refresh run off the caller's thread, after the in-memory
            // fields already hold the new values.
            persistSelectionAsync(region, country, store)
        }

        // 设置上报参数
        AnalyticsHelper.setUserProperty("country_code", this.store?.storeViewCode ?: getDefaultStoreViewCodeLower())
    }

    private fun persistSelectionAsync(region: String, country: CountryResponse, store: StoreResponse) {
        EasyDataStore.putString("region", region)
        EasyDataStore.putObject("country", country)
        EasyDataStore.putObject("store", store)

        // Cookies are refreshed only after the new region, country and store have been written.
        CookieHelper.refreshAllCookies()
    }

    /**
     * 自动选择国家：
     * 1、通过系统地区获取
     *    2、若地区能通过当前系统所在国家获取，则选中地区
     *    3、若不能获取，则继续判断
     * 4、默认选指定地区（根据当前所在地区获取）
     */
    private fun selectDefaultRegion() {
        // 系统语言
        val locale = LanguageHelper.getSystemLocale()
        // The store is matched by the system language, falling back to the country's first store.
        val language = locale.language
        val systemCountry = locale.country

        // 根据系统所在国家选择地区
        val targetRegion = regions.find { region ->
            region.countries.orEmpty().any { country -> country.countryCode == systemCountry }
        }

        // 根据语言将国家关联的门店写入缓存
        if (targetRegion != null) {
            // For example, with a system locale of fr_BE and a BE country having stores in nl and
            // fr, the fr store is chosen.
            val targetCountry = targetRegion.countries?.find { country -> country.countryCode == systemCountry }
            synchronized(regions) {
                this.region = targetRegion.region
                this.country = targetCountry
                this.store = targetCountry?.store?.find { store -> store.language == language }
                    ?: targetCountry?.store?.firstOrNull()
            }
            // Applies the locale of the chosen store, or does nothing when the matched country has
            // no store.
            saveCountryLanguagesDefault(targetCountry, this.store)
            runOnThreadPool {
                saveSelectionToStore()
            }
        }
        // 若系统默认获取所在的国家为空
        // 则采取区域获取形式
        if (this.country == null) {
            val defaultRegion = regions.find { it.region == getDefaultRegionName() }
            if (defaultRegion != null) {
                val defaultCountry = defaultRegion.countries?.firstOrNull()
                saveCountryLanguagesDefault(defaultCountry, defaultCountry?.store?.firstOrNull())
            }
        }
    }

    /**
     * 更新地区信息
     */
    fun applyRegionSelection(
        context: Context,
        region: String,
        store: StoreResponse,
        country: CountryResponse
    ) {
        // Unlike setRegion, this path requests no token and never relaunches. It saves the
        // selection and applies the locale directly.
        val defaultLanguage = store.languageCode ?: "en"
        val defaultLocale = Locale(defaultLanguage, country.countryCode)

        saveSelection(region, country, store)
        LanguageHelper.applyLanguage(context, defaultLocale, Intent(), false)
    }

    /**
     * 是否在同一个国家
     */
    fun checkAddressCountry(address: Address, callback: (Boolean) -> Unit) {
        // Compares against getCountryCode, which falls back to a default code, and calls the
        // callback synchronously.
        callback(getCountryCode() == address.countryCode)
    }

    /**
     * 设置邮编号（PIN Code）
     */
    fun setPinCode(pinCode: String) {
        // Blank input is ignored, so the previous PIN code stays in memory and in the store.
        if (pinCode.isBlank()) return
        this.pinCode = pinCode

        runOnThreadPool {
            savePinCode(pinCode)
        }
    }

    private fun savePinCode(pinCode: String) {
        EasyDataStore.putString("pinCode", pinCode)
    }

    /**
     * 获取地区、国家和语言列表
     */
    fun fetchRegionList() {
        // Failures are logged here and then printed again by the errorPrint consumer.
        fetchRegionListObservable()
            .doOnError { e -> logCountryLanguageError(e) }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getCountryLanguages"))
    }

    /**
     * 返回当前国家对应的 cookie 域名列表
     */
    fun getCookieDomains(): List<String> {
        // 优先使用已选国家的 cookie 域名
        country?.cookieDomain?.let { return it }
        // 未选国家时查找默认国家的 cookie 域名
        return getCountryByRegion()?.cookieDomain ?: emptyList()
    }

    /**
     * 返回当前国家代码（两位）
     * 如 GB、US、IN
     */
    fun getCountryCode(): String = country?.countryCode ?: getDefaultCountryCode()

    /**
     * 返回当前国家旗帜图片 URL
     */
    fun getCountryImgUrl(): String? = country?.countryImgUrl

    /**
     * 返回当前国家名称
     */
    fun getCountryName(): String = store?.countryName ?: getDefaultStore()?.countryName ?: ""

    /**
     * 返回当前邮编号
     */
    fun getPinCode(): String = pinCode

    /**
     * 返回当前地区
     */
    fun getRegion(): String {
        // Empty or null falls back to the default region name. For example, a restored "" with
        // appType 0 gives "Asia".
        return region?.ifEmpty { null } ?: getDefaultRegionName()
    }

    /**
     * 返回当前选择的门店
     */
    fun getStore(): StoreResponse? = store

    /**
     * 返回当前门店的跳转 Domain
     */
    fun getStoreDomain(): String = store?.storeDomain ?: getDefaultStore()?.storeDomain ?: ""

    /**
     * 返回当前门店的 StoreViewCode
     */
    fun getStoreViewCode(): String = store?.storeViewCode ?: getDefaultStoreViewCodeLower()

    /**
     * 返回国家/语言数据列表
     */
    fun getRegions() = regions

    /**
     * 返回是否已加载过区域数据
     */
    fun hasRegions() = regions.isNotEmpty()

    /**
     * 返回用户是否已选择过国家和门店
     */
    fun hasSelection(): Boolean = country != null && store != null

    /**
     * 返回是否为欧洲
     */
    fun isEurope(): Boolean {
        // Applies the same fallback as getRegion before comparing against "Europe".
        return (region?.ifEmpty { null } ?: getDefaultRegionName()) == "Europe"
    }

    /**
     * 返回是否为印度
     */
    fun isIndia(): Boolean {
        // There is no default fallback here, so an unset country returns false even when the
        // default code would be IN.
        return country?.countryCode == "IN"
    }

    /**
     * 返回是否为意大利
     */
    fun isItaly(): Boolean {
        return country?.countryCode == "IT"
    }

    /**
     * 返回是否为北美
     */
    fun isNorthAmerica(): Boolean {
        // Used by the default-code helpers, so with appType other than 0 or 2 and no region, the
        // system locale decides the "US"/"us" defaults.
        return (region?.ifEmpty { null } ?: getDefaultRegionName()) == "North America"
    }

    /**
     * 判断指定 StoreViewCode 是否存在于缓存数据中
     */
    fun hasStoreViewCode(storeViewCode: String): Boolean {
        // An empty code returns false without scanning, and otherwise every store of every country
        // is checked without taking the lock.
        if (storeViewCode.isNotEmpty()) {
            regions.forEach { region ->
                region.countries?.forEach { country ->
                    country.store?.forEach {
                        if (storeViewCode == it.storeViewCode) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * 请求地区、国家和语言列表，并更新缓存
     */
    fun fetchRegionListObservable(): Observable<HttpMallResponse<List<RegionResponse>>> {
        // The observable is cold, so each subscription issues a new request. Only responses with
        // non-empty data pass the filter and reach onRegionsReceived.
        return RetrofitManager.create(AddressService::class.java)
            .getCountryLanguage()
            .subscribeOn(Schedulers.io())
            .compose(RxFilter.commonProcessorWithoutToast())
            .compose(RxFilter.filterResponseNotNull())
            .filter { response -> response.data!!.isNotEmpty() }
            .doOnNext { response -> onRegionsReceived(response) }
    }

    /**
     * 更新地区信息并刷新语言资源
     */
    fun setRegion(context: Context, region: String, store: StoreResponse, country: CountryResponse) {
        // Always requests a token refresh, so a change of region relaunches the app.
        setRegionInternal(context, true, region, store, country, null)
    }

    /**
     * 带回调的 setRegion，更新完成后回调结果状态
     */
    fun setRegionWithCallback(
        context: Context,
        region: String,
        store: StoreResponse,
        country: CountryResponse,
        callback: ((String) -> Unit)?
    ) {
        // Behaves like setRegion but reports SUCCESS or ERROR through the callback once the token
        // and strings requests settle.
        setRegionInternal(context, true, region, store, country, callback)
    }

    /**
     * 内部实现：保存选择并按需刷新 Token 和语言资源
     */
    fun setRegionInternal(context: Context, isRefreshToken: Boolean, region: String, store: StoreResponse, country: CountryResponse, callback: ((String) -> Unit)?) {
       // The previous region is captured before saveSelection overwrites it. Without this, the
       // comparison in applyRegionLanguage would always see equal regions and never relaunch.
       val previousRegion = this.region?.ifEmpty { null } ?: getDefaultRegionName()
        // 更新默认地区缓存数据
        saveSelection(region, country, store)
        // 刷新 Token 后更新语言资源
        fetchTokenAndApplyRegion(context, isRefreshToken, region, previousRegion, store, country, callback)
    }
}
