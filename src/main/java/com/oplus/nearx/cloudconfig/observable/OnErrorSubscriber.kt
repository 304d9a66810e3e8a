package com.oplus.nearx.cloudconfig.observable

/** A subscriber that also hears errors. */
interface OnErrorSubscriber {
    fun onError(err: Throwable)
}
