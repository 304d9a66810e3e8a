/*
 * Hosts the product detail React Native module, forwards app-wide RxBus events into it, and gates
 * it behind a server-provided list of allowed product ids. Construction subscribes three RxBus
 * listeners that pass cart count, group offer and NPS events to the JS side; they live in
 * `lifecycleComposite` until `onDestroy` clears it. The static launchers write extras that
 * `onPrepare` serialises into `businessParams`. `onLoginChecked` lets the screen proceed only if
 * `FORCE_NATIVE` is set or the id is in `ConfigManager`'s list, otherwise it shows the web
 * fallback. It then refreshes that list from the network.
 */
package com.ixlalor.store.react.productdetail

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import com.facebook.react.bridge.Arguments
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.base.core.util.postDelayed
import com.heytap.store.platform.network.RetrofitManager
import com.ixlalor.store.entity.GroupInfoEntity
import com.ixlalor.store.global.AppConfigResponse
import com.ixlalor.store.global.ConfigManager
import com.ixlalor.store.react.base.ReactNativeUtils
import com.ixlalor.store.react.base.activity.BaseReactActivity
import com.ixlalor.store.react.base.service.RnProductDetailConfigService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import com.ixlalor.servicehelper.WebServiceHelper

class ProductDetailReactActivity : BaseReactActivity() {

    /**
     * The init block runs after the base class constructor, so the inherited `lifecycleComposite`
     * already exists when these subscriptions are added to it.
     */
    init {
        initShopCartObserver()
        initNpsObserver()
        initGroupOfferObserver()
    }

    override val moduleName = "productdetail"
    override val moduleAppName = "ReactNativeProductDetail"
    override val bundleAssetsName = "$moduleName.android.bundle"
    /**
     * Unlike the other module fields, the entry name is fixed at `index.product` rather than built
     * from `moduleName`.
     */
    override val moduleEntryName = "index.product"

    private fun initShopCartObserver() {

        // Events are forwarded on the main thread. The error consumer only logs, and the
        // subscription lasts until `lifecycleComposite` is cleared.
        val disposable = RxBus.get().receiveEvent("rx_event_update_cart_badge", String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                sendCartNum(this, it)
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("--initShopCartObserver--"))

        disposable.addTo(lifecycleComposite)
    }

    private fun initGroupOfferObserver() {
        val disposable = RxBus.get().receiveEvent("rx_event_update_group_offer_info_changed", GroupInfoEntity::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                sendGroupOfferChanged(this, it)
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint(""))

        disposable.addTo(lifecycleComposite)
    }

    private fun initNpsObserver() {
        val disposable = RxBus.get().receiveEvent("rx_event_nps_finish", String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                sendNpsFinish(this, it)
            }
            .subscribe(Functions.emptyConsumer())

        disposable.addTo(lifecycleComposite)
    }

    /**
     * Every extra is read with an empty-string or false default, so the JSON handed to the bundle
     * always has all seven keys. `POSITION` and `FORCE_NATIVE` are written by `launchWithOptions`
     * but not copied here.
     */
    override fun onPrepare() {
        val productId = intent.getStringExtra("PRODUCT_ID")
        val fallBackUrl = intent.getStringExtra("FALL_BACK_URL")
        val reactSource = intent.getStringExtra("REACT_SOURCE")
        val showGroupOffer = intent.getBooleanExtra("SHOW_GROUP_OFFER", false)
        val taskId = intent.getStringExtra("TASK_ID")
        val appId = intent.getStringExtra("APP_ID")
        val activityType = intent.getStringExtra("ACTIVITY_TYPE")

        val map = mutableMapOf<String, Any>().apply {
            put("PRODUCT_ID", productId ?: "")
            put("SHOW_GROUP_OFFER", showGroupOffer)
            put("REACT_SOURCE", reactSource ?: "")
            put("FALL_BACK_URL", fallBackUrl ?: "")
            put("TASK_ID", taskId ?: "")
            put("APP_ID", appId ?: "")
            put("ACTIVITY_TYPE", activityType ?: "")
        }

        // The bundle receives the whole map as one JSON string under `productParams`, e.g.
        // `{"PRODUCT_ID":"1001","SHOW_GROUP_OFFER":false,...}`, plus the fallback URL as its own
        // entry.
        businessParams["productParams"] = Gsons.toJson(map)
        businessParams["fallBackUrl"] = fallBackUrl ?: ""
    }

    override fun onLoginChecked(isLogin: Boolean, callback: ((Boolean) -> Unit)?) {
        // `FORCE_NATIVE` skips the allowed-list check and goes straight to the base login
        // handling.
        val forceNative = intent.getBooleanExtra("FORCE_NATIVE", false)
        if (forceNative) {
            super.onLoginChecked(isLogin, callback)
            getProductDetailConfig() { success -> }
            return
        }
        val productId = intent.getStringExtra("PRODUCT_ID") ?: ""
        // The check uses whatever list `ConfigManager` holds now. The request below runs
        // afterwards and asynchronously, so its fresh list cannot change this decision.
        if (ConfigManager.isInAllowedList(productId)) {
            super.onLoginChecked(isLogin, callback)
        } else {
            showFallback()
        }
        // Both paths refresh the config with a no-op callback, even after `showFallback` has begun
        // finishing the screen.
        getProductDetailConfig() { success -> }
    }

    @SuppressLint("CheckResult")
    fun getProductDetailConfig(callback: (Boolean) -> Unit) {
        // With no observeOn, handleConfigResponse and the callback run on the Schedulers.io()
        // thread, not the main thread.
        RetrofitManager.createService(RnProductDetailConfigService::class.java).getAppConfig()
            .subscribeOn(Schedulers.io())
            .map {
                // A null data is passed on by `map`, which RxJava 2 turns into an error.
                // `doOnError` then calls `handleConfigResponse(null)`, so the callback is reached
                // in both cases.
                val data: AppConfigResponse? = it.data
                if (data != null) {
                    handleConfigResponse(data, callback)
                }
                data
            }.doOnError {
                it.printStackTrace()
                handleConfigResponse(null, callback)
            }.subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getProductDetailConfig loadData "))
    }

    private fun handleConfigResponse(response: AppConfigResponse?, callback: ((Boolean) -> Unit)?) {
        // Empty origins are dropped before storing. For example, `supportOrigins` `["", "1001"]`
        // stores `["1001"]`, and with `PRODUCT_ID` 1001 the callback gets true. A null response
        // stores empty lists.
        val tempList = arrayListOf<String>()
        response?.supportOrigins?.forEach {
            if (it.isNotEmpty()) {
                tempList.add(it)
            }
        }
        ConfigManager.setAllowedList(tempList)

        val urlConfigs = response?.tradeAndCompareUrlConfigs ?: emptyList()
        ConfigManager.setUrlConfigs(urlConfigs)

        // A missing `PRODUCT_ID` is compared as "", which the filter above keeps out of the list,
        // so the callback gets false.
        val productId = intent.getStringExtra("PRODUCT_ID") ?: ""
        callback?.invoke(tempList.contains(productId))
    }

    /**
     * `super.onDestroy` runs first, then the RxBus subscriptions made at construction are
     * disposed. `clear` leaves the composite reusable, unlike `dispose`.
     */
    override fun onDestroy() {
        super.onDestroy()
        lifecycleComposite.clear()
    }

    override fun showFallback() {
        super.showFallback()
        openFallbackAndFinish()
    }

    private fun openFallbackAndFinish() {
        val fallbackUrl = intent.getStringExtra("FALL_BACK_URL")
        if (fallbackUrl != null && fallbackUrl.isNotEmpty()) {
            WebServiceHelper.startWeb(this, fallbackUrl)
            overridePendingTransition(0, 0)
        }
        // In a split window `finish` is deferred by 1000 ms; elsewhere it runs immediately, and
        // both drop the transition animation.
        if (SplitUtils.isRealSpitWindow()) {
            postDelayed(this, 1000L) {
                finish()
                overridePendingTransition(0, 0)
            }
        } else {
            finish()
            overridePendingTransition(0, 0)
        }
    }

    companion object {

        private fun sendCartNum(activity: ProductDetailReactActivity, cartNum: String) {
            val writableMap = Arguments.createMap()
            // Any `cartNum` that `toInt` rejects, such as an empty string, falls back to 0; "5"
            // sends 5.
            var value = 0

            try {
                /**
                 * 如果是这种格式 321.1111 ，转为 int时会有问题
                 */
                value = cartNum.toInt()
            } catch (e: Exception) {
            }
            writableMap.putInt("cartNum", value)
            ReactNativeUtils.emitEvent(activity.reactContext, "updateCartNum", writableMap)
        }

        @JvmStatic
        fun start(
            context: Context, productId: String, fallBackUrl: String, source: String,
            isShowGroupOffer: Boolean, forceNative: Boolean? = false, position: String = ""
        ) {
            launchWithOptions(
                context,
                productId,
                fallBackUrl,
                source,
                isShowGroupOffer,
                forceNative,
                position
            )
        }


        @JvmStatic
        fun start(
            context: Context, productId: String, source: String,
            taskId: String, appId: String, activityType: String
        ) {
            launch(context, productId, source, taskId, appId, activityType)
        }

        fun launch(
            context: Context, productId: String, source: String,
            taskId: String, appId: String, activityType: String
        ) {
            // An empty product id makes this launcher, like `launchWithOptions`, return without
            // starting anything.
            if (productId.isEmpty()) return

            // This path sets no `FALL_BACK_URL`, so a later `showFallback` finishes without
            // opening a web page.
            val intent = Intent(context, ProductDetailReactActivity::class.java)
            intent.putExtra("PRODUCT_ID", productId)
            intent.putExtra("REACT_SOURCE", source)
            intent.putExtra("TASK_ID", taskId)
            intent.putExtra("APP_ID", appId)
            intent.putExtra("ACTIVITY_TYPE", activityType)
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        fun launchWithOptions(
            context: Context, productId: String, fallBackUrl: String, source: String = "",
            showGroupOffer: Boolean = false, forceNative: Boolean? = false, position: String = ""
        ) {

            if (productId.isEmpty()) return

            val intent = Intent(context, ProductDetailReactActivity::class.java)
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("PRODUCT_ID", productId)
            intent.putExtra("REACT_SOURCE", source)
            intent.putExtra("SHOW_GROUP_OFFER", showGroupOffer)
            intent.putExtra("FALL_BACK_URL", fallBackUrl)
            // `forceNative` is nullable; `getBooleanExtra` reads a stored null, like an absent
            // extra, as false.
            intent.putExtra("FORCE_NATIVE", forceNative)
            intent.putExtra("POSITION", position)
            context.startActivity(intent)
        }

        private fun sendGroupOfferChanged(activity: ProductDetailReactActivity, groupInfoEntity: GroupInfoEntity) {

            val writableMap = Arguments.createMap()
            // Only the exact string "y" counts as joined; any other value, null included, sends
            // false.
            writableMap.putBoolean("isJoin", "y" == groupInfoEntity.isJoin)
            ReactNativeUtils.emitEvent(activity.reactContext, "update_group_offer_info_changed", writableMap)
        }

        private fun sendNpsFinish(activity: ProductDetailReactActivity, npsType: String) {
            val writableMap = Arguments.createMap()
            writableMap.putString("npsType", npsType)
            ReactNativeUtils.emitEvent(activity.reactContext, "npsFinish", writableMap)
        }
    }
}
