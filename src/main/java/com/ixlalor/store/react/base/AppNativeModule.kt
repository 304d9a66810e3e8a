/*
 * Exposes native app services to React Native JavaScript through one bridge module. Many methods
 * ask a helper or config holder for a value and return it with a single Callback invocation, often
 * as a Gson-built JSON string. Others start navigation, log analytics or write caches and return
 * nothing. Work that touches activities, fragments or dialogs is posted to the UI thread, while
 * data-report parsing runs through doAsync. Besides the context, the three NPS dialog fields are
 * the module's only state. Each show path creates or reuses a dialog, checks whether it is already
 * visible, then calls safeShowDialog, which posts a retry when the fragment manager has saved
 * state.
 */
package com.ixlalor.store.react.base

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonWriter
import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.base.core.bean.ActionResponse
import com.heytap.store.base.core.bean.ShareEntity
import com.heytap.store.base.core.datareport.DataReportHelper
import com.heytap.store.base.core.datareport.helper.ReportConversionRateHelper
import com.heytap.store.base.core.datareport.helper.ReportDataHelper
import com.heytap.store.base.core.datareport.helper.APM_GROUP
import com.heytap.store.base.core.datareport.helper.ReportPageHelper
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.BarUtils
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.platform.riskcontrol.StoreRiskTokenCallBack
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.GsonUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.user.UserServiceHelper
import com.ixlalor.app.res.R
import com.ixlalor.mall.util.AesHelper
import com.ixlalor.mall.util.AesKeyUtils
import com.ixlalor.mall.util.CurrencyUtil
import com.ixlalor.mall.util.ObusReportUtil
import com.ixlalor.mall.util.ThemeUtils
import com.ixlalor.message.MessageServiceHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.CateGoryServiceHelper
import com.ixlalor.servicehelper.ProductDetailServiceHelper
import com.ixlalor.servicehelper.SearchServiceHelper
import com.ixlalor.servicehelper.WebServiceHelper
import com.ixlalor.store.constant.NpsType
import com.ixlalor.store.datastore.EasyDataStore
import com.ixlalor.store.dispatcher.Dispatcher
import com.ixlalor.store.entity.DataReportEntity
import com.ixlalor.store.entity.GroupInfoEntity
import com.ixlalor.store.global.ConfigManager
import com.ixlalor.store.global.ConfigManagerDataHelper
import com.ixlalor.store.react.base.activity.BaseReactActivity
import java.io.IOException
import java.io.StringWriter

/**
 * The context is kept as a var. It drives Firebase logging and the category and dial helpers, and
 * its currentActivity is read at the moment each check runs, which may differ from
 * ActivityHelper's current activity.
 */
class AppNativeModule(var context: ReactApplicationContext) :
    ReactContextBaseJavaModule(context) {
    /**
     * categoryDialog is used by showNpsDialog and checkoutDialog by showCheckoutNpsDialog. The
     * dialogs are held for as long as this module lives.
     */
    private var categoryDialog: DialogFragment? = null
    private var checkoutDialog: DialogFragment? = null
    /**
     * Used only by showNpsHomeDialog. Once created it is cached for the module's life, so later
     * calls reuse it and their url and title are not applied.
     */
    private var storeDialog: DialogFragment? = null
    /**
     * JavaScript finds this module by this exact string, so changing it breaks every NativeModules
     * lookup of AppNativeModule.
     */
    override fun getName(): String {
        return "AppNativeModule"
    }

    /**
     * 获取用户登录信息
     */
    @ReactMethod
    fun getUserId(callback: Callback) {
        callback.invoke(UserServiceHelper.getUserId())
    }

    @ReactMethod
    fun deviceFingerprint(callback: Callback) {
        // Both outcomes share this JsonObject. Success adds constCode and constToken, failure adds
        // only constCode, so JS must treat constToken as optional. A React Native Callback may be
        // invoked only once, so exactly one of the two outcomes must fire.
        val obj = JsonObject()
        AppServiceHelper.registerDeviceFingerprint(object : StoreRiskTokenCallBack {
            override fun onResultSuccess(code: Int, isOnlineData: Boolean, token: String) {
                obj.addProperty("constCode", code)
                obj.addProperty("constToken", token)
                callback.invoke(obj.toString())
            }

            override fun onResultFail(code: Int) {
                obj.addProperty("constCode", code)
                callback.invoke(obj.toString())
            }
        })
    }

    @ReactMethod
    fun areNotificationsEnabled(callback: Callback) {
        // Reads the setting through the application context rather than an activity, so it works
        // with nothing in the foreground. getHasNotificationPermission returns the same value.
        callback.invoke(
            NotificationManagerCompat.from(ContextGetterUtils.context())
                .areNotificationsEnabled()
        )
    }

    /**
     * 获取用户登录信息
     */
    @ReactMethod
    fun isLogin(callback: Callback) {
        callback.invoke(UserServiceHelper.isLogin())
    }

    @ReactMethod
    fun getBaseXUrl(callback: Callback) {
        callback.invoke(AppServiceHelper.getBasexApiUrl() + "api/rest")
    }

    @ReactMethod
    fun getQuestionContent(callback: Callback) {
        // A null store-view code is passed as the empty string, the default code is passed
        // separately, and the third argument is null. The result is serialised to JSON before it
        // crosses the bridge.
        callback.invoke(
            GsonUtils.toJson(
                ConfigManagerDataHelper.getQuestionContent(
                    AppServiceHelper.getStoreViewCode() ?: "",
                    AppServiceHelper.getDefaultStoreViewCode(),
                    null
                )
            )
        )
    }

    @ReactMethod
    fun getGuid(callback: Callback) {
        callback.invoke(AppServiceHelper.getGuid())
    }

    @ReactMethod
    fun onEvent(event: String, paramsJson: String) {
        // paramsJson is parsed into an insertion-ordered map. A malformed string or a tracking
        // failure is only logged, and JS is told nothing.
        try {
            AppServiceHelper.trackEvent(
                event,
                Gsons.fromJson(paramsJson, object : TypeToken<LinkedHashMap<String, Any>>() {}.type)
            )
        } catch (e: Exception) {
            Log.e("AppNativeModule, onEvent: ", e.message ?: "")
        }
    }

    @ReactMethod
    fun updateStoreCategoryData(categoryId: String, modules: String) {
        // The whole modules payload is logged at error level under the StoreCache tag after it is
        // handed to the cache, so large payloads end up in the log.
        AppServiceHelper.updateStoreCategoryData(categoryId, modules)
        Log.e("StoreCache", "updateStoreCategoryData categoryId = $categoryId,modules = $modules")
    }

    @ReactMethod
    fun updateStoreTabData(modules: String) {
        AppServiceHelper.updateStoreTabData(modules)
        Log.e("StoreCache", "updateStoreTabData modules = $modules")
    }

    @ReactMethod
    fun showCouponResultsToast(tip: String, isSuccess: Boolean) {
        AppServiceHelper.showCouponResultsToast(tip, isSuccess)
    }

    @ReactMethod
    fun showToast(msg: String) {
        // The second argument is fixed to false, and JS cannot change it.
        AppServiceHelper.showDefaultToast(msg, false)
    }

    @ReactMethod
    fun getScreenWidth(callback: Callback) {
        // Gives the width in density-independent pixels: 1080 px at density 2.75 gives about
        // 392.7. With no current activity the callback is never invoked, so JS never hears back.
        val activity = ActivityHelper.currentActivity()
        activity?.let {
            val metric = DisplayMetrics()
            it.windowManager.defaultDisplay.getMetrics(metric)
            val width = metric.widthPixels // 屏幕宽度（像素）
            val density = metric.density  // 屏幕密度（0.75 / 1.0 / 1.5）
            // density is a Float, so this is float division, and the fractional result is passed
            // on without rounding.
            val dpw = width / density
            callback.invoke(dpw)
        }

    }

    @ReactMethod
    fun getScreenHeight(callback: Callback) {
        // Same as getScreenWidth for height: 2400 px at density 3.0 gives 800.0, and with no
        // activity there is no callback.
        val activity = ActivityHelper.currentActivity()
        activity?.let {
            val metric = DisplayMetrics()
            it.windowManager.defaultDisplay.getMetrics(metric)
            val height = metric.heightPixels // 屏幕高度（像素）
            val density = metric.density // 屏幕密度（0.75 / 1.0 / 1.5）
            val dph = height / density
            callback.invoke(dph)

        }

    }

    @ReactMethod
    fun reportRnError(errorMsg: String, pageName: String) {
        ReportPageHelper.reportRnPageError(errorMsg, pageName)
    }

    @ReactMethod
    fun getCurrentCountryName(callback: Callback) {
        callback.invoke(AppServiceHelper.getCurrentCountryName())
    }

    @ReactMethod
    fun getCurrentCountryCode(callback: Callback) {
        callback.invoke(AppServiceHelper.getCurrentCountryCode())
    }

    @ReactMethod
    fun skip2HomePage() {
        // The conversion report runs on the bridge thread before navigation, using the page name
        // read at call time. Only the jump is posted to the UI thread, with the fixed first
        // argument 0 and the source ReactNative.
        ReportConversionRateHelper.reportHomePageStart(
            "ReactNative",
            ObusReportUtil.getCurrentPageName()
        )
        runOnUiThread {
            AppServiceHelper.skipToMain(0, context, "ReactNative")
        }
    }

    @ReactMethod
    fun getBaseUrl(callback: Callback) {
        callback.invoke(AppServiceHelper.getBaseUrl() + "api/rest")
    }

    @ReactMethod
    fun share(shareString: String) {
        // Does nothing when no activity is current. A parse failure, or an error thrown by the
        // share dialog, is logged with only the exception message.
        ActivityHelper.currentActivity()?.let { activity ->
            try {
                val configEntity = GsonUtils.fromJson(shareString, ShareEntity::class.java)
                AppServiceHelper.showArticleShareDialog(activity, configEntity)
            } catch (e: Exception) {
                Log.e("AppNativeModule-share", e.message.toString())
            }
        }
    }

    @ReactMethod
    fun getCurrentStoreDomain(callback: Callback) {
        callback.invoke(AppServiceHelper.getCurrentStoreDomain())
    }

    @ReactMethod
    fun getStoreDomain(callback: Callback) {
        val domain = AppServiceHelper.getCurrentStoreDomain()
        callback.invoke("https://" + (if (domain.isEmpty()) AppServiceHelper.getLocalDefaultDomain() else domain))
    }

    @ReactMethod
    fun updateCartNum(count: String) {
        AppServiceHelper.updateCartNumCount(count)
        // The stored count is updated first, then the same string is broadcast on RxBus under
        // rx_event_update_cart_badge so subscribers can refresh the badge. The count is never
        // parsed here.
        RxBus.get().sendEvent("rx_event_update_cart_badge", count)
    }

    @ReactMethod
    fun startH5Checkout(url: String) {
        // The check runs on the UI thread, so it sees the activity that is current when the block
        // runs. Only a BaseReactActivity opens the page and finishes itself.
        // overridePendingTransition(0, 0) before and after finish keeps both the opening and the
        // closing from animating. From any other activity the call does nothing.
        runOnUiThread {
            if (context.currentActivity is BaseReactActivity) {
                context.currentActivity?.apply {
                    WebServiceHelper.startWeb(this, url, true)
                    overridePendingTransition(0, 0)
                    finish()
                    overridePendingTransition(0, 0)
                }

            }

        }
    }

    @ReactMethod
    fun finishActivity() {
        runOnUiThread {
            AppServiceHelper.finishActivity()
        }
    }

    @ReactMethod
    fun startWebFromRNpage() {
        runOnUiThread {
            if (context.currentActivity is BaseReactActivity) {
                context.currentActivity?.apply {
                    val baseReactActivity = this as? BaseReactActivity
                    // The URL comes from the activity's businessParams under fallBackUrl. When it
                    // is missing, the empty string is passed to startWeb, unlike the public
                    // startWeb, which drops blank URLs.
                    val fallBackUrl = baseReactActivity?.businessParams?.get("fallBackUrl") ?: ""
                    WebServiceHelper.startWeb(this, fallBackUrl)
                    overridePendingTransition(0, 0)
                    finish()
                    overridePendingTransition(0, 0)
                }
            }

        }
    }

    @ReactMethod
    fun startShoppingCar() {
        // Uses ActivityHelper's current activity. The message and search launchers use
        // AppServiceHelper.getCurrentActivity instead.
        runOnUiThread {
            ActivityHelper.currentActivity()?.let { activity ->
                WebServiceHelper.startShoppingCart(activity)
            }
        }
    }

    @ReactMethod
    fun isIndia(callback: Callback) {
        callback.invoke(AppServiceHelper.isIndiaStoreApp())
    }

    @ReactMethod
    fun startWeb(url: String?) {
        // Null or blank URLs are dropped before the thread hop. With no current activity the
        // posted block is also a no-op.
        if (!url.isNullOrBlank()) {
            runOnUiThread {
                ActivityHelper.currentActivity()?.let { activity ->
                    WebServiceHelper.startWeb(activity, url)
                }
            }
        }
    }

    @ReactMethod
    fun isEu(callback: Callback) {
        callback.invoke(AppServiceHelper.isEurope())
    }

    @ReactMethod
    fun isNa(callback: Callback) {
        callback.invoke(AppServiceHelper.isNa())
    }

    @ReactMethod
    fun isFoldDevice(callback: Callback) {
        callback.invoke(SplitUtils.isFoldDevice())
    }

    @ReactMethod
    fun isPad(callback: Callback) {
        callback.invoke(SplitUtils.isPad())
    }

    @ReactMethod
    fun getImeiOrSN(callback: Callback) {
        // Chooses by device class: a pad returns the signed serial number, and every other device
        // returns the signed IMEI read through the application context.
        callback.invoke(
            if (SplitUtils.isPad()) {
                AppServiceHelper.getSignedSn()
            } else {
                AppServiceHelper.getSignedImei(ContextGetterUtils.context())
            }
        )
    }

    @ReactMethod
    fun isDebug(callback: Callback) {
        callback.invoke(AppServiceHelper.isDebug())
    }

    @ReactMethod
    fun getVisitorId(callback: Callback) {
        callback.invoke(AppServiceHelper.getVisitorId())
    }

    @ReactMethod
    fun getDefaultParams(callback: Callback) {
        callback.invoke(AppServiceHelper.getDefaultParametersString())
    }

    @ReactMethod
    fun getConfigVisitorId(callback: Callback) {
        callback.invoke(ConfigManager.getFrontendId())
    }

    @ReactMethod
    fun startNotificationPermissionActivity() {
        ActivityHelper.currentActivity()?.let {
            MessageServiceHelper.startNotificationPermissionActivity(it)
        }
    }

    @ReactMethod
    fun isTest(callback: Callback) {
        callback.invoke(AppServiceHelper.isTest())
    }

    @ReactMethod
    fun getHasNotificationPermission(callback: Callback) {
        callback.invoke(
            NotificationManagerCompat.from(ContextGetterUtils.context())
                .areNotificationsEnabled()
        )
    }

    @ReactMethod
    fun getPrivacyUrl(callback: Callback) {
        // Only appType 0 selects str_privacy_policy_link_in. Every other value, including
        // unexpected ones, selects str_privacy_policy_link.
        val url = when (Dispatcher.getDispatcher().appType) {
            0 -> R.string.str_privacy_policy_link_in
            else -> R.string.str_privacy_policy_link
        }
        callback.invoke(ResourcesUtils.getString(url))
    }

    @ReactMethod
    fun startMessageActivity() {
        runOnUiThread {
            // The activity is looked up inside the UI-thread block, so it is the one current when
            // the block runs, not when JS called.
            val activity = AppServiceHelper.getCurrentActivity()
            if (activity != null) {
                MessageServiceHelper.startMessageCategoryActivity(activity)
            }
        }
    }

    @ReactMethod
    fun startSearchActivity() {
        runOnUiThread {
            val activity = AppServiceHelper.getCurrentActivity()
            if (activity != null) {
                SearchServiceHelper.startSearch(activity)
            }
        }
    }

    @ReactMethod
    fun startCategory() {
        // Passes the application context with the fixed source rn_productDetail, directly on the
        // bridge thread with no UI-thread hop.
        CateGoryServiceHelper.startCategory(context, "rn_productDetail")
    }

    @SuppressLint("MissingPermission")
    @ReactMethod
    fun startProductDetailView(
        productCode: String?,
        uri: String?,
        productDetailUrl: String,
        productName: String,
        nowPrice: Double,
        mainTitle: String
    ) {
        // Tries native product detail by code or uri from the current activity. The trailing
        // lambda given to the helper opens productDetailUrl as a web page with the same activity.
        // With no current activity nothing opens, but the analytics event below is still logged.
        AppServiceHelper.getCurrentActivity()?.let {
            ProductDetailServiceHelper.jumpToProductDetailByCode(productCode, uri, it, "FeaturedProducts") {
                WebServiceHelper.startWeb(it, productDetailUrl)
            }
        }
        //数据上报
        val params = Bundle()
        // Category and variant are fixed to the empty string, and the price is the raw nowPrice
        // Double. This bundle becomes the single element of ITEMS in the SELECT_ITEM event.
        params.putString(FirebaseAnalytics.Param.ITEM_ID, productCode)
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, productName)
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "")
        params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "")
        params.putString(FirebaseAnalytics.Param.ITEM_BRAND, "examplebrand")
        params.putDouble(FirebaseAnalytics.Param.PRICE, nowPrice)
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SELECT_ITEM, Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, mainTitle)
            // The action is click+ followed by the product name, so a product named Phone X gives
            // click+Phone X. current_screen is always Home, whichever screen made the call.
            putString("action", "click+$productName")
            putString("current_screen", "Home")
            putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(params))
        })
    }


    @ReactMethod
    fun startLogin(sourceFrom: String) {
        UserServiceHelper.startLogin(sourceFrom)
    }

    @ReactMethod
    fun isShowPushGuideDialog(callback: Callback) {
        callback.invoke(MessageServiceHelper.isShowPushGuideDialog())
    }

    @ReactMethod
    fun isGestureNavigationEnabled(callback: Callback) {
        // With no current activity the let yields null, so JS receives null instead of a boolean.
        callback.invoke(AppServiceHelper.getCurrentActivity()?.let {
            BarUtils.isGestureNavigationEnabled(it)
        })
    }

    @ReactMethod
    fun getNetWorkUrl(callback: Callback) {

        // Same base URL as getBaseUrl, with api/router in place of api/rest.
        callback.invoke(AppServiceHelper.getBaseUrl() + "api/router")
    }

    @ReactMethod
    fun isCountryRegionSelected(callback: Callback) {
        callback.invoke(AppServiceHelper.isCountryRegionSelected())
    }


    @ReactMethod
    fun getTranslateValue(
        originalValue: String?,
        defaultValue: String? = null,
        callback: Callback
    ) {
        // Resolution order is a non-empty translation for originalValue, then a non-empty
        // defaultValue, then originalValue itself, which may be null. A null originalValue is
        // looked up under the empty key. For example, a key cart with no translation and a default
        // of Cart returns Cart.
        var value = ReactNativeUtils.loadingStates[originalValue ?: ""]
        if (!value.isNullOrEmpty()) {
            callback.invoke(value)
        } else if (!defaultValue.isNullOrEmpty()) {
            callback.invoke(defaultValue)
        } else {
            callback.invoke(originalValue)
        }
    }

    @ReactMethod
    fun getTranslateValues(callback: Callback) {
        try {
            // There are three tiers: full Gson serialisation, then toJsonSafely, then a literal
            // empty object. Catching Throwable rather than Exception lets errors thrown during
            // serialisation fall through to the next tier too, so JS still gets a JSON string.
            callback.invoke(GsonUtils.toJson(ReactNativeUtils.loadingStates))
        } catch (e: Throwable) {
            Log.e("AppNativeModule", "getTranslateValues failed, fallback", e)
            try {
                callback.invoke(toJsonSafely(ReactNativeUtils.loadingStates))
            } catch (e2: Throwable) {
                Log.e("AppNativeModule", "getTranslateValues fallback failed", e2)
                callback.invoke("{}")
            }
        }
    }

    /**
     * 逐项写出 JSON，跳过空白的键
     */
    @Throws(IOException::class)
    private fun toJsonSafely(map: Map<String, String>): String {
        // endObject must run inside use, because closing a JsonWriter on an incomplete document
        // throws IOException. Reading the StringWriter after close is fine, because closing a
        // StringWriter has no effect.
        val writer = StringWriter()
        JsonWriter(writer).use { jsonWriter ->
            jsonWriter.beginObject()
            for ((key, value) in map) {
                if (key.isNotBlank()) {
                    jsonWriter.name(key)
                    jsonWriter.value(value)
                }
            }
            jsonWriter.endObject()
        }
        return writer.toString()
    }

    @ReactMethod
    fun actionFromRN(action: String) {

        // Parsing runs on the bridge thread before the hop, and only the dispatch runs on the UI
        // thread. The activity passed along is read inside the UI block and may be null.
        val response = Gson().fromJson(action, ActionResponse::class.java)
        runOnUiThread {
            AppServiceHelper.actionResponse(
                response,
                context.currentActivity
            )
        }
    }

    @ReactMethod
    fun aesEncrypt(content: String? = "", aesKey: String? = "", aesIv: String? = "", callback: Callback) {
        // Null content is encrypted as the empty string. Null key and iv are passed to AesHelper
        // unchanged.
        callback.invoke(AesHelper.encrypt(content ?: "", aesKey, aesIv))
    }

    @ReactMethod
    fun callPhone(phone: String) {
        AppServiceHelper.startDialPage(context, phone)
    }

    @ReactMethod
    fun getGoogleAesString(callback: Callback) {
        // A null or blank key is normalised to the empty string, so JS always receives a non-null
        // string.
        var aesString = AesKeyUtils.getAesKey()
        if (aesString.isNullOrBlank()) {
            aesString = ""
        }
        callback.invoke(aesString)
    }

    @ReactMethod
    fun reportDataOrFieldEmpty(reportJson: String) {

        // Runs off the bridge thread and never calls back to JS. It branches three ways. A
        // successful call with empty data is reported as data-empty unless its path is filtered. A
        // successful call with data goes to field checking, with the data parsed by tryParseJson.
        // Any other success value, including null, is reported as a request error, with the group
        // defaulting to APM_GROUP.
        doAsync {
            try {
                val dto: DataReportEntity = GsonUtils.fromJson(reportJson, DataReportEntity::class.java)
                val path: String = Uri.parse(dto.method ?: "").path.orEmpty()
                if (dto.success == true) {
                   if (!ConfigManagerDataHelper.isJsonNotEmpty(dto.data)) {
                        val isShouldReport =
                            DataReportHelper.dataReporter?.getReportDataEmptyFilterList()?.contains(path) != true
                        if (isShouldReport) {
                            ReportDataHelper.reportDataEmpty(
                                dto.url,
                                dto.errCode ?: "",
                                dto.errMsg ?: "",
                                dto.responseId ?: "",
                                path,
                                dto.eventGroup
                            )

                        }
                    } else {
                       ReportDataHelper.reportDataFieldError(
                           path,
                           dto.url ?: "",
                           ReportDataHelper.tryParseJson(dto.data ?: ""),
                           dto.responseId,
                           DataReportHelper.dataReporter?.getReportFieldFilterMap(),
                           dto.eventGroup
                       )
                    }
                } else {
                    ReportDataHelper.reportRequestError(
                        dto.url ?: "",
                        dto.errCode ?: "",
                        path,
                        dto.errMsg ?: "",
                        dto.responseId ?: "",
                        dto.eventGroup ?: APM_GROUP
                    )
                }
            } catch (e: Exception) {
                // Both the message and the raw JSON are logged, so a parse failure can be matched
                // to its payload.
                Log.e("AppNativeModule", e.message ?: "")
                Log.e("AppNativeModule----reportJson", reportJson)
            }
        }
    }

    @ReactMethod
    @SuppressLint("MissingPermission")
    fun onEvent1(event: String, paramsJson: String) {
        try {
            // Turns a flat JSON object into a Firebase Bundle. The key value becomes a Double, the
            // key items must be an array of objects whose entries all become strings, and every
            // other key becomes a string through %s. A currency derived from the store view code
            // is put last, replacing any currency sent by JS. Any cast or number-format failure
            // drops the whole event, which is only logged.
            val value: MutableMap<String, Any> = Gsons.fromJson(paramsJson, object : TypeToken<LinkedHashMap<String, Any>>() {}.type)
            val bundleParams = Bundle()

            value.forEach { param ->
                when (param.key) {
                    "value" -> bundleParams.putDouble(param.key, param.value.toString().toDouble())
                    "items" -> {
                        val valueList = arrayListOf<Bundle>()
                        // Relies on Gson giving each JSON object inside the array as a
                        // LinkedTreeMap when the target type is Any. A non-array or non-object
                        // element fails the cast and drops the event.
                        val itemsString = param.value as ArrayList<*>
                        itemsString.forEach { itemString ->
                            val itemMap = itemString as LinkedTreeMap<String, Any>
                            val itemBundle = Bundle()
                            itemMap.forEach { item ->
                                itemBundle.putString(item.key, String.format("%s", item.value))
                            }
                            valueList.add(itemBundle)
                        }
                        bundleParams.putParcelableArray(param.key, valueList.toTypedArray())
                    }
                    else -> bundleParams.putString(param.key, String.format("%s", param.value))
                }
            }
            bundleParams.putString("currency", CurrencyUtil.getCurrencyByStoreViewCode(AppServiceHelper.getStoreViewCode()))
            FirebaseAnalytics.getInstance(context).logEvent(event, bundleParams)
        } catch (e: java.lang.Exception) {
            Log.e("AppNativeModule, onEvent: ", e.message ?: "")
        }
    }

    @ReactMethod
    fun getCurrentPinCode(callback: Callback) {
        callback.invoke(AppServiceHelper.getCurrentPinCode())
    }

    @ReactMethod
    fun getContactsUrl(callback: Callback) {
        // A null store-view code is passed as the empty string.
        callback.invoke(ConfigManagerDataHelper.getCustomerServiceLink(AppServiceHelper.getStoreViewCode()?:""))
    }


    @ReactMethod
    fun getDarkMode(callback: Callback) {
        callback.invoke(ThemeUtils.isNightMode(context))
    }

    @ReactMethod
    fun getTradInDevices(callback: Callback) {
        callback.invoke(
            GsonUtils.toJson(
                ConfigManagerDataHelper.getTradInDevices()
            )
        )
    }

    @ReactMethod
    fun getClickPrivacy(callback: Callback) {
        // Answers with ConfigManager.isTradeInEnabled(), the trade-in enabled flag.
        callback.invoke(ConfigManager.isTradeInEnabled())
    }

    @ReactMethod
    fun getTradeInProcess(callback: Callback) {
        // Like the no-immediate variant, it passes both the current code (empty when null) and the
        // default code. getTradeInAnythingProcess passes only the current one.
        callback.invoke(
            GsonUtils.toJson(
                ConfigManagerDataHelper.getTradeInProcess(
                    AppServiceHelper.getStoreViewCode() ?: "",
                    AppServiceHelper.getDefaultStoreViewCode()
                )
            )
        )
    }

    @ReactMethod
    fun getTradeInNoImmediateProcess(callback: Callback) {
        callback.invoke(
            GsonUtils.toJson(
                ConfigManagerDataHelper.getTradeInNoImmediateProcess(
                    AppServiceHelper.getStoreViewCode() ?: "",
                    AppServiceHelper.getDefaultStoreViewCode()
                )
            )
        )
    }

    @ReactMethod
    fun getTradeInAnythingProcess(callback: Callback) {
        callback.invoke(
            GsonUtils.toJson(
                ConfigManagerDataHelper.getTradeInAnything(
                    AppServiceHelper.getStoreViewCode() ?: ""
                )
            )
        )
    }

    @ReactMethod
    fun getTradeInNote(callback: Callback) {
        callback.invoke(
            GsonUtils.toJson(
                ConfigManagerDataHelper.getDiscountDesc()
            )
        )
    }

    @ReactMethod
    fun getSubscribeConfig(callback: Callback) {
        callback.invoke(
            GsonUtils.toJson(
                ConfigManagerDataHelper.getSubscribeConfig()
            )
        )
    }

    @ReactMethod
    fun getStoreNpsLocationPercentage(callback: Callback?) {
        // The only method with a nullable callback. A null callback turns the call into a no-op.
        callback?.invoke(ConfigManagerDataHelper.getNpsLocationPercentage())
    }

    @ReactMethod
    fun startProductDetailReactActivity(
        productId: String,
        source: String,
        isShowGroupOffer: Boolean,
        fallBackUrl: String = ""
    ) {
        // The activity is captured before the UI hop, so navigation uses the activity current at
        // call time even if another one is in front when the block runs. The final argument is
        // always true.
        AppServiceHelper.getCurrentActivity()?.let { activity ->
            runOnUiThread {
                AppServiceHelper.startProductDetailReactActivity(
                    activity,
                    productId,
                    source,
                    isShowGroupOffer,
                    fallBackUrl,
                    true
                )
            }
        }
    }

    @ReactMethod
    fun startGooglePlayUpdate() {
        val activity = AppServiceHelper.getCurrentActivity()
        // Only a ComponentActivity is accepted, and any other or null activity makes the call a
        // no-op. There is no UI-thread hop.
        if (activity is ComponentActivity) {
            AppServiceHelper.startGooglePlayUpdate(activity)
        }
    }

    @ReactMethod
    fun getCommonConfigJsonString(key:String, callback: Callback) {
        // Returns the stored config value for key as is, with no JSON conversion here.
        callback.invoke(ConfigManager.getAppConfig(key))
    }

    /**
     * React Native reads these when it collects the module's constants, so JS sees DEBUG,
     * INDIA_STORE_APP and AP_STORE_APP as plain values fixed at that moment, not as live lookups.
     */
    override fun getConstants(): MutableMap<String, Any>? {
        val map = HashMap<String, Any>()
        map["DEBUG"] = AppServiceHelper.isDebug()
        map["INDIA_STORE_APP"] = AppServiceHelper.isIndiaStoreApp()
        map["AP_STORE_APP"] = AppServiceHelper.isApStoreApp()
        return map
    }

    @ReactMethod
    fun getAddressInfo(callback: Callback) {
        callback.invoke(AppServiceHelper.getAddressInfo())
    }

    @ReactMethod
    fun isAvailableGooglePlay(callback: Callback) {
        // The answer arrives asynchronously through the helper's lambda, and the callback is
        // invoked from there, on whatever thread the helper uses.
        AppServiceHelper.isAvailableGooglePlay {
            callback.invoke(it)
        }
    }

    @ReactMethod
    fun getOrderListUrl(callback: Callback) {
        callback.invoke("https://" + AppServiceHelper.getCurrentStoreDomain() + "/sales/order/history#/")
    }

    @ReactMethod
    fun getReviewHost(callback: Callback) {
        // A null host reaches JS as the empty string.
        callback.invoke(AppServiceHelper.getReviewHost() ?: "")
    }

    @ReactMethod
    fun getStoreViewCode(callback: Callback) {
        callback.invoke(AppServiceHelper.getStoreViewCode())
    }

    @ReactMethod
    fun getVersionCode(callback: Callback) {
        callback.invoke(AppServiceHelper.getVersionCode())
    }

    @ReactMethod
    fun putCacheData(key: String, value: String) {
        EasyDataStore.putString(key, value)
    }

    @ReactMethod
    fun getCacheData(key: String, callback: Callback) {
        // A missing key reads back as the empty string, so JS cannot tell an absent key from a
        // stored empty value.
        val value = EasyDataStore.getString(key, "")
        callback.invoke(value)
    }

    @ReactMethod
    fun getCurrentLocationInfo(callback: Callback) {
        // The lookup starts on the UI thread, and the map is filled inside the result lambda. A
        // null result or a missing field becomes the empty string, so a null address yields
        // {"streetInfo":"","postCode":"","countryCode":""}. Only the first address line is used.
        val data = HashMap<String, String>()
        runOnUiThread {
            AppServiceHelper.getCurrentLocationInfo {
                data["streetInfo"] = it?.getAddressLine(0) ?: ""
                data["postCode"] = it?.postalCode ?: ""
                data["countryCode"] = it?.countryCode ?: ""
                callback.invoke(GsonUtils.toJson(data))
            }
        }
    }

    @ReactMethod
    fun getCurLocationInfo(callback: Callback) {
        // Passes the helper's result straight through, without the UI hop or the JSON wrapping
        // used by getCurrentLocationInfo.
        AppServiceHelper.getCurLocation { locationInfo ->
            callback.invoke(locationInfo)
        }
    }

    @ReactMethod
    fun getLocationInfoByXY(latitude: String, longitude: String, callback: Callback) {
        // The coordinates arrive as strings and are parsed before the UI hop. A non-numeric string
        // throws here on the bridge thread, and the callback is never invoked.
        val latitudeValue = latitude.toDouble()
        val longitudeValue = longitude.toDouble()
        val data = HashMap<String, String>()
        runOnUiThread {
            AppServiceHelper.getLocationInfoByXY(latitudeValue, longitudeValue) {
                data["streetInfo"] = it?.getAddressLine(0) ?: ""
                data["postCode"] = it?.postalCode ?: ""
                data["countryCode"] = it?.countryCode ?: ""
                callback.invoke(GsonUtils.toJson(data))
            }
        }
    }

    @ReactMethod
    fun getNavigationBarHeight(callback: Callback) {
        callback.invoke(BarUtils.getNavigationBarHeight())
    }

    @ReactMethod
    fun onLoadCommonJSCompleted() {
        // The current React activity's listener is told first, if the activity is a
        // BaseReactActivity and has a listener. Then load_common_js_completed is broadcast on
        // RxBus with a bare Any() payload, so subscribers act on the event alone.
        runOnUiThread {
            (AppServiceHelper.getCurrentActivity() as? BaseReactActivity)?.let { activity ->
                activity.jsLoadStateListener?.onCommonJSLoadCompleted()
            }
            RxBus.get().sendEvent("load_common_js_completed", Any())
        }

    }

    @ReactMethod
    fun getGroupInfo(callback: Callback) {
        // Starting from the empty string means a null group info and a serialisation error both
        // reach JS as the empty string. The exception is swallowed without logging.
        var groupInfo: String = ""
        try {
            if (ConfigManager.getUserGroupInfo() != null) {
                groupInfo = GsonUtils.toJson(ConfigManager.getUserGroupInfo())
            }
        } catch (e: Exception) {

        }

       callback.invoke(groupInfo)
    }

    @ReactMethod
    fun userGroupOfferInfoChanged(jsonString: String) {
        // A blank string clears the stored group info and broadcasts nothing. Otherwise the parsed
        // entity is saved even if it is null, and the change event goes out only for a non-null
        // entity. A parse error leaves the previous value stored.
        if (jsonString.isBlank()) {
            ConfigManager.saveUserGroupInfo(null)
        } else {
            try {
                val entity: GroupInfoEntity? = Gsons.fromJson(jsonString, GroupInfoEntity::class.java)
                ConfigManager.saveUserGroupInfo(entity)
                entity?.let {
                    RxBus.get().sendEvent("rx_event_update_group_offer_info_changed", it)
                }
            } catch (e: Exception) {
                Log.e("userGroupOfferInfoChanged", e.message.toString())
            }
        }
    }

    @ReactMethod
    fun getPopWindowId(callback: Callback) {
        callback.invoke(AppServiceHelper.getPopWindowId())
    }

    @ReactMethod
    fun updatePopWindowId(id: String) {
       AppServiceHelper.updatePopWindowId(id)
    }

    @ReactMethod
    fun toLogin() {
        // Same as startLogin, with the fixed source ConfirmAddressDialog.
        UserServiceHelper.startLogin("ConfirmAddressDialog")
    }

    @ReactMethod
    fun getStoreCategoryCache(categoryId: String, callback: Callback) {
        val result = AppServiceHelper.getStoreCategoryCacheJson(categoryId)
        Log.e("StoreCache", "getStoreCategoryCache categoryId = $categoryId,result = $result")
        callback.invoke(result)
    }

    @ReactMethod
    fun getStoreTabCache(callback: Callback) {
        val result = AppServiceHelper.getStoreTabCacheJson()
        // The callback fires before the log line, the reverse of getStoreCategoryCache. The order
        // does not change what JS receives.
        callback.invoke(result)
        Log.e("StoreCache", "getStoreTabCache result = $result")
    }

    @ReactMethod
    fun getCustomizeMessageCount(callback: Callback) {
        callback.invoke(MessageServiceHelper.getCustomizeCount())
    }

    @ReactMethod
    fun updateCacheByString(key: String, content: String) {
        try {
            // Only Exception is caught, and it becomes an APM event of type
            // app_rn_update_string_cache. With no callback, JS is never told of the failure.
            AppServiceHelper.updateCacheByString(key, content)
        } catch (e: Exception) {
            DataReportHelper.dataReporter?.onEvent(
                "app_platform_apm",
                "ui_native_error_rn_page",
                mapOf(
                    "page_name" to "rn_page",
                    "type" to "app_rn_update_string_cache",
                    "error_message" to (e.message ?: "")
                )
            )
        }

    }

    @ReactMethod
    fun getStringCacheByKey(key: String, callback: Callback) {
        // Catches Throwable, which is wider than the write path. JS always gets an answer: a null
        // value or any failure yields the empty string, with an APM event sent on failure.
        var result = ""
        try {
            result = AppServiceHelper.getStringCacheByKey(key) ?: ""
        } catch (e: Throwable) {
            DataReportHelper.dataReporter?.onEvent(
                "app_platform_apm",
                "ui_native_error_rn_page",
                mapOf(
                    "page_name" to "rn_page",
                    "type" to "app_rn_get_string_cache",
                    "error_message" to (e.message ?: e.toString())
                )
            )
        }
        callback.invoke(result)
    }

    @ReactMethod
    fun getBuildVersionCode(callback: Callback) {
        val sdkInt = Build.VERSION.SDK_INT // SDK版本号（整数形式）
        callback.invoke(sdkInt)
    }

    @ReactMethod
    fun showNpsDialog(url: String, title: String) {
        AppServiceHelper.getCurrentActivity()?.let { activity ->
            runOnUiThread {
                // Unlike the home and checkout variants, it first asks the fragment manager for a
                // fragment tagged NpsDialogFragment and stores the result. An attached dialog is
                // therefore reused, and one that is gone is rebuilt from this call's url and
                // title. For a non-FragmentActivity the field is set to null and a new dialog is
                // created, but the branches below have no way to show it.
                categoryDialog = if (activity is FragmentActivity) {
                    activity.supportFragmentManager.findFragmentByTag("NpsDialogFragment") as DialogFragment?
                } else {
                    null
                }
                if (categoryDialog == null) {
                    categoryDialog = WebServiceHelper.createWebViewDialog(
                        url,
                        title,
                        NpsType.PRODUCT_DETAIL.type,
                        2
                    )
                }
                categoryDialog?.let { dialog ->
                    val isDialog = dialog.dialog
                    // Nothing happens while the dialog is on screen. If the fragment is still
                    // added but its window is hidden, the existing Dialog is shown again, because
                    // adding an already-added fragment throws IllegalStateException.
                    if (isDialog == null || !isDialog.isShowing) {
                        // Fragment已添加，直接show
                        if (dialog.isAdded) {
                            dialog.dialog?.show()
                        } else {
                            if (activity is FragmentActivity) {
                                // Skipping a finishing or destroyed activity keeps a fragment
                                // transaction from being committed to a host that is being torn
                                // down.
                                if (!activity.isFinishing && !activity.isDestroyed) {
                                    safeShowDialog(dialog, activity.supportFragmentManager, "NpsDialogFragment")
                                }
                            }

                        }
                    }

                }
            }

        }
    }

    @ReactMethod
    fun showNpsHomeDialog(url: String, title: String) {
        AppServiceHelper.getCurrentActivity()?.let { activity ->
            runOnUiThread {
                // The cached instance is never re-queried by tag, unlike in showNpsDialog, so it
                // is reused across activities as is.
                if (storeDialog == null) {
                    storeDialog = WebServiceHelper.createWebViewDialog(
                        url,
                        title,
                        NpsType.STORE.type,
                        2
                    )
                }
                storeDialog?.let { dialog ->
                    val isDialog = dialog.dialog
                    if (isDialog == null || !isDialog.isShowing) {
                        // Fragment已添加，直接show
                        if (dialog.isAdded) {
                            dialog.dialog?.show()
                        } else {
                            if (activity is FragmentActivity) {
                                if (!activity.isFinishing && !activity.isDestroyed) {
                                    // Each NPS variant uses its own tag, which keeps the three
                                    // dialogs apart in the fragment manager.
                                    safeShowDialog(dialog, activity.supportFragmentManager, "NpsDialogHomeFragment")
                                }
                            }

                        }
                    }

                }
            }

        }
    }

    @ReactMethod
    fun showCheckoutNpsDialog(url: String, title: String) {
        AppServiceHelper.getCurrentActivity()?.let { activity ->
            runOnUiThread {
                // Created only while checkoutDialog is null. Later calls reuse the cached dialog, and
                // their url and title are not applied.
                if (checkoutDialog == null) {
                    checkoutDialog = WebServiceHelper.createWebViewDialog(
                        url,
                        title,
                        NpsType.CHECKOUT.type,
                        2
                    )
                }
                checkoutDialog?.let { dialog ->
                    val isDialog = dialog.dialog
                    if (isDialog == null || !isDialog.isShowing) {
                        // Fragment已添加，直接show
                        if (dialog.isAdded) {
                            dialog.dialog?.show()
                        } else {
                            if (activity is FragmentActivity) {
                                if (!activity.isFinishing && !activity.isDestroyed) {
                                    val fragmentManager = activity.supportFragmentManager
                                    safeShowDialog(dialog, fragmentManager, "NpsDialogCheckoutFragment")
                                }
                            }

                        }
                    }

                }
            }

        }
    }

    /**
     * 安全地显示 DialogFragment，处理异步调用可能发生的时机问题
     */
    private fun safeShowDialog(dialog: DialogFragment, fragmentManager: FragmentManager, tag: String) {
        // Returns early when the dialog is already visible. When state is not saved it shows at
        // once. Otherwise, for example after onSaveInstanceState, it posts to the main looper and
        // retries with the fragment manager of whichever activity is current when the post runs.
        // The posted block repeats the visibility and lifecycle checks because the dialog may have
        // been shown, or the activity finished, in the meantime.
        if (dialog.dialog?.isShowing == true) {
            return
        }
        if (!fragmentManager.isStateSaved) {
            safeShowDialogTryShow(dialog, tag, fragmentManager)
        } else {
            Handler(Looper.getMainLooper()).post {
                if (dialog.dialog?.isShowing == true) {
                    return@post
                }
                val currentActivity = AppServiceHelper.getCurrentActivity()
                if (currentActivity is FragmentActivity && !currentActivity.isFinishing && !currentActivity.isDestroyed) {
                    val currentFragmentManager = currentActivity.supportFragmentManager
                    safeShowDialogTryShow(dialog, tag, currentFragmentManager)
                }
            }
        }
    }

    /**
     * 尝试显示对话框，如果失败则使用允许状态丢失的方式
     */
    private fun safeShowDialogTryShow(dialog: DialogFragment, tag: String, fragmentManager: FragmentManager) {
        // The added check is repeated here because a posted retry can run after another call has
        // already added the fragment.
        if (dialog.isAdded) {
            dialog.dialog?.show()
            return
        }
        try {
            // Only IllegalStateException, thrown by show when state is saved, leads to the
            // state-loss fallback. Any other exception propagates to the caller's UI block.
            dialog.show(fragmentManager, tag)
        } catch (e: IllegalStateException) {
            Log.w("AppNativeModule", "FragmentManager state saved, fallback to allowing state loss", e)
            try {
                showAllowingStateLossCompat(dialog, fragmentManager, tag)
            } catch (ex: Exception) {
                Log.e("AppNativeModule", "Failed to show dialog even allowing state loss", ex)
            }
        }
    }

    /**
     * 兼容方法：在状态已保存时使用允许状态丢失的提交
     */
    private fun showAllowingStateLossCompat(dialog: DialogFragment, fragmentManager: FragmentManager, tag: String) {
        // Adds the fragment with commitAllowingStateLoss, so the dialog may be missing if the
        // activity is later restored from saved state.
        val ft = fragmentManager.beginTransaction()
        ft.add(dialog, tag)
        ft.commitAllowingStateLoss()
    }

    @ReactMethod
    fun showAddressDialog(productName: String) {
        // The activity is captured before the UI hop and used even if another activity is in front
        // when the block runs.
        var activity = AppServiceHelper.getCurrentActivity()
        if (activity != null) {
            runOnUiThread {
                AppServiceHelper.showAddressDialog(activity, productName)
            }
        }
    }

    @ReactMethod
    fun rnObusReport(eventGroup: String?, eventId: String?, paramsJson: String?) {
        // A null or blank argument drops the event silently. The params must parse as a JSON
        // object, and a missing reporter makes the call a no-op.
        if (eventGroup.isNullOrBlank() || eventId.isNullOrBlank() || paramsJson.isNullOrBlank()) {
            return
        }
        try {
            val value: MutableMap<String, Any> = Gsons.fromJson(
                paramsJson, object : TypeToken<LinkedHashMap<String, Any>>() {}.type
            )
            DataReportHelper.dataReporter?.onEvent(eventGroup, eventId, value)
        } catch (e: Exception) {
            Log.e("AppNativeModule", e.message ?: "")
        }
    }

    @ReactMethod
    fun rnLoadFinished(applicationName: String?) {
        // A null application name is broadcast as the empty string.
        RxBus.get().sendEvent("rx_event_rn_page_loaded", applicationName?:"")
    }
}
