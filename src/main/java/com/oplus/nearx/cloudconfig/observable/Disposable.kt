package com.oplus.nearx.cloudconfig.observable

/** Ends a subscription. */
interface Disposable {
    fun dispose()
}
