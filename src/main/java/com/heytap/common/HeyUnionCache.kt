/*
 * Declares factories for cache loaders over memory, network requests, a database query or
 * preferences; the last three take the lambda that produces the list.
 */
package com.heytap.common

import java.util.concurrent.ExecutorService

interface HeyUnionCache<T> {
    fun memory(): MemCacheLoader<T>

    fun http(requestAction: () -> List<T>): RequestDataLoader<T>

    fun database(queryAction: () -> List<T>): DatabaseCacheLoader<T>

    fun preferences(queryAction: () -> List<T>): PreferencesDataLoader<T>

    companion object {
        fun <T> createDefault(): HeyUnionCache<T> {
            return UnionCacheImpl.create()
        }

        // Passes the given executor to UnionCacheImpl.create instead of using its no-argument
        // form.
        fun <T> createWithExecutor(executor: ExecutorService): HeyUnionCache<T> {
            return UnionCacheImpl.create(executor)
        }
    }
}
