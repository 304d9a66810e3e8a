package com.ixlalor.mall.util

import com.ixlalor.store.config.AppRemoteConfigManager

/**
 * Fetches the remote app config (per-country feature switches the RN and native pages read)
 * once the lazy SDKs start after privacy consent.
 */
class ReactNativeConfigHelper private constructor() {

    fun fetchAppConfig() {
        AppRemoteConfigManager.requestConfig { }
    }

    companion object {
        private val sInstance: ReactNativeConfigHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ReactNativeConfigHelper()
        }

        @JvmStatic
        fun getInstance(): ReactNativeConfigHelper = sInstance
    }
}
