package com.oplus.nearx.cloudconfig.observable

/** The source of an Observable: called with the subscriber to feed. */
interface OnSubscribe<T> {
    fun call(subscriber: (T) -> Unit)
}
