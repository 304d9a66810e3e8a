/*
 * Fetches a url with a GET through the shared HTTP engine and streams a successful body into the
 * file at path. Outcomes reach the callback on the engine's thread: 1004 for transport errors, the
 * HTTP status for replies that are not successful, 1005 when writing fails, and otherwise success
 * with the file.
 */
package com.braratra.offlinepkg.service.download.impl

import com.braratra.offlinepkg.service.ServerContainer
import com.braratra.offlinepkg.service.download.IDownloadCallback
import com.braratra.offlinepkg.service.download.IDownloader
import com.braratra.offlinepkg.service.http.IHttpCallback
import com.braratra.offlinepkg.service.http.IHttpRequest
import com.braratra.offlinepkg.service.http.IHttpResponse
import com.braratra.offlinepkg.service.http.impl.HttpRequest
import java.io.File
import java.io.IOException

/** Downloads a file through the configured HTTP engine into the given path. */
class DefaultDownloader : IDownloader {
    override fun download(url: String, path: String, callback: IDownloadCallback) {
        val request = HttpRequest.getUrl(url).build()
        ServerContainer.httpEngine.execute(request, object : IHttpCallback {
            override fun onFailure(request: IHttpRequest, e: IOException) {
                callback.onDownloadFail(1004, "download failed", e)
            }

            override fun onResponse(request: IHttpRequest, response: IHttpResponse) {
                // use closes the response on each path, including the early returns inside this
                // inline lambda.
                response.use {
                    if (!it.isSuccessful()) {
                        // The HTTP status becomes the error code, so a 404 reply is reported as
                        // 404 with no exception.
                        callback.onDownloadFail(it.statusCode(), "http ${it.statusCode()} ${it.statusMessage()}", null)
                        return
                    }
                    val file = File(path)
                    try {
                        // Missing parent directories are created, and an existing file at path is
                        // truncated and overwritten.
                        file.parentFile?.mkdirs()
                        it.bodyStream().use { input -> file.outputStream().use { out -> input.copyTo(out) } }
                    } catch (e: IOException) {
                        // The partly written file is deleted before 1005 is reported, so no
                        // truncated download is left at path.
                        file.delete()
                        callback.onDownloadFail(1005, "write file failed", e)
                        return
                    }
                    callback.onDownloadSuccess(file)
                }
            }
        })
    }
}
