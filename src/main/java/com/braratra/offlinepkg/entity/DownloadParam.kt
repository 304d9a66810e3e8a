/*
 * Names one package version to fetch, in full or as a patch, with oldVersion holding the local
 * version.
 */
package com.braratra.offlinepkg.entity

import androidx.annotation.Keep

/** What to download for one package: full or patch url, version and md5. */
@Keep
class DownloadParam(
    val pkgId: Int,
    val version: Int,
    val url: String?,
    val md5: String,
    var isPatch: Boolean = false,
    var patchUrl: String? = null,
    var oldVersion: Int? = null
) {
    override fun toString(): String =
        "DownloadParam(pkgId=$pkgId, version=$version, url=$url, isPatch=$isPatch, patchUrl=$patchUrl, oldVersion=$oldVersion)"

    companion object {
        /**
         * Full form. For example, pkgId 7, version 3 and local version 2 give isPatch false,
         * patchUrl null and oldVersion 2.
         */
        fun create(data: OfflinePkgConfig.OfflinePkgData, localVersion: Int?) =
            DownloadParam(data.pkgId, data.version, data.url, data.md5, oldVersion = localVersion)

        /**
         * Patch form: isPatch is true and patchUrl is set, while url keeps the full package url.
         */
        fun create(data: OfflinePkgConfig.OfflinePkgData, localVersion: Int?, patchUrl: String) =
            DownloadParam(data.pkgId, data.version, data.url, data.md5, true, patchUrl, localVersion)
    }
}
