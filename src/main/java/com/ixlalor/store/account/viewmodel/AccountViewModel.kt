/*
 * Loads the account page and hands it to a listener. When the user is logged in, the page request
 * and the member-info request run together on IO threads and are zipped into one pair; otherwise
 * only the page is fetched. Results reach the listener on the main thread, and onFinally fires
 * once the chain completes, errors or is disposed. fetchBadgeList and joinEasterEggs only build
 * Observables, so their callers subscribe and own those subscriptions.
 */
package com.ixlalor.store.account.viewmodel

import android.content.Context
import com.heytap.store.base.core.bean.HttpMallResponse
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rx.RxFilter
import com.heytap.store.base.core.rx.dataProcessor
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.ToastUtils
import com.heytap.user.UserServiceHelper
import com.heytap.user.bean.AccountMemberResponse
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.account.api.AccountService
import com.ixlalor.store.account.data.repo.AccountModuleResponse
import com.ixlalor.store.account.data.repo.BadgeStatus
import com.ixlalor.store.account.data.repo.BadgeVOResponse
import com.ixlalor.store.account.data.repo.EasterEggsResponse
import com.ixlalor.store.account.listener.IAccountModuleResp
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

/**
 * Description: 已登录时同时请求个人中心模块数据和会员信息，未登录时只请求个人中心模块数据
 */
class AccountViewModel(private var listener: IAccountModuleResp?) : BaseViewModel() {

    /**
     * Holds only the subscriptions started by loadAccountModuleData, and clearDisposables cancels
     * all of them.
     */
    private val disposables = CompositeDisposable()

    /**
     * 获取个人中心模块数据
     * @param con Context
     */
    fun loadAccountModuleData(con: Context) {
        LogUtils.d("AccountFragment", "getAccountModuleData: ${UserServiceHelper.isLogin()}")
        // Login state is read once per call, so a logout while the requests run does not change
        // the branch taken.
        if (UserServiceHelper.isLogin()) {
            // Zip waits for both sources and pairs their first items. If either request errors,
            // the whole chain errors: nothing reaches onLayoutData, and only the error log and
            // onFinally run.
            val zipRequest = Observable.zip(
                    fetchAccountPage(con),
                    fetchMemberInfo()
            ) { accountData, memberData -> Pair(accountData, memberData) }
            // Switching to the main thread lets the listener and the toast touch the UI.
            disposables += zipRequest.observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        it?.let {
                            // ret == SUCCESS marks usable member data. Otherwise the page layout is
                            // still shown, with null member info.
                            if (it.second.ret == HttpMallResponse.SUCCESS) {
                                listener?.onLayoutData(
                                        it.first,
                                        it.second.data
                                )
                            } else {
                                // This error code clears the local login, so the next load takes
                                // the logged-out branch.
                                if (it.second.errCode == "auth.user-not-login") {
                                    UserServiceHelper.logout()
                                }
                                listener?.onLayoutData(it.first, null)
                                // The page is delivered first, and then the server's errMsg is
                                // toasted.
                                ToastUtils.show(it.second.errMsg)
                            }
                        }
                    }
                    ?.doFinally { listener?.onFinally() }
                    ?.subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getAccountModuleData"))!!

        } else {
            // When logged out, member info is always passed as null.
            disposables += fetchAccountPage(con)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { if (it != null) listener?.onLayoutData(it, null) }
                    ?.doFinally { listener?.onFinally() }
                    ?.subscribe(Functions.emptyConsumer(), RxAction.errorPrint("filterAccessory"))!!
        }

    }

    /**
     * 请求badge列表
     */
    fun fetchBadgeList(): Observable<HttpMallResponse<BadgeVOResponse>> {
        // The request asks only for badges in the RECEIVED state.
        val params = AppServiceHelper.createParameters("badgeStatusList" to mutableListOf(BadgeStatus.RECEIVED.value))
        // No observeOn is applied, so items arrive on an IO thread unless the caller switches. The
        // result is not added to disposables, so clearDisposables does not cancel it.
        return RetrofitManager.getApiService(AccountService::class.java).getBadgeList(params)
                .subscribeOn(Schedulers.io())
                .map { it }
    }

    /**
     * 获取个人中心模块数据
     *
     */
    private fun fetchAccountPage(con: Context): Observable<AccountModuleResponse> {
        // The two processors turn the raw response into AccountModuleResponse. Member info gets no
        // such processing, which is why the zip callback checks ret itself.
        return RetrofitManager.getApiService(AccountService::class.java).getAccountPage(buildDeviceBody(con))
                .subscribeOn(Schedulers.io())
                .compose(RxFilter.commonProcessor())
                .compose(dataProcessor())
    }

    /**
     * 获取会员信息
     */
    private fun fetchMemberInfo(): Observable<HttpMallResponse<AccountMemberResponse>> {
        // Runs on its own IO thread, so inside the zip it proceeds alongside the page request.
        return RetrofitManager.getApiService(AccountService::class.java).getMemberInfo()
                .subscribeOn(Schedulers.io())
    }

    /**
     * Builds a body with two fields: the signed IMEI under imeiWithSignature and the value of
     * getAesEncryptedSn under deviceNo.
     */
    private fun buildDeviceBody(con: Context): RequestBody {
        val sn = AppServiceHelper.getAesEncryptedSn()
        val map = arrayListOf<Pair<String, String>>()
        map.add(Pair("imeiWithSignature", AppServiceHelper.getSignedImei(con)))
        map.add(Pair("deviceNo", sn))
        return AppServiceHelper.createParameters(*map.toTypedArray())
    }

    /**
     * 参加彩蛋活动
     */
    fun joinEasterEggs(activityId: String, moduleKey: String): Observable<EasterEggsResponse> {
        // Like fetchBadgeList, this is not tracked in disposables and emits on an IO thread. A
        // null data field makes the cast throw, and the subscriber receives that as an error.
        return RetrofitManager.getApiService(AccountService::class.java).joinEasterEggActivities(
                joinEasterEggActivitiesRequest(activityId, moduleKey)
        )
                .subscribeOn(Schedulers.io())
                .map { it.data as EasterEggsResponse }
    }

    /**
     * 构造参数
     */
    private fun joinEasterEggActivitiesRequest(activityId: String, moduleKey: String): RequestBody {
        return AppServiceHelper.createParameters(
                Pair("activityId", activityId),
                Pair("moduleKey", moduleKey)
        )
    }

    /**
     * Called by the screen when it is destroyed. The listener is dropped first, so the doFinally
     * run by the disposal does not reach the closed screen.
     */
    fun clearDisposables() {
        listener = null
        // Unlike dispose, clear leaves the container usable, so later loads are still tracked.
        disposables.clear()
    }

}
