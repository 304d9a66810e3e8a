/*
 * Configures the sharing SDK at start-up: the companion creator ignores its parameter map and
 * returns a new instance on each call, and initialize passes the app id and the API key and secret
 * from BuildConfig to AppConstants.
 */
package com.ixlalor.mall.context.initializer

import android.app.Application
import com.heytap.store.base.core.initializer.ApplicationInitializer
import com.heytap.store.base.core.initializer.ApplicationInitializerCreator
import com.heytap.store.platform.share.AppConstants
import com.ixlalor.mall.config.BuildConfig

/**
 * 分享sdk初始化
 */
class OpenApplicationInitializer : ApplicationInitializer  {

    companion object : ApplicationInitializerCreator<OpenApplicationInitializer> {
        override fun createInitializer(parameter: Map<*, *>) =
            OpenApplicationInitializer().apply { }
    }

    override fun initialize(application: Application) {
        AppConstants.setAppId(BuildConfig.FACEBOOK_APP_ID)
        AppConstants.setApiCredentials(BuildConfig.TWITTER_API_KEY, BuildConfig.TWITTER_API_SECRET_KEY)

    }

}
