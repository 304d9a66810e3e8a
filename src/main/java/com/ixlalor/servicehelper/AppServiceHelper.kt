/*
 * Routes app-wide capabilities from feature code to a single IAppService implementation found
 * through the router: request parameters, device identifiers, region checks, navigation, sharing,
 * dialogs, caching, tracking and permission prompts. The service reference is resolved once, when
 * the companion object is first used, and every method reaches it through a null check. When no
 * implementation is registered, getters return fixed fallbacks and actions are skipped, including
 * their callbacks. The only state kept here is the initFinished flag. The router must already know
 * the service before the companion loads, because the lookup is never repeated.
 */
package com.ixlalor.servicehelper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Address
import android.net.Uri
import androidx.activity.ComponentActivity
import com.google.gson.Gson
import com.heytap.store.base.core.bean.ActionResponse
import com.heytap.store.base.core.bean.CountryResponse
import com.heytap.store.base.core.bean.RegionResponse
import com.heytap.store.base.core.bean.ShareEntity
import com.heytap.store.base.core.bean.StoreResponse
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.riskcontrol.StoreRiskTokenCallBack
import com.ixlalor.app.service.IAppService
import com.ixlalor.app.service.response.LocalStringResponse
import com.ixlalor.store.global.AppFlag
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 *desc: AppServiceHelper 集中管理所有业务组件对外暴露接口
 */
class AppServiceHelper {

    /**
     * All members live on the companion, so callers use AppServiceHelper.x() without creating
     * instances.
     */
    companion object {

        /**
         * Looked up a single time at companion initialization and never refreshed. If no
         * IAppService is registered at that moment, the value stays null for the life of the
         * process and every wrapper below falls back to its default.
         */
        private val appService: IAppService? =
            HTAliasRouter.getInstance().getService(IAppService::class.java)

        /** True while the membership SDK has not been set up (OPMember.initConfig not run yet): its pages can't open. */
        val isMemberSdkDisabled: Boolean
            get() = try {
                // getInstance is called only to see whether it throws; the returned instance is
                // discarded. The getter runs on each read, so the property turns false as soon as
                // initialization has happened. Only InitException is caught, and any other
                // exception from getInstance reaches the caller.
                com.ixlalor.membership.sdk.OPMember.getInstance()
                false
            } catch (e: com.ixlalor.membership.sdk.exception.InitException) {
                true
            }

        /**
         * Returns null both when the service is missing and when the service reports no current
         * activity, so callers cannot tell the two apart.
         */
        fun getCurrentActivity(): Activity? {
            return appService?.currentActivity()
        }

        fun getDialIntent(number: String): Intent? {
            return appService?.getDialIntent(number)
        }

        fun createParameters(vararg businessPair: Pair<String, Any?>?): RequestBody {
            // Null pairs are dropped and null values become empty strings before the pairs are
            // spread into the service call, e.g. ("a" to null, null, "b" to 1) arrives as ("a" to
            // "", "b" to 1). Without a service an empty request body with no media type is
            // returned, so a request built from it carries no parameters.
            return appService?.createParameters(*businessPair.filterNotNull().map { it.first to (it.second ?: "") }.toTypedArray()) ?: "".toRequestBody(null)
        }

        fun getDefaultRequestBody(): RequestBody {
            // Same empty-body fallback as createParameters when no service is registered.
            return appService?.createDefaultParameters() ?: "".toRequestBody(null)
        }

        fun getDefaultParametersString(): String {
            return appService?.createDefaultParametersString() ?: ""
        }

        fun isInIndia(): Boolean {
            // Reports false without a service. getAppFlag does not consult this method and reaches
            // INDIA only by elimination.
            return appService?.isInIndian() ?: false
        }

        fun isEurope(): Boolean {
            return appService?.isEurope() ?: false
        }

        fun getAppFlag(): AppFlag {
            // Checks run in order, so NA wins when the service reports both NA and Europe.
            // Anything that is neither maps to INDIA, including the no-service case where both
            // checks return false.
            return when {
                isNa() -> AppFlag.NA
                isEurope() -> AppFlag.EU
                else -> AppFlag.INDIA
            }
        }

        fun isNa(): Boolean {
            return (appService?.isNa() ?: false)
        }

        fun getUuid(context: Context): String {
            // This and the other identifier getters return an empty string rather than null when
            // the service is absent, so "" means "unknown" to callers.
            return appService?.getUUid(context) ?: ""
        }

        fun getSignedImei(context: Context): String {
            return appService?.getSignedIMEI(context) ?: ""
        }

        fun getSignedSn(): String {
            return appService?.getSignedSN() ?: ""
        }

        fun getAccessToken(): String {
            return appService?.getAccessToken() ?: ""
        }

        fun isDebug(): Boolean {
            return appService?.isDebug() ?: false
        }

        fun getCartNumCount(): Int {
            // Zero is returned both for an empty cart and for a missing service.
            return appService?.getCartNumCount() ?: 0
        }

        fun getIndiaTradeInUrl(): String {
            return appService?.getIndiaTradeInUrl() ?: ""
        }

        fun getVersionCode(): Int {
            return appService?.versionCode() ?: 0
        }

        fun getVersionName(): String {
            return appService?.versionName() ?: ""
        }

        fun getImei(context: Context): String {
            return appService?.getIMEI(context) ?: ""
        }

        fun getAesEncryptedSn(): String {
            return appService?.getAESEncryptedSN() ?: ""
        }

        fun getSn(): String {
            return appService?.getSN() ?: ""
        }

        fun getBaseUrl(): String {
            return appService?.baseUrl() ?: ""
        }

        fun getBindDeviceBaseUrl(): String {
            return appService?.getBindDeviceBaseUrl() ?: ""
        }

        fun getBasexApiUrl(): String {
            return appService?.getBasexApiUrl() ?: ""
        }

        fun getCheckOrderUrl(): String {
            return appService?.getCheckOrderUrl() ?: ""
        }

        fun getCertifiedUrl(url: String): String {
            // Returns "" rather than the given url when no service is present, so a caller that
            // uses the result directly loses the address.
            return appService?.getCertifiedUrl(url) ?: ""
        }

        fun getOpsenv(): String {
            return appService?.getOpsenv() ?: ""
        }

        fun getLoginSource(): String {
            return appService?.getLoginSource() ?: ""
        }

        fun getGuid(): String {
            return appService?.getGuid() ?: ""
        }

        fun getDuid(): String {
            return appService?.getDuid() ?: ""
        }

        fun getImpackClickId(): String {
            return appService?.getImpackClickId() ?: ""
        }

        fun formatPriceAndCurrencySymbol(price: String?, currencySymbol: String?): String {
            // Both arguments may be null and are passed through unchanged.
            return appService?.formatPriceAndCurrencySymbol(price, currencySymbol) ?: ""
        }

        /************************* Callback start**************************/
        fun getCurLocation(callback: (String) -> Unit) {
            // The callback-based wrappers never invoke their callback when the service is missing,
            // so callers waiting on a result must not rely on it arriving.
            appService?.getCurLocation(callback)
        }

        fun isAvailableGooglePlay(callback: (Boolean) -> Unit) {
            appService?.isAvailableGooglePlay(callback)
        }

        fun actionResponse(response: ActionResponse?, context: Context?) {
            // Forwards only when service, response and context are all non-null; otherwise the
            // action is dropped without notice.
            if (appService != null && response != null && context != null) {
                appService?.actionResponse(response, context)
            }
        }

        fun updateCartNumCount(number: String)  {
            appService?.updateCartNumCount(number)
        }
        fun refreshCookies() {
            appService?.refreshCookies()
        }

        fun updatePopWindowId(id:String){
            appService?.updatePopWindowId(id)
        }

        fun getPopWindowId():String{
            return appService?.getPopWindowId()?:""
        }

        fun updateStoreTabData(modules: String) {
            appService?.updateStoreTabData(modules)
        }

        fun getStoreTabCacheJson(): String {
            // Gson serializes a null value as the text "null", not "". When the service is missing
            // or returns no cache, callers receive "null" and must check for it before parsing.
            return Gson().toJson(appService?.getStoreTabCache())
        }

        fun getStoreViewCode():String?{
            // Unlike most getters this one has no fallback, so null is returned when the service
            // is missing.
            return appService?.getStoreViewCode()
        }

        fun getDefaultStoreViewCode():String?{
            return appService?.getDefaultStoreViewCode()
        }

        fun updateStoreCategoryData(categoryId: String, modules: String) {
            appService?.updateStoreCategoryData(categoryId, modules)
        }

        fun getStoreCategoryCacheJson(categoryId: String): String {
            // Same "null" text result as getStoreTabCacheJson when the service or the cache for
            // categoryId is absent.
            return Gson().toJson(appService?.getStoreCategoryCache(categoryId))
        }

        fun bindDevice(isLoginChanged: Boolean = false) {
            // isLoginChanged defaults to false, so plain calls forward false to the service.
            appService?.bindDevice(isLoginChanged)
        }

        fun unbindDevice() {
            appService?.unBindDevice()//注意：这里没有回调
        }

        fun getDeviceType():String{
           return appService?.getDeviceType()?:""
        }

        fun isProductionReleaseEnvironment():Boolean{
            // The only boolean getter that falls back to true: with no service the environment is
            // reported as a production release.
            return appService?.isProductionReleaseEnvironment()?:true
        }

        fun isApStoreApp():Boolean{
            return appService?.isApStoreApp()?:false
        }

        fun isIndiaStoreApp():Boolean{
            return appService?.isIndiaStoreApp()?:false
        }

        fun isCountryRegionSelected():Boolean{
            return appService?.isCountryRegionSelected()?:false
        }

        fun isTest():Boolean{
            return appService?.isTest()?:false
        }

        fun isAccountRelease():Boolean{
            return appService?.isAccountRelease()?:false
        }

        /**
         * 获取安全风险token
         */
        fun registerDeviceFingerprint(callBack:StoreRiskTokenCallBack? = null){
            // callBack may be null, and the null is forwarded to the service as is.
            appService?.deviceFingerprint(callBack)
        }

        fun getVisitorId(): String {
            return appService?.getVisitorId() ?: ""
        }

        fun applyCountryStoreSetting(
            context: Context,
            bLogin: Boolean,
            region: String,
            store: StoreResponse,
            country: CountryResponse,
            callback: ((result: String) -> Unit)?
        ){
            // callback is nullable and forwarded unchanged; with no service it is never called.
            appService?.applyCountryStoreSetting(context, bLogin, region, store, country,callback)
        }

        fun startCheckOutActivity(context: Context, skuInfoListJson: String?) {
            appService?.startCheckOutActivity(context,skuInfoListJson)
        }

        fun addCartToast() {
            appService?.addCartToast()
        }

        fun startProductDetailActivity(context: Context, productId: String, source: String, taskId: String, appId: String, activityType: String) {
            appService?.startProductDetailActivity(context,productId,source,taskId,appId,activityType)
        }

        fun startOrderListActivity(context: Context, url: String) {
            appService?.startOrderListActivity(context,url)
        }

        fun getSchemeLabel():String{
            return appService?.getSchemeLabel()?:""
        }

        fun startAddAddressActivity(context: Context){
            appService?.startAddAddressActivity(context)
        }

        fun showAddressDialog(context: Context, addressInfoStr: String?) {
            // Null address info is replaced with an empty string before it reaches the service.
            appService?.showAddressDialog(context,addressInfoStr?:"")
        }

        fun showAddressDialog(context: Context, callback: (String?) -> Unit) {
            // Overload taking a callback instead of prefilled address info; the callback's
            // argument is nullable, and without a service it never runs.
            appService?.showAddressDialog(context,callback)
        }

        fun getAddressInfo():String{
            return appService?.getAddressInfo()?:""
        }

        fun jumpToGoogleMarket(context: Context) {
            appService?.jumpToGoogleMarket(context)
        }

        fun showSystemShareDialog(context: Context, share: ShareEntity) {
            appService?.showSystemShareDialog(context,share)
        }

        fun shareFacebook(context: Context, entity: ShareEntity) {
            appService?.shareFacebook(context,entity)
        }

        fun shareInstagram(context: Context, entity: ShareEntity) {
            appService?.shareInstagram(context,entity)
        }

        fun shareTwitter(context: Context, entity: ShareEntity) {
            appService?.shareTwitter(context,entity)
        }

        fun shareWhatsApp(context: Context, entity: ShareEntity) {
            appService?.shareWhatsApp(context,entity)
        }

        fun startSmsShare(context: Context, content: String) {
            appService?.startSMSShare(context,content)
        }

        fun download(url: String) {
            appService?.download(url)
        }

        fun getCurrentCountryCode():String{
            return appService?.getCurrentCountryCode()?:""
        }

        fun getCurrentPinCode():String{
            return appService?.currentPinCode()?:""
        }

        fun startShopCartReactActivity(context: Context){
            appService?.startShopCartReactActivity(context)
        }

        fun getCurrentLocationInfo(callback: ((result: Address?) -> Unit)?) {
            appService?.getCurrentLocationInfo(callback)
        }

        fun requestLocationPermissions(
            activity: Activity?,
            resultCallback: (requestPermissionsResult: Boolean) -> Unit
        ){
            // activity may be null and is forwarded unchanged; the result callback can only fire
            // if the service exists.
            appService?.requestLocationPermissions(activity,resultCallback)
        }

        fun getLocationInfoByXY(x: Double, y: Double, callback: ((result: Address?) -> Unit)?) {
            appService?.getLocationInfoByXY(x,y,callback)
        }

        fun requestStoragePermissions(
            activity: Activity?,
            resultCallback: (requestPermissionsResult: Boolean) -> Unit
        ){
           appService?.requestStoragePermissions(activity,resultCallback)
        }

        fun requestCalendarPermissions(
            activity: Activity?,
            resultCallback: (requestPermissionsResult: Boolean) -> Unit
        ){
           appService?.requestCalendarPermissions(activity,resultCallback)
        }

        fun getFcmToken(): String {
            return appService?.getFCMToken() ?: ""
        }

        fun startGooglePlayUpdate(activity: ComponentActivity){
            appService?.startGooglePlayUpdate(activity)
        }

        fun getAllRegion(): MutableList<RegionResponse> {
            // toMutableList builds a new list, so callers may add or remove entries without
            // changing the list the service returned. An empty mutable list is returned without a
            // service.
            return appService?.getAllRegion()?.toMutableList() ?: mutableListOf()
        }

        fun getCurrentStoreDomain(): String {
           return appService?.getCurrentStoreDomain()?:""
        }

        fun getLocalDefaultDomain(): String {
            return appService?.getLocalDefaultDomain()?:""
        }

        fun getOneplusNetDomain(): String {
           return appService?.getOneplusNetDomain() ?: ""
        }

        /***************************Cache start**************************/
        fun updateCacheByString(key: String, content: String) {
            appService?.updateCacheByString(key, content)
        }

        fun getLocalString(): LocalStringResponse? {
            return appService?.getLocalString()
        }

        /** Set once the lazy SDKs have started (after privacy consent). */
        @Volatile
        private var initFinished = false

        fun setInitFinished(finished: Boolean) {
            // Kept here rather than in appService, so the flag works even when no service is
            // registered. @Volatile makes a write on one thread visible to readers on other
            // threads.
            initFinished = finished
        }

        /**
         * Stays false until setInitFinished(true) is called; nothing in this class sets it.
         */
        fun isInitFinished(): Boolean = initFinished

        fun getStringCacheByKey(key: String): String? {
            // Null when the service is absent; otherwise whatever the service returns for key.
            return appService?.getStringCacheByKey(key)
        }

        /***************************Track Event start**************************/
        fun trackEvent(event: String, params: Map<String, Any?>) {
            // Every value is turned into a string, with null mapped to "": {"count" to 3, "id" to
            // null} is sent as {"count" to "3", "id" to ""}.
            appService?.onEvent(event, params.mapValues { it.value?.toString() ?: "" })
        }

        fun trackEventWithGroup(eventGroup: String, eventId: String, params: Map<String, Any>?) {
            // Unlike trackEvent, params are passed unconverted and may be null.
            appService?.onEvent(eventGroup, eventId, params)
        }

        /***************************Show Dialog start**************************/
        fun showDefaultToast(msg: String, isUp: Boolean) {
            appService?.showDefaultToast(msg, isUp)
        }

        fun showBottomToast(tips: String) {
            appService?.showBottomToast(tips)
        }

        fun showMessageNotificationDialog(
            context: Context,
            entityJson: String,
            needSubscriptions: Boolean
        ) {
            appService?.showMessageNotificationDialog(context, entityJson, needSubscriptions)
        }

        fun showEaMessageNotificationDialog(
            context: Context,
            entityJson: String,
            needSubscriptions: Boolean
        ) {
            appService?.showEAMessageNotificationDialog(context, entityJson, needSubscriptions)
        }

        fun showCouponResultsToast(tip: String, showDialog: Boolean) {
            appService?.showCouponResultsToast(tip, showDialog)
        }

        fun showLoadingDialog(message: String) {
           appService?.showLoadingDialog(message)
        }

        fun hideLoadingDialog() {
            // No record of shown dialogs is kept here, so every hide call is forwarded to the
            // service as is.
            appService?.hideLoadingDialog()
        }

        fun getPackageName():String{
           return appService?.getPackageName()?: ""
        }

        fun openCameraStatementDialog(mContext: Context?) {
            appService?.openCameraStatementDialog(mContext)
        }

        fun showNewVersionDialog(force: Boolean) {
            appService?.showNewVersionDialog(force)
        }

        fun showGoogleAppReview() {
            appService?.showGoogleAppReview()
        }

        /************* article share start**************/
        fun showArticleShareDialog(context:Context, share: ShareEntity){
            appService?.showArticleShareDialog(context = context, share = share)
        }
        /************* flash sale start **************/
        fun showClearCacheDialog(context: Context, callback: (() -> Unit)) {
            // callback is non-null here but, as with the other dialog wrappers, it never runs if
            // the service is missing.
            appService?.showClearCacheDialog(context, callback)
        }

        /**
         * 当前的flash sale已经发生变化,展示对话框
         */
        fun showFlashSaleExpiredDialog(
            context: Context,
            callback: (() -> Unit)
        ) {
            appService?.showFlashSaleExpiredDialog(context, callback)
        }

        fun getFlashSaleUrl():String {
            return appService?.getFlashSaleUrl()?:""
        }

        /************** Deep Link start *************/
        fun skipToMain(type: Int,context: Context, sourceFrom: String) {
            // The service method is named skip2Main; arguments are forwarded in the same order.
            appService?.skip2Main(type,context,sourceFrom)
        }

        fun handleSchemeUrl(activity: Activity, uri: Uri) {
            appService?.handleSchemeUrl(activity,uri)
        }

        fun getReviewHost():String?{
            // Nullable with no fallback, like getReleaseConfigHost and getTestConfigHost below.
            return appService?.getReviewHost()
        }

        fun startProductDetailReactActivity(context: Context,
                                            productId: String,
                                            source: String,
                                            isActiveBuy: Boolean,
                                            fallBackUrl: String,
                                            isCard: Boolean? = false,
                                            activityId: String? = ""){
            // A null activityId becomes "" before forwarding, while isCard stays nullable. The
            // defaults make both optional for Kotlin callers.
            appService?.startProductDetailReactActivity(context,productId,source,isActiveBuy,fallBackUrl,isCard,activityId ?: "")
        }

        fun startDialPage(context: Context,callPhone:String){
            appService?.startDialPage(context, callPhone)
        }

        fun finishActivity(){
            appService?.finishActivity()
        }

        fun getReleaseConfigHost():String?{
            return appService?.getReleaseConfigHost()
        }

        fun isRnHotRefreshTest():Boolean{
            // False without a service, just like isUseLocalAssetsBundle below.
            return appService?.isRNHotRefreshTest()?:false
        }

        fun isUseLocalAssetsBundle():Boolean{
            return appService?.isUseLocalAssetsBundle()?:false
        }

        fun getTestConfigHost(): String? {
            return appService?.getTestConfigHost()
        }

        fun getCurrentCountryName():String?{
            // Null without a service, with no empty-string fallback, unlike getCurrentCountryCode.
            return appService?.getCurrentCountryName()
        }

        fun launchWhatsAppWithOnePlus(context: Context,url: String){
            // url is forwarded unchanged; nothing happens when the service is missing.
            appService?.launchWhatsAppWithOnePlus(context,url)
        }

    }
}
