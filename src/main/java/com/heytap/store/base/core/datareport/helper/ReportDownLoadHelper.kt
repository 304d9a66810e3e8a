/*
 * Reports the start, success and failure of a download through report in APM_GROUP, keyed by the
 * URL, with a null URL or message sent as an empty string.
 */
package com.heytap.store.base.core.datareport.helper

/** File download events. */
object ReportDownLoadHelper {
    @JvmStatic fun reportDownLoadStart(url: String?) = report(APM_GROUP, "download_start", mapOf("store_url" to (url ?: "")))
    @JvmStatic fun reportDownLoadSuccess(url: String?) = report(APM_GROUP, "download_success", mapOf("store_url" to (url ?: "")))
    @JvmStatic fun reportDownLoadFailed(url: String?, msg: String?) =
        report(APM_GROUP, "download_failed", mapOf("store_url" to (url ?: ""), "error_message" to (msg ?: "")))
}
