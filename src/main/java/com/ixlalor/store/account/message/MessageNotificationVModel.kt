package com.ixlalor.store.account.message

import android.content.Context
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.LogUtils
import com.heytap.user.UserServiceHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.account.api.AccountService
import com.ixlalor.store.account.api.SubscriptionService
import com.ixlalor.store.account.api.response.SubscriptionStatusResponse
import com.ixlalor.store.account.data.repo.MessageNoticeResponse
import com.ixlalor.store.account.subscription.SubscriptionRequestHelper
import com.ixlalor.store.global.ConfigManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/**
 * The notice query is added to disposables, which the screen clears when it is destroyed. A switch
 * request is not, so it still completes after the screen closes. The methods that return an
 * Observable leave subscribing and disposal to the caller.
 */
class MessageNotificationVModel : BaseViewModel() {

    private val disposables = CompositeDisposable()

    fun clearDisposables() {
        disposables.clear()
    }

    /**
     * Cold Observable, so nothing is sent until subscribed. It has no observeOn, so the result
     * arrives on the Schedulers.io() thread. A null success flag counts as failure.
     */
    fun unsubscribeEvent(eventCode: String, userType: Int): Observable<SubscriptionActionResult> {
        val parameters = AppServiceHelper.createParameters(
            "eventCode" to eventCode,
            "subscribeType" to userType
        )
        return RetrofitManager.getService(SubscriptionService::class.java)
            .unsubscribe(parameters)
            .subscribeOn(Schedulers.io())
            .map { response ->
                SubscriptionActionResult(
                    success = response.success == true,
                    message = response.errorMsg
                )
            }
    }

    /**
     * The callback runs on the main thread and only on a response. On a request error the failure
     * is logged and the callback is never invoked.
     */
    fun queryNoticeConfig(callback: ((Boolean) -> Unit)?) {
        val params = mutableListOf<Pair<String, Any?>>()
        val userServiceHelper = UserServiceHelper
        val userId = userServiceHelper.getUserId()

        // A user id of "0" means no real account is attached
        if (userServiceHelper.isLogin() && !userId.isNullOrEmpty() && userId != "0") {
            params.add("userId" to userId)
        }
        // visitorId and fcmToken are always sent, and visitorId falls back to an empty string. A
        // logged-out device is identified by these alone.
        params.add("visitorId" to (ConfigManager.getFrontendId() ?: ""))
        params.add("fcmToken" to AppServiceHelper.getFcmToken())

        val parameters = AppServiceHelper.createParameters(*params.toTypedArray())
        RetrofitManager.getService(AccountService::class.java)
            .queryNoticeConfig(bizContent = parameters)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { response ->
                val isOn = response
                    ?.let { it.data as? MessageNoticeResponse }
                    ?.marketingTypes
                    ?.getOrNull(0)
                    ?.let { it.marketingSwitch == 1 } ?: false
                callback?.invoke(isOn)
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("queryNoticeConfig"))
            .addTo(disposables)
    }

    /**
     * No extra pairs are passed, so only the base parameters of createParameters are sent. The
     * cast in map errors the stream if data is null or of another type.
     */
    fun getSubscriptionStatus(): Observable<SubscriptionStatusResponse> {
        val parameters = AppServiceHelper.createParameters()
        return RetrofitManager.getService(SubscriptionService::class.java)
            .querySubscriptionStatus(parameters)
            .subscribeOn(Schedulers.io())
            .map { response -> response.data as SubscriptionStatusResponse }
    }

    /**
     * One fingerprint lookup runs per call, and the subscribe request starts only after the body
     * is built.
     */
    fun subscribeActivity(
        eventCode: String,
        context: Context
    ): Observable<SubscriptionActionResult> {
        return SubscriptionRequestHelper.buildSubscriptionRequest(context, eventCode)
            .subscribeOn(Schedulers.io())
            .flatMap { body ->
                RetrofitManager.getService(SubscriptionService::class.java)
                    .subscribeActivity(body)
                    .subscribeOn(Schedulers.io())
            }
            .map { response ->
                SubscriptionActionResult(
                    success = response.success == true,
                    message = response.errorMsg
                )
            }
    }

    /**
     * This writes entry 0 of marketingTypes, the same entry queryNoticeConfig reads back.
     */
    fun setMarketingSwitch(isOn: Boolean) {
        val params = mutableListOf<Pair<String, Any?>>()
        val userServiceHelper = UserServiceHelper
        val userId = userServiceHelper.getUserId()

        // A user id of "0" means no real account is attached
        if (userServiceHelper.isLogin() && !userId.isNullOrEmpty() && userId != "0") {
            params.add("userId" to userId)
        }
        params.add("visitorId" to (ConfigManager.getFrontendId() ?: ""))
        params.add("fcmToken" to AppServiceHelper.getFcmToken())
        params.add("marketingTypes[0].marketingName" to "marketing")
        // The switch is sent as 1 for on and 0 for off, matching the == 1 check on read.
        params.add("marketingTypes[0].marketingSwitch" to if (isOn) 1 else 0)

        val parameters = AppServiceHelper.createParameters(*params.toTypedArray())
        RetrofitManager.getService(AccountService::class.java)
            .turnOnOperationNotice(bizContent = parameters)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { response ->
                LogUtils.d("toggleSwitchOperationNotice", response.data.toString())
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("closeOperationNotice"))
    }
}
