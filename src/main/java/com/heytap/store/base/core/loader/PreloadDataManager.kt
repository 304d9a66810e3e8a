package com.heytap.store.base.core.loader

/** One DataPreLoader per key (a category or topic code's hash, or a fixed page number). */
object PreloadDataManager {

    private val loaders = HashMap<Int, DataPreLoader>()

    @JvmStatic
    fun getDataPreLoader(key: Int): DataPreLoader = synchronized(loaders) {
        loaders.getOrPut(key) { DataPreLoader() }
    }

    @JvmStatic
    fun remove(key: Int) {
        synchronized(loaders) { loaders.remove(key) }
    }
}
