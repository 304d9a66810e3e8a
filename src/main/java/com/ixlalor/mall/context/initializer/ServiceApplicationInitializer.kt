/*
 * Supplies an initializer that can only be made through its companion creator, which ignores the
 * parameter map. Its initialize step currently does nothing with the application.
 */
package com.ixlalor.mall.context.initializer

import android.app.Application
import com.heytap.store.base.core.initializer.ApplicationInitializer
import com.heytap.store.base.core.initializer.ApplicationInitializerCreator

class ServiceApplicationInitializer private constructor()  : ApplicationInitializer {

    companion object : ApplicationInitializerCreator<ServiceApplicationInitializer>{
        override fun createInitializer(parameter: Map<*, *>) =
            ServiceApplicationInitializer().apply {
            }
    }

    override fun initialize(application: Application) {

    }

}
