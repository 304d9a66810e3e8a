/*
 * Reports picking an image through report in APM_GROUP. The start is keyed by page name, while
 * success and failure are keyed by the image URL. Null values are sent as empty strings.
 */
package com.heytap.store.base.core.datareport.helper

/** Picking an image from a web page. */
object ReportPickImageHelper {
    @JvmStatic fun reportPickImageStart(pageName: String?) = report(APM_GROUP, "pick_image_start", mapOf("page_name" to (pageName ?: "")))
    @JvmStatic fun reportPickImageSuccess(url: String?) = report(APM_GROUP, "pick_image_success", mapOf("store_url" to (url ?: "")))
    @JvmStatic fun reportPickImageFailed(url: String?, msg: String?) =
        report(APM_GROUP, "pick_image_failed", mapOf("store_url" to (url ?: ""), "error_message" to (msg ?: "")))
}
