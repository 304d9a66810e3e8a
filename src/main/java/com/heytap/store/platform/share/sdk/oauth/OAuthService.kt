package com.heytap.store.platform.share.sdk.oauth

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * One open-platform call (sign-in, share...). startService() begins it and returns the stream its
 * result [R] arrives on; the owning method feeds the result in through [postResult].
 */
abstract class OAuthService<R : Any, O> {

    private var resultSubject: PublishSubject<R>? = PublishSubject.create()

    /** The error that stops the call before it starts, or null. */
    open fun checkException(): Throwable? = null

    abstract fun startService(): O

    /** The stream the result arrives on (one item, then complete). */
    fun getResultObserver(): Observable<R>? = resultSubject?.hide()

    fun postResult(result: R) {
        resultSubject?.let {
            it.onNext(result)
            it.onComplete()
        }
    }

    fun postError(error: Throwable) {
        resultSubject?.onError(error)
    }

    open fun release() {
        resultSubject = null
    }
}
