/*
 * Wraps a database query with an in-memory cache keyed by the string given to saveInMem. get first
 * tests the expiry predicate against what memory holds: if it returns true, it runs the drop
 * callback, evicts the key and returns nothing. Otherwise it serves memory on a hit, or runs the
 * query and stores a non-empty result. The chained setters return this and must be called before
 * get, because get reads these fields on every call. The async variants run get on the executor.
 */
package com.heytap.common

import java.util.concurrent.ExecutorService

class DatabaseCacheLoaderImpl<T>(
    private val cacheCore: MemCacheLoader<T>,
    private val queryAction: () -> List<T>,
    private val executor: ExecutorService
) : UpdateDatabaseAction<T>, DatabaseCacheLoader<T> {

    private var dbUpdateAction: ((List<T>) -> Unit)? = null
    /**
     * While this stays empty, get never reads from or writes to memory, so every call runs the
     * query.
     */
    private var cacheKey: String = ""
    private var dropAction: (() -> Unit)? = null

    private var expireAction: ((List<T>) -> Boolean)? = null

    companion object {
        private val tag: String = "DatabaseCacheLoaderImpl"
    }

    private fun hasCacheKey() = cacheKey.isNotEmpty()

    override fun dropIfExpire(dropAction: () -> Unit, expireAction: (List<T>) -> Boolean): DatabaseCacheLoader<T> {
        this.dropAction = dropAction
        this.expireAction = expireAction
        return this
    }

    override fun updateDB(updateDBAction: (List<T>) -> Unit): GetLoader<T> {
        dbUpdateAction = updateDBAction
        return this
    }

    override fun saveInMem(key: String): DatabaseCacheLoader<T> {
        cacheKey = key
        return this
    }

    override fun async(callback: CacheAsyncCallback<T>) {
        executor.execute {
            Thread.currentThread().name = "HeyUnionCache"
            val result = get()
            callback.call(result)
        }
    }

    override fun async() {
        executor.execute {
            Thread.currentThread().name = "HeyUnionCache" + "async"
            get()
        }
    }

    override fun clearInMem() {
        cacheCore.clear()
    }

    override fun get(): List<T> {
        if (expireAction?.let { it(cacheCore.get(cacheKey)) } == true) {
            dropAction?.invoke()
            if (hasCacheKey()) {
                cacheCore.remove(cacheKey)
            }
            // An expired entry yields an empty list rather than a fresh query; a later get queries
            // again once the predicate returns false.
            return emptyList()
        }

        return if (!hasCacheKey() || !cacheCore.contain(cacheKey)) {
            queryAction().run {
                // Empty query results are not stored, so each later get runs the query again until
                // it returns data.
                if (hasCacheKey() && isNotEmpty()) {
                    cacheCore.put(cacheKey, this)
                }
                this
            }
        } else {
            cacheCore.get(cacheKey)
        }
    }
}
