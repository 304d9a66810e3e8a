/*
 * Hosts the home page React Native bundle and forwards app-wide RxBus events into JavaScript as
 * React events. All four subscriptions are made in the init block, when the fragment is
 * constructed. Each one switches to the main thread and builds a WritableMap with
 * Arguments.createMap(). It then sends the map through ReactNativeUtils.emitEvent with whatever
 * getReactContext() returns at that moment. Every Disposable is collected in getDisposables().
 */
package com.ixlalor.store.react.store

import com.facebook.react.bridge.Arguments
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.ixlalor.store.react.base.ReactNativeUtils
import com.ixlalor.store.react.base.fragment.BaseReactFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo

/**
 * 首页
 */
class HomeReactFragment : BaseReactFragment() {

    override fun getBundleKey(): String {
        return "homefragment"
    }
    override fun getMainComponentName(): String {
        return "ReactNativeStoreHome"
    }

    override fun getBundleName(): String {
        return "index.homefragment"
    }

    override fun getBundleAssetPath(): String {
        // Derived from getBundleKey(), giving "homefragment.android.bundle".
        return getBundleKey() + ".android.bundle"
    }

    /**
     * These run during construction, before any view or React context is created, so events are
     * received from then on.
     */
    init {
        subscribeCartBadge()
        subscribeNpsFinish()
        subscribeNotificationClicks()
        subscribeRnPageUpdate()
    }

    private fun subscribeNotificationClicks() {
        // The bus payload is ignored, and JavaScript receives only isNotificationClicked = true
        // under the same event name.
        RxBus.get().receiveEvent("rx_event_notification_clicked", Any::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                val map = Arguments.createMap()
                map.putBoolean("isNotificationClicked", true)
                ReactNativeUtils.emitEvent(getReactContext(), "rx_event_notification_clicked", map)
            }
            .subscribe(Functions.emptyConsumer())
            .addTo(getDisposables())
    }

    private fun subscribeNpsFinish() {
        // The bus name and the JavaScript event name differ: "rx_event_nps_finish" arrives, and
        // "npsHomeFinish" is emitted with the string passed through as npsType.
        RxBus.get().receiveEvent("rx_event_nps_finish", String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                val map = Arguments.createMap()
                map.putString("npsType", it)
                ReactNativeUtils.emitEvent(getReactContext(), "npsHomeFinish", map)
            }.subscribe(Functions.emptyConsumer())
            .addTo(getDisposables())
    }

    private fun subscribeCartBadge() {
        RxBus.get().receiveEvent("rx_event_update_cart_badge", String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                val map = Arguments.createMap()
                val cartNum: Int
                // Text that does not parse falls back to 0 instead of breaking the stream: "3"
                // sends cartNum 3, while "3a" sends 0.
                cartNum = try {
                    it.toInt()
                } catch (e: Exception) {
                    0
                }
                map.putInt("cartNum", cartNum)
                ReactNativeUtils.emitEvent(getReactContext(), "updateCartNum", map)
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("--initShopCartObserver--"))
            .addTo(getDisposables())
    }

    private fun subscribeRnPageUpdate() {
        RxBus.get().receiveEvent("rx_event_updata_rn_page", String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Any page name except "Home", for example "Mine", calls checkForUpdate(); "Home"
                // itself is ignored.
                if (it != "Home") {
                    checkForUpdate()
                }
            }
            .subscribe(Functions.emptyConsumer())
            .addTo(getDisposables())
    }
}
