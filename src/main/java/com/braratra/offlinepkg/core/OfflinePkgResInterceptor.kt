/*
 * Serves a WebView request from local disk. It looks up the cached resource for the app id and
 * url, checks that its file exists, and wraps the file in a WebResourceResponse with the stored
 * mime type and headers. A lookup miss returns null with no report; missing files and open
 * failures are reported under codes 4001 and 4002.
 */
package com.braratra.offlinepkg.core

import android.webkit.WebResourceResponse
import com.braratra.offlinepkg.monitor.OfflinePkgReportUtil
import com.braratra.offlinepkg.service.ServerContainer
import java.io.File

/** Answers a resource request from an installed package, or null to let the WebView load it. */
class OfflinePkgResInterceptor {

    fun intercept(appId: String, url: String): WebResourceResponse? {
        // No cache entry means no installed package covers this url.
        val cache = OfflinePkgCacheManager.getInstance().getResourceCache(appId, url) ?: return null
        val file = cache.path?.let { File(it) }
        // A path that is null, missing or a directory counts as a missing file.
        if (file == null || !file.isFile) {
            OfflinePkgReportUtil.reportInterceptResult(url, cache.pkgId, 4001, "res file not exists")
            return null
        }
        return try {
            // Without a stored type the body is served as application/octet-stream; the charset is
            // always given as UTF-8.
            val response = WebResourceResponse(cache.type ?: "application/octet-stream", "UTF-8", OfflinePkgResInputStream(file, url))
            // Headers are copied into a new map, and missing headers become an empty map rather
            // than null.
            response.responseHeaders = HashMap(cache.headers ?: emptyMap())
            ServerContainer.logger.d("OfflinePkgResInterceptor", "intercept hit: $url")
            response
        } catch (e: Exception) {
            OfflinePkgReportUtil.reportInterceptResult(url, cache.pkgId, 4002, "open res failed: ${e.message}")
            null
        }
    }
}
