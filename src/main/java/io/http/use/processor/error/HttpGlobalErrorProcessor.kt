/*
 * Wraps an Rx Observable so that every upstream error is logged by its class name and then
 * re-emitted as an error. Unknown-host, socket-timeout and NetworkErrorException failures are
 * first turned into Errors.ConnectFailedException, with the original kept as its cause. Every
 * other throwable passes through unchanged.
 */
package io.http.use.processor.error

import android.accounts.NetworkErrorException
import android.util.Log
import io.http2.error.Errors
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.rxjava.transformer.interceptor.RxObservableInterceptor
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * desc:  全局ERROR预处理
 */
class HttpGlobalErrorProcessor<T> : RxObservableInterceptor<T> {

    override fun applyInterceptor(observable: Observable<T>): Observable<T> {
        /**
         * 全局层面错误统一处理
         */
        return observable.onErrorResumeNext(Function<Throwable, ObservableSource<T>> { throwable ->
            //HTTP Error异常
            Log.e("onErrorResumeNext:", throwable.javaClass.simpleName)
            var errorThrowable: Throwable = throwable
            if (throwable is UnknownHostException || throwable is SocketTimeoutException || throwable is NetworkErrorException) {
                // A null message becomes an empty string, so the wrapper always gets a non-null
                // message.
                errorThrowable =
                    Errors.ConnectFailedException(message = throwable.message ?: "", cause = throwable)
            }
            // The stream resumes with an error, not a value, so subscribers still get onError,
            // only with the mapped type.
            return@Function Observable.error<T>(errorThrowable)
        })
    }
}
