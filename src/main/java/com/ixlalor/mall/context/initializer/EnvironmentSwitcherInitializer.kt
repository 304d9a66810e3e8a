/*
 * In any build that is not a production release, this starts the debug tool manager and reads the
 * selected environment. It logs that environment, shows its name in a toast, then applies the
 * environment's fields using the BuildConfig class. In a production release, initialize does
 * nothing.
 */
package com.ixlalor.mall.context.initializer

import android.app.Application
import com.heytap.store.base.core.initializer.ApplicationInitializer
import com.heytap.store.base.core.initializer.ApplicationInitializerCreator
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.ToastUtils
import com.ixlalor.environment.EnvironmentSwitcher
import com.ixlalor.mall.AppEnvironment
import com.ixlalor.mall.config.BuildConfig
import com.oppo.store.debugtool.DebugToolManager

class EnvironmentSwitcherInitializer : ApplicationInitializer {
    override fun initialize(application: Application) {
        if (!AppEnvironment.isProductionRelease) {
            DebugToolManager.init(application)

            // The map may be null. Because of the safe calls, the log and the toast then show the
            // text "null" instead of throwing.
            val map = EnvironmentSwitcher.getCurrentEnvironment(application)
            LogUtils.log("EnvironmentSwitcher:${map?.toString()}")
            ToastUtils.show("current env:${map?.get("name")}")

            // This runs after the log and the toast, so both show the environment as read before
            // its fields are applied.
            EnvironmentSwitcher.applyEnvironmentFields(application, BuildConfig::class.java)
        }
    }

    companion object : ApplicationInitializerCreator<EnvironmentSwitcherInitializer> {
        override fun createInitializer(parameter: Map<*, *>): EnvironmentSwitcherInitializer {
            return EnvironmentSwitcherInitializer()
        }
    }
}
