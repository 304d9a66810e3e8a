/*
 * Requests version info on an IO thread and passes its versionCode to the settings listener on the
 * main thread. clearDisposables drops the listener and cancels any pending request.
 */
package com.ixlalor.store.account.viewmodel

import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.ixlalor.store.account.api.AccountService
import com.ixlalor.store.account.listener.ISettingResp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

class SettingVModel(private var listener: ISettingResp?) : BaseViewModel() {

    /**
     * Tracks the version requests started by fetchVersion so that clearDisposables can cancel
     * them.
     */
    private val disposables = CompositeDisposable()

    /**
     * 版本号检测更新
     */
    fun fetchVersion() {
        disposables += RetrofitManager.getApiService(AccountService::class.java).fetchVersion()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // A response with null data calls no listener. Errors are only logged under the
                // getVersion tag.
                it.data?.let { data ->
                    listener?.onVersion(data.versionCode)
                }
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getVersion"))!!
    }

    /**
     * Called by the screen when it is destroyed.
     */
    fun clearDisposables() {
        // The listener is dropped before the request is disposed, so no version callback reaches
        // the closed screen.
        listener = null
        disposables.clear()
    }

}
