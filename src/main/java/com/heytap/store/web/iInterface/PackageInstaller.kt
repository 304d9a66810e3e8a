package com.heytap.store.web.iInterface

import com.heytap.store.web.entity.PackageInfo

/** Unpacks a downloaded (or bundled, isAssets) package; true when it is installed. */
interface PackageInstaller {
    fun install(packageInfo: PackageInfo?, isAssets: Boolean): Boolean
}
