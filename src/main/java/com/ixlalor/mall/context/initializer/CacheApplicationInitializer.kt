/*
 * Sets up EasyDataStore once per process. Other initializers in this package read from it, such as
 * the privacy flag, the user agent and the cached language.
 */
package com.ixlalor.mall.context.initializer

import android.app.Application
import com.heytap.store.base.core.initializer.ApplicationInitializer
import com.heytap.store.base.core.initializer.ApplicationInitializerCreator
import com.ixlalor.store.datastore.EasyDataStore

class CacheApplicationInitializer : ApplicationInitializer {
    override fun initialize(application: Application) {
        initializeCache(application)
    }

    /**
     * This can be called directly as well as through initialize. Because the flag lives in the
     * companion and is shared by every instance, any call after the first returns at once.
     */
    fun initializeCache(application: Application) {
        if (initialized) return

        EasyDataStore.init(application)

        initialized = true
    }

    companion object : ApplicationInitializerCreator<CacheApplicationInitializer> {
        /**
         * The flag is shared by all instances and is set only after EasyDataStore.init returns.
         */
        private var initialized = false

        override fun createInitializer(parameter: Map<*, *>): CacheApplicationInitializer {
            return CacheApplicationInitializer()
        }
    }
}
