/*
 * Reports the start and failure of a location lookup through report in APM_GROUP, keyed by page
 * name, with null values sent as empty strings.
 */
package com.heytap.store.base.core.datareport.helper

/** Location lookups. */
object ReportLocationHelper {
    @JvmStatic fun reportLocationStart(pageName: String?) = report(APM_GROUP, "location_start", mapOf("page_name" to (pageName ?: "")))
    @JvmStatic fun reportLocationFailed(pageName: String?, msg: String?) =
        report(APM_GROUP, "location_failed", mapOf("page_name" to (pageName ?: ""), "error_message" to (msg ?: "")))
}
