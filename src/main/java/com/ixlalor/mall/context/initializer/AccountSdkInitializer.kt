/*
 * Starts the account SDK when the app starts, but only in the main process. initialize reads the
 * current process name and, when that name is empty or equals the package name, builds an
 * AccountConfig and passes it to UserServiceHelper. The config is built from AppEnvironment values
 * plus the stored privacy-consent flag. The companion is the creator the initializer framework
 * calls: it ignores its parameter map and returns a new instance.
 */
package com.ixlalor.mall.context.initializer

import android.app.Application
import com.heytap.store.base.core.initializer.ApplicationInitializer
import com.heytap.store.base.core.initializer.ApplicationInitializerCreator
import com.heytap.user.UserServiceHelper
import com.heytap.user.bean.AccountConfig
import com.ixlalor.mall.AppEnvironment
import com.ixlalor.mall.Apps
import com.ixlalor.mall.context.AppContext
import com.ixlalor.store.datastore.EasyDataStore

class AccountSdkInitializer : ApplicationInitializer {
    override fun initialize(application: Application) {
        val processName = Apps.getCurrentProcessName(application)
        // Only the main process initializes the account SDK
        if (processName.isEmpty() ||
            processName == application.packageName
        ) {
            UserServiceHelper.initAccountSDK(buildAccountConfig())
        }
    }

    private fun buildAccountConfig(): AccountConfig {
        // If the flag was never stored, it defaults to false, so the SDK starts with privacy not
        // agreed.
        val isAgreedPrivacy = EasyDataStore.getBoolean("is_privacy_agreed", false)
        // Overseas mode is on exactly when AppEnvironment reports no client id.
        val isOverseasMode = !AppEnvironment.hasClientId()

        // The arguments are positional, so their order must match the AccountConfig constructor.
        return AccountConfig(
            AppContext.getInstance(),
            AppEnvironment.clientId,
            AppEnvironment.clientSecret,
            AppEnvironment.apiSignPrivateKey,
            AppEnvironment.opAccountSuffixEnvironment,
            AppEnvironment.accountFullBaseUrl,
            AppEnvironment.isDebug,
            isOverseasMode,
            isAgreedPrivacy,
            AppEnvironment.accountAppId,
            AppEnvironment.accountAppKey
        )
    }

    companion object : ApplicationInitializerCreator<AccountSdkInitializer> {
        override fun createInitializer(parameter: Map<*, *>): AccountSdkInitializer {
            return AccountSdkInitializer()
        }
    }
}
