package com.heytap.common

/** A loader of a list of T: read now, or refresh in the background (optionally reporting to a callback). */
interface GetLoader<T> {
    fun get(): List<T>

    fun async()

    fun async(callback: CacheAsyncCallback<T>)
}
