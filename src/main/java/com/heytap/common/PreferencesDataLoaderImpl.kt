/*
 * Serves a list from memory under the key set by saveInMem and calls requestAction to fill memory
 * on a miss. With no key set, get returns an empty list without calling requestAction.
 */
package com.heytap.common

import java.util.concurrent.ExecutorService

class PreferencesDataLoaderImpl<T>(
    private val cacheCore: MemCacheLoader<T>,
    private val requestAction: () -> List<T>,
    private var executor: ExecutorService
) : PreferencesDataLoader<T> {

    private var cacheKey: String = ""

    override fun saveInMem(key: String): PreferencesDataLoader<T> {
        cacheKey = key
        return this
    }

    private fun hasCacheKey() = cacheKey.isNotEmpty()

    override fun clear() {
        cacheCore.clear()
    }

    override fun get(key: String): List<T> {
        return if (hasCacheKey() && cacheCore.contain(cacheKey)) {
            cacheCore.get(cacheKey)
        } else if (hasCacheKey() && !cacheCore.contain(cacheKey)) {
            val list = requestAction()
            if (!list.isNullOrEmpty()) {
                cacheCore.put(cacheKey, list)
            }

            // The result is read back from memory, not taken from list, so an empty request
            // result, which is not stored, still goes through cacheCore.
            return cacheCore.get(cacheKey)
        } else {
            emptyList()
        }
    }
}
