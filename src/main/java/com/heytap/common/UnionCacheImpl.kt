/*
 * Factory for HeyUnionCache. Each instance owns one MemCacheLoader, passes it with the executor to
 * every http, database and preferences loader it creates, and memory() returns that same cache.
 */
package com.heytap.common

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** One memory cache shared by the loaders it creates; background loads run on the executor. */
class UnionCacheImpl<T> private constructor(private val executor: ExecutorService) : HeyUnionCache<T> {

    private val memCache = MemCacheLoader<T>()

    override fun memory(): MemCacheLoader<T> = memCache

    override fun http(requestAction: () -> List<T>): RequestDataLoader<T> =
        RequestDataLoaderImpl(memCache, requestAction, executor)

    override fun database(queryAction: () -> List<T>): DatabaseCacheLoader<T> =
        DatabaseCacheLoaderImpl(memCache, queryAction, executor)

    override fun preferences(queryAction: () -> List<T>): PreferencesDataLoader<T> =
        PreferencesDataLoaderImpl(memCache, queryAction, executor)

    companion object {
        // Built on the first call to create() without an executor and then shared by every
        // instance made that way; a cached pool adds threads on demand and drops idle ones.
        private val defaultExecutor: ExecutorService by lazy { Executors.newCachedThreadPool() }

        fun <T> create(): HeyUnionCache<T> = UnionCacheImpl(defaultExecutor)

        fun <T> create(executor: ExecutorService): HeyUnionCache<T> = UnionCacheImpl(executor)
    }
}
