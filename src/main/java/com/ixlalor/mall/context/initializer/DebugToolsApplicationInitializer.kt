/*
 * Starts Stetho with its default settings for the application. The private constructor means
 * instances come only from the companion's createInitializer, which ignores its parameter map.
 */
package com.ixlalor.mall.context.initializer

import android.app.Application
import com.facebook.stetho.Stetho
import com.heytap.store.base.core.initializer.ApplicationInitializer
import com.heytap.store.base.core.initializer.ApplicationInitializerCreator

class DebugToolsApplicationInitializer private constructor() : ApplicationInitializer {
    override fun initialize(application: Application) {
        Stetho.initializeWithDefaults(application)
    }

    companion object : ApplicationInitializerCreator<DebugToolsApplicationInitializer> {
        override fun createInitializer(parameter: Map<*, *>): DebugToolsApplicationInitializer {
            return DebugToolsApplicationInitializer()
        }
    }
}
