package com.oplus.nearx.cloudconfig.api

/** Result of an asynchronous config step. */
interface Callback<T> {
    fun onResult(result: T)
    fun onFailure(t: Throwable)
}
