/*
 * Receives a download's outcome: the written file, or an error code, message and cause.
 */
package com.braratra.offlinepkg.service.download

import java.io.File

interface IDownloadCallback {
    fun onDownloadFail(errorCode: Int, errorMsg: String, e: Exception?)

    fun onDownloadSuccess(downloadFile: File)
}
