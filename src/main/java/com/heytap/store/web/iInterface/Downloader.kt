/*
 * One call fetches a package described by nullable info and reports back through a nullable
 * callback.
 */
package com.heytap.store.web.iInterface

import com.heytap.store.web.entity.PackageInfo
import com.heytap.store.web.listener.DownloadCallback

/** Downloads an offline package file. */
interface Downloader {
    fun download(packageInfo: PackageInfo?, callback: DownloadCallback?)
}
