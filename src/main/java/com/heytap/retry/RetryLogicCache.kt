/*
 * Deprecated process-wide cache mapping string keys to weakly held retry logic, so cached entries
 * never keep an instance from garbage collection.
 */
package com.heytap.retry

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 *
 * @Description: 重试逻辑缓存
 *
 */
@Deprecated(
    message = "move to okhttp3_extension module",
    ReplaceWith(
        "com.heytap.okhttp.extension.retry.RetryLogicCache"
    )
)
internal object RetryLogicCache {

    /**
     * Built on first access; the concurrent map permits multi-threaded reads and writes.
     */
    private val cache: ConcurrentHashMap<String, WeakReference<RetryLogic>> by lazy {
        ConcurrentHashMap<String, WeakReference<RetryLogic>>()
    }

}
