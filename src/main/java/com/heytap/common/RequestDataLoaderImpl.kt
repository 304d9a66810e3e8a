/*
 * Loads a list through requestAction and caches it in memory under the key set by saveInMem. get
 * first asks the expireIf predicate. When it returns true, the request runs and memory is
 * refreshed with any non-empty result. Otherwise memory is served on a hit and the request fills
 * it on a miss. With no key and no expiry, get returns an empty list.
 */
package com.heytap.common

import java.util.concurrent.ExecutorService

class RequestDataLoaderImpl<T>(
    private val cacheCore: MemCacheLoader<T>,
    private val requestAction: () -> List<T>,
    private var executor: ExecutorService
) : RequestDataLoader<T> {

    /**
     * Null until expireIf is called; a null predicate counts as not expired.
     */
    private var expireAction: (() -> Boolean)? = null

    private var cacheKey: String = ""

    companion object {
        private val tag = "requestCache"
    }

    override fun expireIf(expireAction: () -> Boolean): RequestDataLoader<T> {
        this.expireAction = expireAction
        return this
    }

    private fun hasCacheKey() = cacheKey.isNotEmpty()

    override fun saveInMem(key: String): RequestDataLoader<T> {
        this.cacheKey = key
        return this
    }

    /**
     * The executor thread is renamed before get runs, and the callback is invoked on that same
     * thread with the result.
     */
    override fun async(callback: CacheAsyncCallback<T>) {
        executor.execute {
            Thread.currentThread().name = "1HeyUnionCache"
            val result = get()
            callback.call(result)
        }
    }

    override fun clear() {
        cacheCore.clear()
    }

    override fun async() {
        executor.execute {
            Thread.currentThread().name = "1HeyUnionCacheasync"
            get()
        }
    }

    override fun get(): List<T> {
        // When expired, the request runs even without a key, but nothing is stored then, and the
        // returned value is read back from memory, not taken from the request directly.
        return if (expireAction?.invoke() == true) {
            requestAction().run {
                if (hasCacheKey() && isNotEmpty()) {
                    cacheCore.put(cacheKey, this)
                }
                cacheCore.get(cacheKey)
            }
        } else if (hasCacheKey() && cacheCore.contain(cacheKey)) {
            cacheCore.get(cacheKey)
        } else if (hasCacheKey() && !cacheCore.contain(cacheKey)) {
            requestAction().run {
                if (hasCacheKey() && isNotEmpty()) {
                    cacheCore.put(cacheKey, this)
                }
                // Returns from get directly; an empty request result leaves memory unchanged, so
                // this reads whatever cacheCore holds for the key.
                return cacheCore.get(cacheKey)
            }
        } else {
            emptyList()
        }
    }
}
