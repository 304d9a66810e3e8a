/*
 * Adds initializers after those of StoreBaseApplication: debug tools only in debug builds, then
 * the view-layer and service ones.
 */
package com.ixlalor.mall.context

import com.ixlalor.mall.config.BuildConfig
import com.ixlalor.mall.context.initializer.DebugToolsApplicationInitializer
import com.ixlalor.mall.context.initializer.ServiceApplicationInitializer
import com.ixlalor.mall.context.initializer.ViewLayerApplicationInitializer

abstract class AppCoreContext : StoreBaseApplication() {

    override fun applicationInitializer() {
        super.applicationInitializer()
        // Reads the config BuildConfig, which AppContext's companion fills from the app module's
        // values during class loading.
        if (BuildConfig.DEBUG) {
            addInitializer(DebugToolsApplicationInitializer.create())
        }
        addInitializer(ViewLayerApplicationInitializer.create())
        addInitializer(ServiceApplicationInitializer.create())
    }
}
