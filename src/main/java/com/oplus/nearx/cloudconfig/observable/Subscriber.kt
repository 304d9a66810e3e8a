/*
 * A subscriber is a value callback that also takes errors through onError.
 */
package com.oplus.nearx.cloudconfig.observable

interface Subscriber<T> : (T) -> Unit, OnErrorSubscriber {
    override fun onError(err: Throwable)
}
