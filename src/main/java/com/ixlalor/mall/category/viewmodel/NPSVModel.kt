/*
 * Drives a survey prompt for one business scene. It exposes localized texts for binding, relays
 * show and close events to callbacks, and records when the prompt was clicked or ended. Each
 * timestamp is stored locally under a key made of a fixed prefix plus scene and, for logged-in
 * users, also posted to the server. The expiry checks read those local timestamps back, so
 * setScene must run before show, markEnded or any check for the keys to match the intended scene.
 */
package com.ixlalor.mall.category.viewmodel

import androidx.databinding.ObservableField
import com.heytap.store.base.core.bean.HttpMallResponse
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.user.UserServiceHelper
import com.ixlalor.mall.category.api.CategoryService
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.datastore.EasyDataStore
import com.ixlalor.store.dispatcher.Dispatcher
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

class NPSVModel : BaseViewModel() {

    companion object

    //间隔天数，小于0时使用默认间隔
    private var intervalDays: Long = 0L
    // 默认间隔：30天的毫秒数
    private val defaultIntervalMillis: Long = 30 * 24 * 60 * 60 * 1000L
    @JvmField var onShown: (() -> Unit)? = null
    @JvmField var onClosed: (() -> Unit)? = null

    /**
     * Converts a day count to milliseconds, for example 7 gives 604,800,000. Any negative count
     * falls back to the 30-day default.
     */
    private fun daysToMillis(days: Long): Long =
        if (days < 0) defaultIntervalMillis
        else days * 24 * 60 * 60 * 1000L

    private val npsDesc = ObservableField<String>()

    private val npsUriText = ObservableField<String>()

    @JvmField val npsTip = ObservableField<String>()

    //问卷业务场景唯一标识
    @JvmField var scene: String = ""

    /**
     * The texts are read once at construction, so later changes to the localized strings are not
     * picked up.
     */
    init {
        //提示文案
        npsDesc.set(AppServiceHelper.getLocalString()?.npsDesc)
        npsUriText.set(AppServiceHelper.getLocalString()?.npsUriText)
    }

    /**
     * Network failures are turned into the fixed HttpMallResponse built here, so subscribers
     * receive onNext instead of onError.
     */
    private fun saveSetting(scene: String, content: String) =
        RetrofitManager.getApiService(CategoryService::class.java)
            .saveNpsSetting(
                AppServiceHelper.createParameters(
                    "bizScene" to scene,
                    "content" to content,
                    "userId" to UserServiceHelper.getToken()

                )
            )
            .subscribeOn(Schedulers.io())
            .onErrorReturnItem(
                HttpMallResponse(1, null, "", "", "")
            )

    /**
     * The server reply is ignored. For a logged-out user nothing is sent, though the caller has
     * still stored the local timestamp.
     */
    private fun saveNpsTime(time: Long) {
        if (!UserServiceHelper.isLogin()) {
            return
        }
        saveSetting(scene, "$time").observeOn(AndroidSchedulers.mainThread())
            .doOnNext { }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("--saveNpsSetting--"))
    }

    private fun recordClickTime() {
        val clickTime = System.currentTimeMillis()
        EasyDataStore.putLong("nps_click_time$scene", clickTime)
        saveNpsTime(clickTime)
    }

    /**
     * Uses the same error handling as saveSetting. The caller subscribes and reads the response.
     */
    fun fetchSetting(scene: String) = RetrofitManager.getApiService(CategoryService::class.java)
        .fetchNpsSetting(AppServiceHelper.createParameters("bizScene" to scene, "userId" to UserServiceHelper.getToken()))
        .subscribeOn(Schedulers.io()).onErrorReturnItem(
            HttpMallResponse(1, null, "", "", "")
        )

    private fun recordEndTime() {
        val endTime = System.currentTimeMillis()
        EasyDataStore.putLong("nps_end_time$scene", endTime)
        saveNpsTime(endTime)
    }

    fun getNpsDesc(): ObservableField<String> = npsDesc

    fun getScene() = scene

    fun getNpsUriText(): ObservableField<String> = npsUriText

    fun getNpsTip(): ObservableField<String> = npsTip
    /**
     * The value is stored in intervalDays, which isExpired passes to daysToMillis as a day count.
     */
    fun setIntervalMillis(millis: Long) {
        this.intervalDays = millis
    }

    fun setOnShown(show: (() -> Unit)?) {
        onShown = show
    }

    fun setOnClosed(close: (() -> Unit)?) {
        onClosed = close
    }

    fun setScene(scene: String) {
        this.scene = scene
    }

    /**
     * onShown runs first either way. The click time is recorded only when the dispatcher's app
     * type is not 0.
     */
    fun show() {
        onShown?.invoke()
        if (Dispatcher.getDispatcher().appType != 0) {
            recordClickTime()
        }
    }

    fun close() {
        onClosed?.invoke()
    }

    fun markEnded() {
        recordEndTime()
    }

    //是否在间隔时间内结束过问卷
    fun isRecentlyEnded(interval: Long): Boolean {
        // A missing end time reads as -1, so a scene that never ended is not recent. Otherwise it
        // counts as recent if at most daysToMillis(interval) has passed: ended 3 days ago with
        // interval 7 gives true.
        val lastEndTime = EasyDataStore.getLong(("nps_end_time$scene"), -1L)
        return lastEndTime > 0 && System.currentTimeMillis() - lastEndTime <= daysToMillis(interval)
    }

    /**
     * The argument is a timestamp, not a length. A non-positive value counts as expired, and the
     * window comes from intervalDays.
     */
    fun isExpired(interval: Long): Boolean {
        // With intervalDays left at 0 the window is 0 ms, so any timestamp in the past already
        // counts as expired.
        val time = daysToMillis(intervalDays)
        return interval <= 0 || System.currentTimeMillis() - interval > time
    }

    fun isClickExpired(interval: Long): Boolean {
        // This uses the opposite default to isRecentlyEnded: a missing click time reads as -1 and
        // returns true.
        val lastClickTime = EasyDataStore.getLong(("nps_click_time$scene"), -1L)
        return lastClickTime <= 0 || System.currentTimeMillis() - lastClickTime > daysToMillis(interval)
    }
}
