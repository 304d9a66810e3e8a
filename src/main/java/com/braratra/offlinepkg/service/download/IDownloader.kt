/*
 * Downloads the file at url into path and reports the outcome to the callback.
 */
package com.braratra.offlinepkg.service.download

interface IDownloader {
    fun download(url: String, path: String, callback: IDownloadCallback)
}
