/*
 * An abstract base that is at once an initializer, its own creator and a RetrofitSetting.
 * createInitializer returns this same instance rather than a new one, and initialize only calls
 * setting().
 */
package com.ixlalor.mall.context.initializer

import android.app.Application
import com.heytap.store.base.core.initializer.ApplicationInitializer
import com.heytap.store.base.core.initializer.ApplicationInitializerCreator
import io.http.retrofit.RetrofitSetting

abstract class HttpCoreApplicationInitializer :
    ApplicationInitializer,
    ApplicationInitializerCreator<HttpCoreApplicationInitializer>,
    RetrofitSetting {

    override fun initialize(application: Application) {
        setting()
    }

    override fun createInitializer(parameter: Map<*, *>): HttpCoreApplicationInitializer {
        return this
    }
}
