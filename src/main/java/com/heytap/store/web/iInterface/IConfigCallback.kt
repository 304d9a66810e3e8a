package com.heytap.store.web.iInterface

import com.heytap.store.web.entity.PackageStatus

/** Answer of the offline status (switch) request. */
interface IConfigCallback {
    fun onSuccess(offlineStatus: PackageStatus?)

    fun onFail()
}
