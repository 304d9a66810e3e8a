/*
 * Gives other modules one entry point, registered under the "/service/appService" route, to
 * app-level features: region and store checks, device identifiers, request parameters, access
 * tokens, sharing, permissions, dialogs, screen navigation and key-value caches. The class holds
 * no fields, and nearly every method hands its arguments straight to a helper or singleton and
 * returns the result, so threading and side effects come from those helpers. Only a few methods
 * add logic of their own: choosing URLs and hosts by region or build, turning null identifiers
 * into empty strings, requesting permission and then locating with the result sent to a callback,
 * checking conditions before showing dialogs or screens, and converting a base-core action into
 * the mall's own action type. Because the class implements two IAppService interfaces, each
 * override here may be reached through either of them.
 */
package com.ixlalor.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Address
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.activity.ComponentActivity

import com.heytap.login.LocalUser
import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.bean.ActionResponse
import com.heytap.store.base.core.bean.CountryResponse
import com.heytap.store.base.core.bean.IBindInfo
import com.heytap.store.base.core.bean.RegionResponse
import com.heytap.store.base.core.bean.ShareEntity
import com.heytap.store.base.core.bean.StoreResponse
import com.heytap.store.base.core.bean.TokenResponse
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.platform.htrouter.facade.annotations.Route
import com.heytap.store.platform.riskcontrol.StoreRiskTokenCallBack
import com.heytap.store.platform.tools.IntentUtils
import com.heytap.user.UserServiceHelper
import com.ixlalor.app.service.IAppService
import com.ixlalor.app.service.response.LocalStringResponse
import com.ixlalor.mall.AppEnvironment
import com.ixlalor.mall.config.BuildConfig
import com.ixlalor.mall.network.helper.AccessTokenHelper
import com.ixlalor.mall.network.helper.BindDeviceHelper
import com.ixlalor.mall.network.helper.HttpParameterHelper
import com.ixlalor.mall.network.response.action
import com.ixlalor.mall.productdetail.helper.ConfigDataHelper
import com.ixlalor.mall.productdetail.utils.PriceUtil
import com.ixlalor.mall.store.helper.DataCacheHelper
import com.ixlalor.mall.util.AppVersionHelper
import com.ixlalor.mall.util.CameraUtils
import com.ixlalor.mall.util.CookieHelper
import com.ixlalor.mall.util.DeviceUtils
import com.ixlalor.mall.util.DownloadUtils
import com.ixlalor.mall.util.GooglePlayVersionHelper
import com.ixlalor.mall.util.GoogleReviewAppHelper
import com.ixlalor.mall.util.ImpackUtils
import com.ixlalor.mall.util.LocalStringUtil
import com.ixlalor.mall.util.LocationUtils
import com.ixlalor.mall.util.ObusReportUtil
import com.ixlalor.mall.util.OnePlusHardcodeUtils
import com.ixlalor.mall.util.OnePlusLoadingHelper
import com.ixlalor.mall.util.PermissionUtil
import com.ixlalor.mall.util.RegionHelper
import com.ixlalor.mall.util.RiskControlUtils
import com.ixlalor.mall.util.ShareUtils
import com.ixlalor.mall.util.ShopCartHelper
import com.ixlalor.mall.util.SystemShareHelper
import com.ixlalor.mall.util.showAddCartToast
import com.ixlalor.mall.util.showBottomCenterToast
import com.ixlalor.mall.util.showCouponResultToast
import com.ixlalor.mall.util.showToast
import com.ixlalor.mall.util.UrlHelper
import com.ixlalor.mall.view.GeneralLeftRightConfirmDialog
import com.ixlalor.mall.view.MainActivity
import com.ixlalor.mall.view.address.AddAddressActivity
import com.ixlalor.mall.view.address.AddressDialogUtil
import com.ixlalor.mall.view.messageNotifacation.CustomMessageDialog
import com.ixlalor.mall.view.messageNotifacation.EACustomMessageDialog
import com.ixlalor.mall.view.popupWindow.ChooseRegionPopupWindow
import com.ixlalor.membership.sdk.utils.StdIDUtils
import com.ixlalor.message.MessageServiceHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.account.CountryRegionActivity
import com.ixlalor.store.datastore.EasyDataStore
import com.ixlalor.store.dispatcher.Dispatcher
import com.ixlalor.store.message.helper.MessageHelper
import com.ixlalor.store.react.checkout.CheckoutReactActivity
import com.ixlalor.store.react.orderlist.OrderListReactActivity
import com.ixlalor.store.react.productdetail.ProductDetailReactActivity
import com.ixlalor.store.react.shopcart.ShopCartReactActivity

import io.reactivex.Observable

import okhttp3.RequestBody

/**
 * 供其他模块使用的公共方法
 */
@Route(path = "/service/appService")
class AppServiceImpl : IAppService, com.heytap.store.base.core.service.IAppService {

    /**
     * The gateway address is read from OnePlusHardcodeUtils.getGatewayUrl, while baseUrl() further
     * down picks its API address through a separate check on build and region.
     */
    override fun getBasexApiUrl(): String {
        return OnePlusHardcodeUtils.getGatewayUrl()
    }

    override fun showBottomToast(tips: String) {
        showBottomCenterToast(tips)
    }

    override fun showDefaultToast(msg: String, isLong: Boolean) {
        showToast(msg, isLong)
    }

    /**
     * The flag is passed on unchanged, and BindDeviceHelper.checkBindDevice decides what it
     * changes; the return only passes on Unit.
     */
    override fun bindDevice(needDeterminingLoginStatus: Boolean) {
        return BindDeviceHelper.getInstance().checkBindDevice(needDeterminingLoginStatus)
    }

    override fun getPackageName(): String {
        return AppEnvironment.getPackageName()
    }

    override fun formatPriceAndCurrencySymbol(
        price: String?,
        currencySymbol: String?
    ): String {
        return PriceUtil.formatPrice(price, currencySymbol)
    }

    override fun getIMEI(context: Context): String {
        // A null IMEI from DeviceUtils becomes "", so callers get an empty string and never null
        // and should test with isEmpty rather than a null check.
        return DeviceUtils.getImei(context)?:""
    }

    override fun getSignedIMEI(context: Context): String {
        return DeviceUtils.getSignedImei(context)
    }

    override fun getUUid(context: Context): String {
        return DeviceUtils.getUniqueId(context)
    }

    override fun getSN(): String {
        // Same null-to-"" mapping as getIMEI. The encrypted and signed SN getters below return
        // DeviceUtils values directly, without this fallback.
        return DeviceUtils.deviceSn?:""
    }

    override fun getAESEncryptedSN(): String {
        return DeviceUtils.encryptedDeviceSn
    }

    override fun getSignedSN(): String {
        return DeviceUtils.rsaEncryptedSn
    }

    override fun isDebug(): Boolean {
        return AppEnvironment.isDebug()
    }

    override fun getBindDeviceBaseUrl(): String {
        // In debug builds the region decides, with North America checked before India and every
        // other region falling to the EU constant; for example, a debug build where both isNa and
        // isInIndian return true gets BIND_DEVICE_BASE_URL_NA. Outside debug the result is
        // whatever BindDeviceHelper.getSecretKey returns, not a BuildConfig constant.
        return if (AppEnvironment.isDebug()) {
            when {
                isNa() -> BuildConfig.BIND_DEVICE_BASE_URL_NA
                isInIndian() -> BuildConfig.BIND_DEVICE_BASE_URL
                else -> BuildConfig.BIND_DEVICE_BASE_URL_EU
            }
        } else {
            BindDeviceHelper.getInstance().getSecretKey()
        }
    }

    override fun unBindDevice() {
        BindDeviceHelper.getInstance().unBindDevice()
    }

    /**
     * This check and the three after it call the RegionHelper singleton on each call, so each
     * result follows the region stored there at that moment and nothing is cached in this class.
     */
    override fun isInIndian(): Boolean {
        return RegionHelper.getInstance().isIndia()
    }

    override fun isNa(): Boolean {
        return RegionHelper.getInstance().isNorthAmerica()
    }

    override fun isInItaly(): Boolean {
        return RegionHelper.getInstance().isItaly()
    }

    override fun isEurope(): Boolean {
        return RegionHelper.getInstance().isEurope()
    }

    override fun getIndiaTradeInUrl(): String {
        return UrlHelper.instance.getHowToExchangeUrl()
    }

    /**
     * 关闭当前的activity页面
     */
    override fun finishActivity() {
        // Finishes only the activity that AppServiceHelper reports as current; when it reports
        // none, the ?. call does nothing.
        AppServiceHelper.getCurrentActivity()?.finish()
    }

    override fun isTest(): Boolean {
        return AppEnvironment.isTest()
    }

    /**
     * The parameter builders come in three forms: this default request body, the same defaults as
     * a JSON string, and defaults plus business pairs.
     */
    override fun createDefaultParameters(): RequestBody {
        return HttpParameterHelper.buildRequestBody()
    }

    override fun createDefaultParametersString(): String {
        return HttpParameterHelper.buildJsonParams()
    }

    override fun createParameters(vararg businessPair: Pair<String, Any>): RequestBody {
        // The spread operator passes the vararg on as separate arguments, so a call with no pairs
        // passes an empty array rather than null.
        return HttpParameterHelper.buildBusinessRequestBody(*businessPair)
    }

    override fun isProductionReleaseEnvironment(): Boolean {
        return AppEnvironment.isProductionRelease()
    }

    /**
     * The answer reaches the callback from GooglePlayVersionHelper.checkForUpdate; handing an
     * activity to the helper is the separate job of startGooglePlayUpdate.
     */
    override fun isAvailableGooglePlay(callback: (Boolean) -> Unit) {
        GooglePlayVersionHelper.instance
            .checkForUpdate(callback)
    }

    override fun startGooglePlayUpdate(activity: ComponentActivity) {
        GooglePlayVersionHelper.instance.onActivityAttached(activity)
    }

    override fun handleSchemeUrl(
        activity: Activity,
        uri: Uri
    ) {
        UrlHelper.instance.handleSchemeUrl(activity, uri)
    }

    override fun handleOnePlusVersionException() {
        // Despite the exception-related name, this only starts AppVersionHelper's version check.
        AppVersionHelper.getInstance().startVersionCheck()
    }

    override fun showNewVersionDialog(isSkip: Boolean) {
        AppVersionHelper.getInstance()
            .showUpdateDialog(isSkip)
    }

    override fun showSystemShareDialog(
        context: Context,
        share: ShareEntity
    ) {
        // A new SystemShareHelper is created for every call rather than reused.
        SystemShareHelper().share(context, share)
    }

    override fun jumpToGoogleMarket(context: Context) {
        ShareUtils.openMarket(context)
    }

    override fun launchWhatsAppWithOnePlus(context: Context, url: String) {
        ShareUtils.openWhatsAppUrl(context, url)
    }

    override fun onEvent(event: String, params: Map<String, String>) {
        // The two onEvent overloads send events to different places: string-only parameters go to
        // AnalyticsHelper, while grouped events with nullable Any parameters go to the Dispatcher.
        AnalyticsHelper.onEvent(event, params)
    }

    override fun onEvent(
        eventGroup: String,
        eventId: String,
        params: Map<String, Any>?
    ) {
        Dispatcher.getDispatcher().onEvent(eventGroup, eventId, params)
    }

    override fun showAddressDialog(context: Context, callback: (String) -> Unit) {
        // The selected address reaches the caller only through the callback; the other
        // showAddressDialog overloads further down pass no callback.
        AddressDialogUtil.showSelectAddressDialog(context, callback)
    }

    override fun getFCMToken(): String {
        return MessageHelper.getInstance().fcmToken
    }

    override fun showGoogleAppReview() {
        // The review request is always tagged with the H5 source type, whichever caller uses it.
        GoogleReviewAppHelper.requestShowReview(GoogleReviewAppHelper.ReviewSourceType.H5)
    }

    override fun getLocalString(): LocalStringResponse {
        return LocalStringUtil.getInstance().localString
    }

    override fun deviceFingerprint(callBack: StoreRiskTokenCallBack?) {
        RiskControlUtils.getToken(callBack)
    }

    override fun openCameraStatementDialog(context: Context?) {
        CameraUtils.showPermissionsDialog(context)
    }

    override fun isAccessTokenExpired(): Boolean {
        return AccessTokenHelper.isTokenExpired()
    }

    override fun getAccessToken(): String {
        return AccessTokenHelper.getAccessToken()
    }

    override fun getAccessTokenFromApi(): Observable<TokenResponse> {
        return AccessTokenHelper.getInstance().requestAccessToken()
    }

    override fun getAccessTokenFromCache(): TokenResponse? {
        return AccessTokenHelper.getInstance().readCachedToken()
    }

    override fun downloadImage(
        imgUrl: String,
        callback: (Boolean) -> Unit
    ) {
        DownloadUtils.downloadImage(imgUrl, callback)
    }

    override fun showArticleShareDialog(
        context: Context,
        share: ShareEntity
    ) {
        // Wrapped in runOnUiThread so a caller on a background thread can still open the dialog;
        // the platform share methods below make no such switch and run on the caller's thread.
        runOnUiThread {
            ShareUtils.shareViaDialog(context, share)
        }
    }

    override fun shareFacebook(
        context: Context,
        entity: ShareEntity
    ) {
        // The context argument is not passed on for Facebook, Twitter and WhatsApp, so ShareUtils
        // receives only the entity; the Instagram variant below passes both.
        ShareUtils.shareToFacebook(entity)
    }

    override fun shareTwitter(
        context: Context,
        entity: ShareEntity
    ) {
        ShareUtils.shareViaTwitter(entity)
    }

    override fun shareWhatsApp(
        context: Context,
        entity: ShareEntity
    ) {
        ShareUtils.shareViaWhatsApp(entity)
    }

    override fun shareInstagram(
        context: Context,
        entity: ShareEntity
    ) {
        ShareUtils.shareInstagram(context, entity)
    }

    override fun currentPinCode(): String {
        return RegionHelper.getInstance().getPinCode()
    }

    override fun isUriCertified(url: String): Boolean {
        // isUriCertified only asks UrlHelper whether the scheme is allowed, while getCertifiedUrl
        // hands back UrlHelper's resolved form of the URL; the two can be used separately.
        return UrlHelper.instance
            .isAllowedScheme(url)
    }

    override fun getCertifiedUrl(url: String): String {
        return UrlHelper.instance.resolveUrl(url)
    }

    override fun isApStoreApp(): Boolean {
        // This and isIndiaStoreApp answer from AppEnvironment's build-level checks (isMalaysia and
        // isAsia) and not from the region stored in RegionHelper.
        return AppEnvironment.isMalaysia()
    }

    override fun isIndiaStoreApp(): Boolean {
        return AppEnvironment.isAsia()
    }

    override fun getCurrentCountryCode(): String {
        return RegionHelper.getInstance().getCountryCode()
    }

    override fun getStoreViewCode(): String {
        return RegionHelper.getInstance().getStoreViewCode()
    }

    override fun getCurrentCountryName(): String {
        return RegionHelper.getInstance().getCountryName()
    }

    override fun isCountryRegionSelected(): Boolean {
        // Reports whether RegionHelper holds a selection; the getters for country code, name,
        // store view code and domain read that same stored selection.
        return RegionHelper.getInstance().hasSelection()
    }

    override fun getVisitorId(): String {
        // The visitor id is the shopping cart's frontend id from ShopCartHelper.
        return ShopCartHelper.getInstance().getFrontendId()
    }

    override fun isRNHotRefreshTest(): Boolean {
        return AppEnvironment.isRnHotRefreshTest()
    }

    override fun isUseLocalAssetsBundle(): Boolean {
        return AppEnvironment.isUseLocalAssetsBundle()
    }

    override fun getDefaultStoreViewCode(): String {
        // The default code comes from ConfigDataHelper.getRegionCode and does not depend on the
        // stored selection returned by getStoreViewCode.
        return ConfigDataHelper.getRegionCode()
    }

    override fun applyCountryStoreSetting(
        context: Context,
        isRelaunch: Boolean,
        region: String,
        store: StoreResponse,
        country: CountryResponse,
        callback: ((String) -> Unit)?
    ) {
        // This full overload passes isRelaunch and the optional callback on to setRegionInternal,
        // and the callback may be null.
        RegionHelper.getInstance().setRegionInternal(context, isRelaunch, region, store, country, callback)
    }

    override fun applyCountryStoreSetting(
        context: Context,
        region: String,
        store: StoreResponse,
        country: CountryResponse
    ) {
        // This shorter overload calls setRegion with no relaunch flag and no callback.
        RegionHelper.getInstance().setRegion(context, region, store, country)
    }

    override fun getAllRegion(): MutableList<RegionResponse> {
        return RegionHelper.getInstance().getRegions()
    }

    override fun getCurrentStoreDomain(): String {
        return RegionHelper.getInstance().getStoreDomain()
    }

    override fun startProductDetailActivity(
        context: Context,
        productId: String,
        source: String,
        taskId: String,
        appId: String,
        activityType: String
    ) {
        // Every argument is passed in the order this method receives it, including taskId, appId
        // and activityType.
        ProductDetailReactActivity.start(context, productId, source, taskId, appId, activityType)
    }

    override fun startProductDetailReactActivity(
        context: Context,
        productId: String,
        source: String,
        isShowGroupOffer: Boolean,
        fallBackUrl: String,
        forceNative: Boolean?,
        isJumpToTradeIn: String
    ) {
        // This overload passes fallBackUrl second, ahead of source, because that is the order of
        // this ProductDetailReactActivity.start signature; any reordering must follow that
        // signature rather than this method's own parameter list.
        ProductDetailReactActivity.start(context, productId, fallBackUrl, source, isShowGroupOffer, forceNative, isJumpToTradeIn)
    }

    override fun getCcpDomain(): String {
        return BuildConfig.CCP_BASE_DOMAIN
    }

    override fun isAccountRelease(): Boolean {
        Log.e("isAccountRelease",BuildConfig.CLIENT_ID)
        // Returns true only when BuildConfig.CLIENT_ID is null or empty, so any non-empty client
        // id gives false; the id is also written to the error log on every call.
        return TextUtils.isEmpty(BuildConfig.CLIENT_ID)
    }

    override fun getReleaseConfigHost(): String {
        return AppEnvironment.getRnVersionConfigHostRelease()
    }

    override fun getOpsenv(): String {
        return BuildConfig.OPSENV
    }

    override fun getTestConfigHost(): String {
        // 强制为固定值测试1
        var testHost = AppEnvironment.getRnVersionConfigHostTest()
        // Every occurrence of "environment" in the configured test host is replaced; for example
        // "rn-environment-config" becomes "rn-test1-config", and a host without that text is
        // returned unchanged.
        return testHost.replace("environment", "test1")
    }

    override fun getFlashSaleUrl(): String {
        return UrlHelper.instance.getFlashSaleUrl()
    }

    override fun startSMSShare(context: Context, content: String) {
        ShareUtils.sendSms(context, content)
    }

    override fun startSystemShare(context: Context, text: String) {
        ShareUtils.shareBySystem(context, text)
    }

    override fun requestCalendarPermissions(activity: Activity?, resultCallback: (Boolean) -> Unit) {
        // The permission requests accept a null activity and pass it on as is; the result arrives
        // only through resultCallback.
        PermissionUtil.requestCalendarPermission(activity, resultCallback)
    }

    override fun requestLocationPermissions(activity: Activity?, resultCallback: (Boolean) -> Unit) {
        PermissionUtil.requestLocationPermission(activity, resultCallback)
    }

    override fun requestStoragePermissions(activity: Activity?, resultCallback: (Boolean) -> Unit) {
        PermissionUtil.requestStorageAccess(activity, resultCallback)
    }

    override fun getDeviceType(): String {
        return DeviceUtils.deviceType
    }

    override fun addCartToast() {
        showAddCartToast()
    }

    override fun showLoadingDialog(message: String) {
        // The loading dialog is attached to whatever ActivityHelper reports as current, not to a
        // caller's context, and that value may be null. hideLoadingDialog dismisses through the
        // same helper without naming an activity.
        OnePlusLoadingHelper.showWithMessage(ActivityHelper.currentActivity(), message)
    }

    override fun showFlashSaleExpiredDialog(context: Context,
                                callback: (() -> Unit)) {
        GeneralLeftRightConfirmDialog.showDiscountExpiredDialog(context, callback)
    }

    override fun showClearCacheDialog(context: Context,
                                callback: (() -> Unit)) {
        GeneralLeftRightConfirmDialog.showClearCacheDialog(context, callback)
    }

    override fun hideLoadingDialog() {
        OnePlusLoadingHelper.dismiss()
    }

    override fun showCouponResultsToast(tip: String, isSuccess: Boolean) {
        showCouponResultToast(tip, isSuccess)
    }

    override fun getReviewHost(): String {
        // The order of the branches matters: India first, then Europe, then North America, and any
        // other region gets the EU host like Europe does. For example, a region that matches none
        // of the three gets getReviewEuHost. These checks go through AppServiceHelper and not
        // RegionHelper.
        return if (AppServiceHelper.isInIndia()) { // 印度
            OnePlusHardcodeUtils.getReviewInHost()
        } else if (AppServiceHelper.isEurope()) { // 欧版
            OnePlusHardcodeUtils.getReviewEuHost()
        } else if (AppServiceHelper.isNa()) { // 北美
            OnePlusHardcodeUtils.getReviewNaHost()
        } else { // 默认欧版
            OnePlusHardcodeUtils.getReviewEuHost()
        }
    }

    override fun getImpackClickId(): String {
        return ImpackUtils.getClickId()
    }

    override fun startShopCartReactActivity(context: Context) {
        ShopCartReactActivity.start(context)
    }

    override fun getGuid(): String {
        // The GUID and DUID are read from StdIDUtils as they stand, with no empty-string fallback
        // here.
        return StdIDUtils.guid
    }

    override fun getDuid(): String {
        return StdIDUtils.duid
    }

    override fun currentActivity(): Activity? {
        return ActivityHelper.currentActivity()
    }

    override fun getSchemeLabel(): String {
        return BuildConfig.SCHEME_LABEL
    }


    override fun startCheckOutActivity(context: Context, params: String?) {
        CheckoutReactActivity.start(context, params)
    }

    override fun skip2Main(index: Int, context: Context, sourceFrom: String) {
        // The empty string passed as the third argument of launchActivity is fixed; only the index
        // and sourceFrom vary.
        MainActivity.launchActivity(context, index, "", sourceFrom)
    }

    override fun startOrderListActivity(context: Context, url: String) {
        OrderListReactActivity.launch(context, url)
    }

    override fun getCheckOrderUrl(): String {
        return UrlHelper.instance.getCheckOrderUrl()
    }

    override fun getCurLocation(callback: (String) -> Unit) {
        // If no activity is current, the ?. call means nothing runs and the callback never fires.
        // Otherwise the permission request runs on the UI thread, and the current activity is
        // looked up again for each later call, so the activity that locates may differ from the
        // one that asked.
        ActivityHelper.currentActivity()?.runOnUiThread {
            PermissionUtil.requestLocationPermission(ActivityHelper.currentActivity()) { isAccess ->
                if (isAccess) {
                    LocationUtils.locate(
                        ActivityHelper.currentActivity()
                    ) {
                        // On success the Address is turned into a label string by
                        // formatAddressLabel; a denied permission gives "" instead, never null.
                        callback(LocationUtils.formatAddressLabel(it))
                    }
                } else {
                    callback("")
                }
            }
        }
    }

    override fun getLoginSource(): String {
        return LocalUser.loginSource
    }

    override fun getAddressInfo(): String {
        // Reads the stored "current_location" string. A missing key gives the default "", and the
        // elvis operator also turns a null return into "".
        return EasyDataStore.getString("current_location", "") ?: ""
    }

    override fun getCurrentLocationInfo(callback: ((Address?) -> Unit)?) {
        // Unlike getCurLocation, there is no switch to the UI thread here and the raw Address is
        // returned. A denied permission reports null, and a null callback means the result is
        // dropped.
        PermissionUtil.requestLocationPermission(ActivityHelper.currentActivity()) { isAccess ->
            if (isAccess) {
                LocationUtils.locate(ActivityHelper.currentActivity()) {
                    callback?.invoke(it)
                }
            } else {
                callback?.invoke(null)
            }
        }
    }

    override fun getLocationInfoByXY(
        latitude: Double,
        longitude: Double,
        callback: ((Address?) -> Unit)?
    ) {
        // Reverse geocoding from coordinates makes no permission request here; the nullable
        // callback goes straight to LocationUtils.
        LocationUtils.reverseGeocode(latitude, longitude, callback)
    }

    override fun refreshCookies() {
        CookieHelper.refreshAllCookies()
    }

    override fun baseUrl(): String {
        // The Asia build is checked first and always uses ALITA_GATEWAY_URL whatever the region;
        // otherwise a North America region gets the NA API URL and every other region the EU one.
        return if (AppEnvironment.isAsia()) {
            BuildConfig.ALITA_GATEWAY_URL
        } else {
            if (RegionHelper.getInstance().isNorthAmerica()) {
                OnePlusHardcodeUtils.getNaApiUrl()
            } else {
                OnePlusHardcodeUtils.getEuApiUrl()
            }
        }
    }

    override fun getOneplusNetDomain(): String {
        return OnePlusHardcodeUtils.getNetDomain()
    }

    override fun startAddAddressActivity(context: Context) {
        // The add-address screen opens only when handleTriggerLogin returns true, and a false
        // result means nothing opens. The tag passed is the context's page name (default "")
        // followed by " ActionResponseStartAddress".
        if (UserServiceHelper.handleTriggerLogin(
                ObusReportUtil.getContextPageName(
                context, "") + " ActionResponseStartAddress")) {
            AddAddressActivity.start(context)
        }
    }

    override fun getCartNumCount(): Int {
        // The cart count is read as an Int but updated from a String, and ShopCartHelper alone
        // interprets that string.
        return ShopCartHelper.getInstance().getUrlCartCount()
    }

    override fun updateCartNumCount(number: String) {
       ShopCartHelper.getInstance().updateCartCount(number)
    }

    override fun updateStoreTabData(modules: String) {
        // The cache methods below come in set/get pairs over DataCacheHelper: store-tab data, the
        // pop-window id, generic strings and booleans by key, and store-category data by category
        // id, so a getter only sees what its matching setter stored.
        DataCacheHelper.setStoreTabCacheFromRN(modules)
    }

    override fun getStoreTabCache(): String {
        return DataCacheHelper.getStoreTabCacheForRN()
    }

    override fun updatePopWindowId(id: String) {
        DataCacheHelper.setPopWindowId(id)
    }

    override fun getPopWindowId(): String {
        return DataCacheHelper.getPopWindowId()
    }

    override fun updateCacheByString(key: String, content: String) {
        DataCacheHelper.setString(key, content)
    }

    override fun getStringCacheByKey(key: String): String {
        return DataCacheHelper.getString(key)
    }

    override fun updateBooleanCacheByKey(key: String, value: Boolean) {
        DataCacheHelper.setBoolean(key, value)
    }

    override fun getBooleanCacheByKey(key: String): Boolean {
        return DataCacheHelper.getBoolean(key)
    }

    override fun updateStoreCategoryData(categoryId: String, modules: String) {
        DataCacheHelper.setStoreCategoryCacheFromRN(categoryId, modules)
    }

    override fun getStoreCategoryCache(categoryId: String): String {
        return DataCacheHelper.getStoreCategoryCacheForRN(categoryId)
    }

    override fun showEAMessageNotificationDialog(
        context: Context,
        entityJson: String,
        isHome: Boolean
    ) {
        // The dialog is shown only when the context is an Activity; any other Context is ignored
        // without error.
        if (context is Activity) {
            EACustomMessageDialog(context).showWithData(entityJson, isHome)
        }
    }

    override fun showMessageNotificationDialog(
        context: Context,
        entityJson: String,
        isHome: Boolean,
    ) {
        // All three conditions must hold: MessageServiceHelper reports notifications disabled, the
        // context is an Activity, and that activity is not finishing, so no dialog is attached to
        // an activity that is closing.
        if (!MessageServiceHelper.getNotificationsEnabled(context) && context is Activity && !context.isFinishing) {
            CustomMessageDialog(context).showDialog(entityJson, isHome)
        }
    }

    override fun getDialIntent(number: String): Intent {
        // Only builds the dial intent and leaves launching to the caller, whereas startDialPage
        // below hands the number to ShareUtils.dialPhone.
        return IntentUtils.getDialIntent(number)
    }

    override fun startDialPage(
        context: Context,
        callPhone: String
    ) {
        ShareUtils.dialPhone(context, callPhone)
    }

    override fun versionCode(): Int {
        // Version code and name are BuildConfig constants, fixed when the app is built.
        return BuildConfig.VERSION_CODE
    }

    override fun versionName(): String {
        return BuildConfig.VERSION_NAME
    }


    override fun getLocalDefaultDomain(): String {
        return UrlHelper.instance.getWwwHost()
    }

    override fun init(context: Context?) {
    }

    override fun download(url: String) {
        DownloadUtils.downloadFile(url)
    }

    override fun showAddressDialog(context: Context, productName: String) {
        // There are three showAddressDialog overloads: this one goes to the product variant with a
        // product name, and the context-only one below goes to showSelectAddressDialog without a
        // callback.
        AddressDialogUtil.showProductAddressDialog(context, productName)
    }

    override fun showChooseRegionPopupWindow(
        context: Context,
        view: View,
        storeViewCode: String,
        confirmCallback: () -> Unit
    ) {
        // The popup is shown from the given anchor view, with storeViewCode and the confirm
        // callback passed on unchanged.
        ChooseRegionPopupWindow.showFrom(context, view, storeViewCode, confirmCallback)
    }

    override fun showAddressDialog(context: Context) {
        AddressDialogUtil.showSelectAddressDialog(context)
    }

    override fun showConfirmAddressDialog(context: Context) {
        // Makes the same call as the context-only showAddressDialog above.
        AddressDialogUtil.showSelectAddressDialog(context)
    }

    override fun getDeviceBindInfo(context: Context, result: IBindInfo) {
    }

    override fun actionResponse(action: ActionResponse, context: Context) {
        // The nine fields are copied by position from the base-core ActionResponse into the mall
        // ActionResponse, so their order must match that constructor. action(context) returns a
        // function that is invoked at once, so the action runs within this call.
        com.ixlalor.mall.network.response.ActionResponse(
            action.fontColor,
            action.type,
            action.uri,
            action.params,
            action.img,
            action.text,
            action.summeryText,
            action.eventKey,
            action.checkLogin
        ).action(context).invoke()
    }

    override fun startCountryActivity(context: Context) {
        // Only starts CountryRegionActivity with the given context; any region chosen there is
        // handled outside this method.
        CountryRegionActivity.start(context)
    }
}
