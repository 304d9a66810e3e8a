package com.braratra.offlinepkg.entity

import androidx.annotation.Keep

/** The server's list of active offline packages. */
@Keep
class OfflinePkgConfig {
    var pkgs: List<OfflinePkgData>? = null

    @Keep
    class OfflinePkgData {
        var pkgId: Int = 0
        var version: Int = 0
        var baseVersion: Int = 0
        var url: String? = null
        var md5: String = ""
        var size: Long = 0
        /** 0 = active; anything else means the package is withdrawn. */
        var status: Int = 0
    }
}
