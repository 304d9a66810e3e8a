/*
 * Fetches message categories from the remote service and hands them to a listener on the main
 * thread. The request runs on an IO scheduler, passes a non-null data payload to onLayoutData, and
 * calls onFinally once the stream ends, whatever the outcome. Errors are only logged, and
 * subscriptions are tracked so clearDisposables can cancel them.
 */
package com.ixlalor.store.message.viewmodel

import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.ixlalor.store.message.api.MessageService
import com.ixlalor.store.message.listener.IMessageCategoryResp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class ActivityMessageCategoryVModel(private var listener: IMessageCategoryResp?) : BaseViewModel() {

    private val disposables = CompositeDisposable()

    fun loadMessageCategory() {
        RetrofitManager.getApiService(
            MessageService::class.java
        ).getMessageCategory()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                it.data?.let { data ->
                    listener?.onLayoutData(data)
                }
            }
            .doFinally {
                // Runs after completion, error or disposal alike.
                listener?.onFinally()
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getMessageCategory"))
            .addTo(disposables)

    }

    fun clearDisposables() {
        disposables.dispose()
        disposables.clear()
    }

}
