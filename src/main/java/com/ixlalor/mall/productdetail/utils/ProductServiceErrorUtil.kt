/*
 * Turns an already received HttpMallResponse into an RxJava Observable that emits its data or an
 * error. toObservable wraps emitResult in Observable.create, so the response is checked again on
 * each subscription.
 */
package com.ixlalor.mall.productdetail.utils

import com.heytap.store.base.core.bean.HttpMallResponse
import com.heytap.store.base.core.http.error.ErrorUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

object ProductServiceErrorUtil {


    private fun emitResult(result: HttpMallResponse<*>, subscriber: ObservableEmitter<Any?>) {
        try {
            // Any ret other than 1 is a failure. An empty error code builds the API error from the
            // message alone, while a null or non-empty code is passed along with the message.
            if (result.ret != 1) {
                val errCode = result.errCode
                if (errCode != null && errCode.isEmpty()) {
                    subscriber.onError(ErrorUtils.toApiError(errMsg = result.errMsg))
                    return
                }
                subscriber.onError(ErrorUtils.toApiError(result.errCode, result.errMsg))
                return
            }

            // A successful response with null data is reported as MallProductNotExitException
            // instead of an empty stream.
            result.data?.apply {
                subscriber.onNext(this)
            } ?: apply {
                //如果data为空，则通过onError抛出MallProductNotExitException
                subscriber.onError(
                    MallProductNotExitException(
                        "error_code_data_is_null",
                        "error_code_data_is_null"
                    )
                )
            }
            // After onError the create emitter has already terminated, so this call only completes
            // the stream after onNext.
            subscriber.onComplete()
        } catch (e: Exception) {
            subscriber.onError(e)
        }
    }

    fun toObservable(result: HttpMallResponse<*>): Observable<Any?> {
        return Observable.create { subscriber: ObservableEmitter<Any?> ->
            emitResult(result, subscriber)
        }
    }
}
