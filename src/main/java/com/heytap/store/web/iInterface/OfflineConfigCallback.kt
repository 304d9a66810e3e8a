package com.heytap.store.web.iInterface

import com.heytap.store.web.config.OfflinePkgConfig

/** Tells the app the offline config is known (or could not be had). */
interface OfflineConfigCallback {
    fun onSuccess(config: OfflinePkgConfig?)

    fun onFail()
}
