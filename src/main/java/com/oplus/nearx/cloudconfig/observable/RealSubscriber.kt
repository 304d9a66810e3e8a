/*
 * Wraps value and error callbacks; once a bound subscription gives it a disposable, it
 * unsubscribes itself after its first value or error, and without one it stays subscribed.
 */
package com.oplus.nearx.cloudconfig.observable

class RealSubscriber<T>(
        private val onNextFn: (T) -> Unit,
        private val onErrorFn: ((Throwable) -> Unit)?
) : Subscriber<T> {

    private var disposable: Disposable? = null

    fun setDisposable(disposable: Disposable) {
        this.disposable = disposable
    }

    override fun onError(err: Throwable) {
        onErrorFn?.invoke(err)
        disposable?.dispose()
    }

    override fun invoke(result: T) {
        deliver(result)
    }

    private fun deliver(result: T) {
        onNextFn(result)
        disposable?.dispose()
    }

}
