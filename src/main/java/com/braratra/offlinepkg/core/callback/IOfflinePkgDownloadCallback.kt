/*
 * Reports a download's end: the downloaded file, or an error code, message and optional exception.
 */
package com.braratra.offlinepkg.core.callback

import java.io.File

interface IOfflinePkgDownloadCallback {
    fun onSuccess(downloadFile: File)

    fun onFail(errorCode: Int, errorMsg: String, e: java.lang.Exception?)
}
