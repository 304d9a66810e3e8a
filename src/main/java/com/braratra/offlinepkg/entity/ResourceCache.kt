package com.braratra.offlinepkg.entity

/** A resource found in an installed package: its file, mime type, md5 and response headers. */
class ResourceCache {
    var pkgId: Int = 0
    var path: String? = null
    var type: String? = null
    var md5: String? = null
    var headers: Map<String, String>? = null
}
