/*
 * Wraps the main screen's network calls as RxJava Observables that subscribe on the io scheduler
 * and unwrap the response's data, leaving subscription to the caller. initPrivacyUpload and
 * trackClick are the exceptions and subscribe themselves. initPrivacyUpload uploads a privacy
 * agreement once per user id, keeping that flag in EasyDataStore. After asking for remote config,
 * it may also subscribe the user to a configured event. The subscriptions made by
 * initPrivacyUpload are kept in one CompositeDisposable, which clearDisposables empties.
 */
package com.ixlalor.mall.viewmodel

import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.GsonUtils
import com.heytap.store.platform.tools.LogUtils
import com.heytap.user.UserServiceHelper
import com.ixlalor.mall.network.helper.HttpParameterHelper
import com.ixlalor.mall.network.response.NoticeGuideConfigResponse
import com.ixlalor.mall.network.response.SubscriptionStatusResponse
import com.ixlalor.mall.network.response.TaskFinishResponse
import com.ixlalor.mall.network.service.MainService
import com.ixlalor.mall.util.DateUtil
import com.ixlalor.mall.util.RegionHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.account.api.SubscriptionService
import com.ixlalor.store.account.subscription.SubscriptionRequestHelper
import com.ixlalor.store.config.AppRemoteConfigManager
import com.ixlalor.store.datastore.EasyDataStore
import com.ixlalor.store.dispatcher.Dispatcher
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class MainViewModel : BaseViewModel() {

    /**
     * Holds the upload, status-query and nested subscribe-event subscriptions. clear() disposes
     * them but leaves the container open, so later adds still work.
     */
    private val disposables = CompositeDisposable()

    /**
     * Called by the screen when it is destroyed: the view model is made in createViewModel, not by
     * a ViewModelProvider, so onCleared never runs.
     */
    fun clearDisposables() {
        disposables.clear()
    }

    /**
     * Each constant carries an Int code in value; finishTask takes a plain Int actionType rather
     * than this enum.
     */
    enum class TaskType(var value: Int) {
        SHARE_PRODUCT(3),//分享
        OPEN_NOTIFICATION(8),//打开通知
        SCAN_DISCOVER(9),//查看点点
        THUMB_UP_DISCOVER(10)//点赞点点
    }


    /**
     * Both branches send guideScene HOME and guideType ALERT, and both keep only the first element
     * of data. When isNa() is false, channel and businessLine are added and a different endpoint
     * is called.
     */
    fun fetchNoticeGuideConfig(): Observable<NoticeGuideConfigResponse?> {
        val rawRequest = mutableListOf(
            "guideScene" to "HOME",
            "guideType" to "ALERT"
        )
        return if (AppServiceHelper.isNa()) {
            AppServiceHelper.createParameters(*rawRequest.toTypedArray())
                .let { requestBody ->
                    RetrofitManager.create(MainService::class.java)
                        .getNoticeDialogInfoNa(bizContent = requestBody)
                        .subscribeOn(Schedulers.io())
                        .map { it ->
                            it.data?.getOrNull(
                                0
                            )
                        }
                }
        } else {
            // also mutates rawRequest itself, so parameters is the same list, now holding four
            // pairs.
            val parameters = rawRequest
                .also {
                    it.add("channel" to "APP")
                    it.add("businessLine" to "MALL")
                }
            AppServiceHelper.createParameters(*parameters.toTypedArray())
                .let { requestBody ->
                    RetrofitManager.create(MainService::class.java)
                        .getNoticeDialogInfo(bizContent = requestBody)
                        .subscribeOn(Schedulers.io())
                        .map {
                            it.data?.getOrNull(
                                0
                            )
                        }
                }
        }
    }

    /**
     * riskCode and riskToken are sent under the keys constCode and constToken. Only the response's
     * data is emitted.
     */
    fun finishTask(
        actionType: Int,
        channel: String,
        riskCode: String,
        riskToken: String
    ): Observable<TaskFinishResponse?> {
        return RetrofitManager.create(MainService::class.java)
            .taskFinish(
                buildTaskFinishBody(
                    actionType = actionType,
                    channel = channel,
                    constCode = riskCode,
                    constToken = riskToken
                )
            )
            .subscribeOn(Schedulers.io())
            .map { result ->
                result.data
            }
    }

    /**
     * The values mix Int and String, so the pairs are passed as a vararg to HttpParameterHelper,
     * which builds the body.
     */
    private fun buildTaskFinishBody(
        actionType: Int,
        channel: String,
        constCode: String,
        constToken: String
    ): RequestBody {
        val parameter = listOf(
            "actionType" to actionType,
            "channel" to channel,
            "constCode" to constCode,
            "constToken" to constToken
        )
        return HttpParameterHelper.buildBusinessRequestBody(
            *parameter.toTypedArray()
        )
    }

    /**
     * The body is AppServiceHelper's default one, with no parameters of its own.
     */
    fun querySubscriptionStatus(): Observable<SubscriptionStatusResponse?> {
        val requestBody = AppServiceHelper.getDefaultRequestBody()

        return RetrofitManager.create(MainService::class.java)
            .querySubscriptionStatus(requestBody)
            .subscribeOn(Schedulers.io())
            .map { result ->
                result.data
            }
    }

    /**
     * The request body is built asynchronously and then sent through flatMap. The response is
     * replaced by true, so a failure only shows up through onError.
     */
    fun subscribeEvent(
        eventCode: String
    ): Observable<Boolean> {
        return SubscriptionRequestHelper.buildSubscriptionRequest(null, eventCode)
            .subscribeOn(Schedulers.io())
            .flatMap { requestBody ->
                RetrofitManager.create(SubscriptionService::class.java)
                    .subscribeActivity(requestBody)
                    .subscribeOn(Schedulers.io())
            }
            .map {
                true
            }
    }

    private fun isPrivacyUploaded(): Boolean {
        return EasyDataStore.getBoolean(privacyUploadedKey(), false)
    }

    private fun markPrivacyUploaded() {
        EasyDataStore.putBoolean(privacyUploadedKey(), true)
    }

    /**
     * Putting the user id in the key gives each account its own flag. Without one stored,
     * isPrivacyUploaded reads false.
     */
    private fun privacyUploadedKey(): String {
        return "auto_subscribe_privacy_uploaded_${UserServiceHelper.getUserId()}"
    }

    /**
     * defer reads the flag at subscription time rather than when the Observable is built, so a
     * stored flag makes it emit true without a request.
     */
    private fun uploadPrivacyAgreementIfNeeded(): Observable<Boolean> {
        return Observable.defer {
            if (isPrivacyUploaded()) {
                Observable.just(true)
            } else {
                Observable
                    .fromCallable {
                        // Inside fromCallable the JSON is built on the subscribing io thread, and
                        // a JSONException turns into onError.
                        val body = JSONObject(AppServiceHelper.getDefaultParametersString())
                            .apply {
                                put("triggerAction", "click store privacy pop-up")
                            }
                            .toString()
                        body
                    }
                    .flatMap { json ->
                        json.toRequestBody(
                            "application/json;charset=UTF-8".toMediaTypeOrNull()
                        ).let { body ->
                            RetrofitManager.create(MainService::class.java)
                                .uploadPrivacyAgreement(body)
                                .subscribeOn(Schedulers.io())
                        }
                    }
                    .map { response ->
                        val uploaded = response.ret == 1
                        if (uploaded) {
                            markPrivacyUploaded()
                        }
                        uploaded
                    }
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * This returns at once unless the user is logged in and appType is 0. The upload and the
     * config and status chain are started one after the other, but neither waits for the other's
     * result.
     */
    fun initPrivacyUpload() {
        if (!UserServiceHelper.isLogin() || Dispatcher.getDispatcher().appType != 0) {
            return
        }

        if (!isPrivacyUploaded()) {
            disposables.add(
                uploadPrivacyAgreementIfNeeded()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        Functions.emptyConsumer(),
                        { LogUtils.logError("AutoSubscribe", "uploadPrivacyAgreement failed: ${it.message}") }
                    )
            )
        }

        // The status query runs inside the config callback so that config.autoSubscribeEventCode
        // is available when a subscription is needed.
        AppRemoteConfigManager.requestConfig { config ->
            querySubscriptionStatus()
                .observeOn(Schedulers.io())
                .doOnNext { status ->
                    val subscribeStatusOk = status?.subscribeStatus == 2
                    // A null status fails both checks. For example, switch true with
                    // subscribeStatus 2 and an event code of "E1" leads to subscribeEvent("E1"),
                    // and any other status skips it.
                    val needSubscribe = status?.autoSubscriptSwitch == true && subscribeStatusOk
                    if (needSubscribe) {
                        val eventCode = config.autoSubscribeEventCode
                        if (eventCode.isNotBlank()) {
                            // The nested subscription joins the same container, so
                            // clearDisposables stops it as well.
                            disposables.add(
                                subscribeEvent(eventCode)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnError { LogUtils.printError("subscribe error: $it") }
                                    .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("subscribe"))
                            )
                        } else {
                            LogUtils.logWarning("AutoSubscribe", "autoSubscribeEventCode is blank, skip subscribe")
                        }
                    }
                }
                .doOnError { LogUtils.printError("querySubscriptionStatus error: $it") }
                .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("querySubscriptionStatus"))
                .let(disposables::add)
        }
    }


    /**
     * The request is fire-and-forget. The body is serialised with GsonUtils and sent without a
     * media type. The response is ignored, and errors are only printed through
     * RxAction.errorPrint. EventDate comes from DateUtil.formatUtcNow at call time.
     */
    fun trackClick(clickId: String) {
        val scf = RetrofitManager.create(MainService::class.java)
        // OrderId takes the current time in milliseconds, so each call sends a new value. Text1
        // carries RegionHelper's country code.
        val body =
            GsonUtils.toJson(
                mapOf(
                    "CampaignId" to 12532,
                    "ActionTrackerId" to 32767,
                    "EventDate" to DateUtil.formatUtcNow(),
                    "OrderId" to System.currentTimeMillis(),
                    "ClickId" to clickId,
                    "Text1" to RegionHelper.getInstance().getCountryCode()
                )
            ).toRequestBody()
        scf.trackInstallEvent(
            body = body
        ).subscribeOn(Schedulers.io()).subscribe(Functions.emptyConsumer(), RxAction.errorPrint("trackInstallEvent"))
    }
}
