package com.braratra.offlinepkg.entity

import androidx.annotation.Keep
import com.braratra.offlinepkg.db.entity.OfflinePkgResRecord

/** manifest.json of a package: its id, version and the resources (url -> file) it holds. */
@Keep
class ManifestEntity {
    var id: Long = 0
    var pkgId: Int = 0
    var version: Int = 0
    var contents: List<OfflinePkgResRecord>? = null
}
