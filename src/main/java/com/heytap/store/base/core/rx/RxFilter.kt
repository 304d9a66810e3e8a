package com.heytap.store.base.core.rx

import android.widget.Toast
import com.heytap.store.base.core.bean.HttpMallResponse
import com.heytap.store.base.core.http.error.ErrorUtils
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

object RxFilter {

    /** ret 1 is business success; any other ret ends the stream with an ApiException. */
    private fun <T> check(response: HttpMallResponse<T>): Observable<HttpMallResponse<T>> {
        return if (response.ret == HttpMallResponse.SUCCESS) {
            Observable.just(response)
        } else {
            Observable.error(ErrorUtils.toApiError(response.errCode, response.errMsg))
        }
    }

    /** Passes successful responses on; a failure is shown as a toast, then ends the stream. */
    @JvmStatic
    fun <T> commonProcessor(): ObservableTransformer<HttpMallResponse<T>, HttpMallResponse<T>> =
        ObservableTransformer { upstream ->
            upstream.flatMap { check(it) }
                .doOnError { error -> showToast(error.message) }
        }

    /** Like commonProcessor, without the toast. */
    @JvmStatic
    fun <T> commonProcessorWithoutToast(): ObservableTransformer<HttpMallResponse<T>, HttpMallResponse<T>> =
        ObservableTransformer { upstream -> upstream.flatMap { check(it) } }

    /** Same check as commonProcessorWithoutToast, for the mall API responses. */
    @JvmStatic
    fun <T> mallResProcessor(): ObservableTransformer<HttpMallResponse<T>, HttpMallResponse<T>> =
        commonProcessorWithoutToast()

    /** Drops responses whose data is null. */
    @JvmStatic
    fun <R : HttpMallResponse<*>> filterResponseNotNull(): ObservableTransformer<R, R> =
        ObservableTransformer { upstream -> upstream.filter { it.data != null } }

    private fun showToast(message: String?) {
        if (message.isNullOrEmpty()) return
        AndroidSchedulers.mainThread().scheduleDirect {
            val app = com.heytap.store.base.core.util.Apps.application ?: return@scheduleDirect
            Toast.makeText(app, message, Toast.LENGTH_SHORT).show()
        }
    }
}
