/*
 * Declares the service contract the app exposes as a provider. It covers environment and region
 * flags, host and domain getters, device and token identifiers, encrypted request bodies, page
 * launches, dialogs and toasts, key-based caches, sharing, permissions and event tracking. It
 * holds no state or logic of its own, and every member is abstract, so an implementation must
 * supply all of them. Results come back either as return values or through callbacks passed in, as
 * with location lookups, permission requests, image download and region confirmation. Only
 * `getPackageName`, `getAccessTokenFromCache` and `currentActivity` are declared nullable; every
 * other return type is non-null.
 */
package com.ixlalor.app.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Address
import android.net.Uri
import android.view.View
import androidx.activity.ComponentActivity
import com.heytap.store.base.core.bean.ActionResponse
import com.heytap.store.base.core.bean.CountryResponse
import com.heytap.store.base.core.bean.RegionResponse
import com.heytap.store.base.core.bean.ShareEntity
import com.heytap.store.base.core.bean.StoreResponse
import com.heytap.store.base.core.bean.TokenResponse
import com.heytap.store.platform.htrouter.facade.template.IProvider
import com.heytap.store.platform.riskcontrol.StoreRiskTokenCallBack
import com.ixlalor.app.service.response.LocalStringResponse
import io.reactivex.Observable
import okhttp3.RequestBody

/**
 * Extending `IProvider` lets an implementation be registered as a router provider. The only
 * default argument, `forceNative = false` on `startProductDetailReactActivity`, is declared here.
 * Kotlin does not allow overrides to redeclare it, so changing that default has to happen in this
 * interface.
 */
interface IAppService : IProvider {

    /**
     * 是否测试环境
     */
    fun isTest(): Boolean

    /**
     * 是否Debug
     */
    fun isDebug(): Boolean

    /**
     * An environment flag declared alongside `isTest`, `isDebug` and `isEurope`. The contract does
     * not tie these Boolean values to one another, so none of them can be derived from another.
     */
    fun isNa(): Boolean

    /**
     * 是否欧洲环境
     */
    fun isEurope(): Boolean

    /**
     * base_url
     */
    fun baseUrl(): String

    /**
     * 应用versionName
     */
    fun versionName(): String

    /**
     * 应用versionCode
     */
    fun versionCode(): Int

    /**
     * 是否地址选择
     */
    fun isCountryRegionSelected(): Boolean

    /**
     * finish当前页面
     */
    fun finishActivity()

    /**
     * 跳转到主页
     */
    fun skip2Main(index: Int, context: Context, sourceFrom: String)

    /**
     * 跳启Whatsapp
     */
    fun launchWhatsAppWithOnePlus(context: Context, url: String)

    /**
     * 获取当前商店域名
     */
    fun getCurrentStoreDomain(): String

    /**
     * 获取当前国家代码，如：US
     */
    fun getCurrentCountryCode(): String

    /**
     * 获取当前国家语言代码，如：en_us
     */
    fun getDefaultStoreViewCode(): String

    /**
     * 是否在印度
     */
    fun isInIndian(): Boolean

    /**
     * UUID
     */
    fun getUUid(context: Context): String

    /**
     * 获取domain
     */
    fun getLocalDefaultDomain(): String

    /**
     * oneplus.net请求的域名
     */
    fun getOneplusNetDomain(): String

    /**
     * 不同环境下店铺域名
     */
    fun getBasexApiUrl(): String

    /**
     * 是否正式域名版本
     */
    fun isProductionReleaseEnvironment(): Boolean

    /**
     * A separate Boolean from `isProductionReleaseEnvironment`. Nothing in this interface links
     * the two values, so each has to be checked on its own.
     */
    fun isAccountRelease(): Boolean

    /**
     * 获取上次请求的店铺的storeViewCode
     */
    fun getStoreViewCode(): String

    /**
     * 获取SchemeLabel
     */
    fun getSchemeLabel(): String

    /**
     * 解绑设备
     */
    fun unBindDevice()

    /**
     * 刷新Cookie
     */
    fun refreshCookies()

    /**
     * 绑定设备
     */
    fun bindDevice(needDeterminingLoginStatus: Boolean)

    /**
     * 获取关联TOKEN
     */
    fun getAccessToken(): String

    /**
     * 关联TOKEN是否过期
     */
    fun isAccessTokenExpired(): Boolean

    /**
     * 获取当前城市区域点位
     */
    fun getCurrentLocationInfo(callback: ((Address?) -> Unit)?)

    /**
     * 获取终端类型
     */
    fun getDeviceType(): String

    /**
     * 获取加密后的SN
     */
    fun getAESEncryptedSN(): String

    /**
     * 获取签名后的SN
     */
    fun getSignedSN(): String

    /**
     * 根据经纬度查询详细地址
     */
    fun getLocationInfoByXY(latitude: Double, longitude: Double, callback: ((Address?) -> Unit)?)

    /**
     * Both inputs may be null, but the return type is non-null, so an implementation must still
     * produce a string when the price, the symbol or both are missing.
     */
    fun formatPriceAndCurrencySymbol(price: String?, currencySymbol: String?): String

    /**
     * 是否是测试环境下的热刷包补丁js测试
     */
    fun isRNHotRefreshTest(): Boolean

    /**
     * 是否使用本地assets中的bundle
     */
    fun isUseLocalAssetsBundle(): Boolean

    /**
     * 获取签名后的IMEI
     */
    fun getSignedIMEI(context: Context): String

    /**
     * 获取本地字符串
     */
    fun getLocalString(): LocalStringResponse

    /**
     * 获取全部地区
     */
    fun getAllRegion(): List<RegionResponse>

    /**
     * 加密参数
     */
    fun createParameters(vararg businessPair: Pair<String, Any>): RequestBody

    /**
     * 获取默认加密参数
     */
    fun createDefaultParameters(): RequestBody

    /**
     * 获取默认加密参数
     */
    fun createDefaultParametersString(): String

    /**
     * 获取未登录关联TOKEN
     */
    fun getAccessTokenFromApi(): Observable<TokenResponse>

    /**
     * 获取当前的关联TOKEN
     */
    fun getAccessTokenFromCache(): TokenResponse?

    /**
     * 获取设备指纹
     */
    fun deviceFingerprint(callBack: StoreRiskTokenCallBack?)

    /**
     * 跳启结算页
     */
    fun startCheckOutActivity(context: Context, params: String?)

    /**
     * 跳启商品详情页
     */
    fun startProductDetailActivity(
        context: Context,
        productId: String,
        source: String,
        taskId: String,
        appId: String,
        activityType: String
    )

    /**
     * 跳启Rn商品详情页
     */
    fun startProductDetailReactActivity(
        context: Context,
        productId: String,
        source: String,
        isShowGroupOffer: Boolean,
        fallBackUrl: String,
        forceNative: Boolean? = false,
        isJumpToTradeIn: String
    )

    /**
     * 获取IMEI
     */
    fun getIMEI(context: Context): String

    /**
     * 获取host
     */
    fun getReleaseConfigHost(): String

    /**
     * 获取测试服host
     */
    fun getTestConfigHost(): String

    /**
     * 获取评价服host
     */
    fun getReviewHost(): String

    /**
     * 获取IMPACK使用click_id
     */
    fun getImpackClickId(): String

    /**
     * 获取FCMToken
     */
    fun getFCMToken(): String

    /**
     * 获取唯一ID
     */
    fun getDuid(): String

    /**
     * 获取guid
     */
    fun getGuid(): String

    /**
     * 获取VisitorId
     */
    fun getVisitorId(): String

    /**
     * 获取 SN
     */
    fun getSN(): String

    /**
     * 获取包名
     */
    fun getPackageName(): String?

    /**
     * 获取当前页面的PopWindowId
     */
    fun getPopWindowId(): String

    /**
     * 更新当前页面的PopWindowId
     */
    fun updatePopWindowId(id: String)

    /**
     * 显示Toast
     */
    fun showDefaultToast(msg: String, isLong: Boolean)

    /**
     * 显示促销弹窗
     */
    fun showEAMessageNotificationDialog(context: Context, entityJson: String, isHome: Boolean)

    /**
     * 显示内容弹窗
     */
    fun showMessageNotificationDialog(context: Context, entityJson: String, isHome: Boolean)

    /**
     * 显示闪购过期弹窗
     */
    fun showFlashSaleExpiredDialog(context: Context, callback: () -> Unit)

    /**
     * 显示新版本弹窗
     */
    fun showNewVersionDialog(isSkip: Boolean)

    /**
     * URL是否已认证
     */
    fun isUriCertified(url: String): Boolean

    /**
     * 获取认证后的URL
     */
    fun getCertifiedUrl(url: String): String

    /**
     * 启动Google Play更新
     */
    fun startGooglePlayUpdate(activity: ComponentActivity)

    /**
     * 获取绑定设备的base url
     */
    fun getBindDeviceBaseUrl(): String

    /**
     * 获取登录来源
     */
    fun getLoginSource(): String

    /**
     * 根据key获取缓存的Boolean值
     */
    fun getBooleanCacheByKey(key: String): Boolean

    /**
     * 根据key更新缓存的Boolean值
     */
    fun updateBooleanCacheByKey(key: String, value: Boolean)

    /**
     * 根据key获取缓存的字符串
     */
    fun getStringCacheByKey(key: String): String

    /**
     * 根据key更新缓存的字符串
     */
    fun updateCacheByString(key: String, content: String)

    /**
     * 展示商品的地址弹窗
     */
    fun showAddressDialog(context: Context, productName: String)

    /**
     * The context-only overload among three `showAddressDialog` variants. A call with a `String`
     * second argument selects the product-name variant, and a lambda selects the callback variant.
     */
    fun showAddressDialog(context: Context)

    /**
     * 展示支持门店地址
     */
    fun showAddressDialog(context: Context, callback: (String) -> Unit)

    /**
     * 展示提示补充完善地址
     */
    fun showConfirmAddressDialog(context: Context)

    /**
     * Takes no `Context` and no message, so any UI an implementation shows must get its context
     * and text from elsewhere.
     */
    fun addCartToast()

    /**
     * 展示添加地址
     */
    fun startAddAddressActivity(context: Context)

    /**
     * 处理ActionResponse
     */
    fun actionResponse(action: ActionResponse, context: Context)

    /**
     * 处理scheme跳转
     */
    fun handleSchemeUrl(activity: Activity, uri: Uri)

    /**
     * 更新商店tab数据
     */
    fun updateStoreTabData(modules: String)

    /**
     * 获取商店tab缓存
     */
    fun getStoreTabCache(): String

    /**
     * 展示弹窗分享
     */
    fun showArticleShareDialog(context: Context, share: ShareEntity)

    /**
     * 调系统分享
     */
    fun showSystemShareDialog(context: Context, share: ShareEntity)

    /**
     * 调Twitter分享
     */
    fun shareTwitter(context: Context, entity: ShareEntity)

    /**
     * 调Facebook分享
     */
    fun shareFacebook(context: Context, entity: ShareEntity)

    /**
     * 调Instagram分享
     */
    fun shareInstagram(context: Context, entity: ShareEntity)

    /**
     * 调WhatsApp分享
     */
    fun shareWhatsApp(context: Context, entity: ShareEntity)

    /**
     * 更新商店数据到缓存
     */
    fun updateStoreCategoryData(categoryId: String, modules: String)

    /**
     * 获取商店分类缓存
     */
    fun getStoreCategoryCache(categoryId: String): String

    /**
     * 处理OnePlus版本异常
     */
    fun handleOnePlusVersionException()

    /**
     * 获取当前坐标点位城市
     */
    fun getCurLocation(callback: ((String) -> Unit))

    /**
     * getAddressInfo
     */
    fun getAddressInfo(): String

    /**
     * 获取Flash-sale页URL
     */
    fun getFlashSaleUrl(): String

    /**
     * 获取订单查询页URL
     */
    fun getCheckOrderUrl(): String

    /**
     * 获取当前PinCode
     */
    fun currentPinCode(): String

    /**
     * 获取当前国家名称
     */
    fun getCurrentCountryName(): String

    /**
     * 是否在意大利
     */
    fun isInItaly(): Boolean

    /**
     * isIndiaStoreApp
     */
    fun isIndiaStoreApp(): Boolean

    /**
     * Fs判断环境
     */
    fun getOpsenv(): String

    /**
     * Fs获取当前优惠券领取结果
     */
    fun showCouponResultsToast(tip: String, isSuccess: Boolean)

    /**
     * CCP地址
     */
    fun getCcpDomain(): String

    /**
     * Google Play是否可用
     */
    fun isAvailableGooglePlay(callback: ((Boolean) -> Unit))

    /**
     * 展示选择国家地址
     */
    fun showChooseRegionPopupWindow(context: Context, view: View, storeViewCode: String, confirmCallback: () -> Unit)

    /**
     * 展示清除缓存弹窗
     */
    fun showClearCacheDialog(context: Context, callback: () -> Unit)

    /**
     * 打开相机声明弹窗
     */
    fun openCameraStatementDialog(context: Context?)

    /**
     * A store-type flag next to `isIndiaStoreApp` and `isIndiaStoreApp`'s neighbours. Each is a
     * separate Boolean member with no declared relation to the others.
     */
    fun isApStoreApp(): Boolean

    /**
     * 获取购物车数量
     */
    fun getCartNumCount(): Int

    /**
     * 更新购物车数量
     */
    fun updateCartNumCount(number: String)

    /**
     * 显示加载弹窗
     */
    fun showLoadingDialog(message: String)

    /**
     * 打开获取位置权限
     */
    fun requestLocationPermissions(
        activity: Activity?,
        resultCallback: (Boolean) -> Unit
    )

    /**
     * 请求日历权限
     */
    fun requestCalendarPermissions(
        activity: Activity?,
        resultCallback: (Boolean) -> Unit
    )

    /**
     * hideLoadingDialog
     */
    fun hideLoadingDialog()

    /**
     * 请求存储权限
     */
    fun requestStoragePermissions(
        activity: Activity?,
        resultCallback: (Boolean) -> Unit
    )

    /**
     * 获取 currentActivity
     */
    fun currentActivity(): Activity?

    /**
     * 跳转Google Play应用详情
     */
    fun jumpToGoogleMarket(context: Context)

    /**
     * 下载
     */
    fun download(url: String)

    /**
     * Unlike `download`, which returns nothing, this reports the outcome through the Boolean
     * callback, so callers must wait for the callback instead of treating the call's return as
     * completion.
     */
    fun downloadImage(imgUrl: String, callback: (Boolean) -> Unit)

    /**
     * 打开Google应用评分
     */
    fun showGoogleAppReview()

    /**
     * 获取拨号Intent
     */
    fun getDialIntent(number: String): Intent

    /**
     * 跳转拨号页
     */
    fun startDialPage(context: Context, callPhone: String)

    /**
     * 跳转选择国家地址页
     */
    fun startCountryActivity(context: Context)

    /**
     * 跳转订单列表页
     */
    fun startOrderListActivity(context: Context, url: String)


    /**
     * 确定国家商店切换
     */
    fun applyCountryStoreSetting(
        context: Context,
        region: String,
        store: StoreResponse,
        country: CountryResponse
    )

    /**
     * Extends the four-argument overload with `isRelaunch` and a nullable callback that receives a
     * String. Callers that need a result must use this variant, and passing null opts out of the
     * callback.
     */
    fun applyCountryStoreSetting(
        context: Context,
        isRelaunch: Boolean,
        region: String,
        store: StoreResponse,
        country: CountryResponse,
        callback: ((String) -> Unit)?
    )

    /**
     * 埋点事件
     */
    fun onEvent(eventGroup: String, eventId: String, params: Map<String, Any>?)

    /**
     * The two `onEvent` overloads differ in argument count. This one takes a single event name and
     * a non-null map of String values, while the three-argument form accepts a nullable map of any
     * values.
     */
    fun onEvent(event: String, params: Map<String, String>)

    /**
     * Returns a non-null String, so an implementation has to supply some value even where no URL
     * applies.
     */
    fun getIndiaTradeInUrl(): String

    /**
     * Takes only the text, unlike `showDefaultToast`, which also takes an `isLong` duration flag.
     */
    fun showBottomToast(tips: String)

    /**
     * 跳转系统分享
     */
    fun startSystemShare(context: Context, text: String)

    /**
     * 打开短信分享
     */
    fun startSMSShare(context: Context, content: String)

    /***
     * 跳转rn购物车页
     */
    fun startShopCartReactActivity(context: Context)

}
