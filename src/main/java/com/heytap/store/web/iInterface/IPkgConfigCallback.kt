package com.heytap.store.web.iInterface

import com.heytap.store.web.entity.PackageConfig

/** Answer of the package list request. */
interface IPkgConfigCallback {
    fun onSuccess(data: PackageConfig?)
}
