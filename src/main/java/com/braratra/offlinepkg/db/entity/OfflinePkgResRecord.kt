package com.braratra.offlinepkg.db.entity

import androidx.annotation.Keep

/** One resource of an installed package: the url it serves and the file (name) under the package dir. */
@Keep
class OfflinePkgResRecord {
    var appId: String? = null
    var id: Long = 0
    var pkgId: Int = 0
    var pkgVersion: Int = 0
    var url: String? = null
    var name: String? = null
    var type: String? = null
    var md5: String? = null
    var headers: String? = null
}
