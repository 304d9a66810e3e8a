/*
 * Wraps an optional re-request callback as a no-argument function; null does nothing.
 */
package com.ixlalor.store.loader

/*
* 进行重新请求
* */
internal class ReRequestAction(private val reRequestCallback: (() -> Unit)?) : Function0<Unit> {
    override fun invoke() {
        reRequestCallback?.invoke()
    }
}
