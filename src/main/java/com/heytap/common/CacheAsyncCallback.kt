package com.heytap.common

/** Receives the list a loader produced in the background. */
interface CacheAsyncCallback<T> {
    fun call(data: List<T>)
}
