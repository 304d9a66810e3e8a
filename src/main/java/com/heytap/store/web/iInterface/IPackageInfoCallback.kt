package com.heytap.store.web.iInterface

import com.heytap.store.web.entity.PackageInfo

/** Answer of one package's info request (null when it failed). */
interface IPackageInfoCallback {
    fun onSuccess(packageInfo: PackageInfo?)
}
