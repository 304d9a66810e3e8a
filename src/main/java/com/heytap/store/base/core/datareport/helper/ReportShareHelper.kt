/*
 * Reports the share funnel through report in APM_GROUP. Every event carries panel_type and
 * page_name, and the success, failure and cancel events add the channel. Null values are sent as
 * empty strings.
 */
package com.heytap.store.base.core.datareport.helper

/** Share funnel: panel shown, share started, then success, failure or cancel per channel. */
object ReportShareHelper {
    /**
     * result is passed through as a Boolean, while the other values are strings.
     */
    @JvmStatic
    fun reportSharePanelShow(panelType: String?, pageName: String?, result: Boolean) =
        report(APM_GROUP, "share_panel_show", mapOf("panel_type" to (panelType ?: ""), "page_name" to (pageName ?: ""), "result" to result))

    @JvmStatic
    fun reportShareStart(panelType: String?, pageName: String?) =
        report(APM_GROUP, "share_start", mapOf("panel_type" to (panelType ?: ""), "page_name" to (pageName ?: "")))

    @JvmStatic
    @JvmOverloads
    fun reportShareSuccess(panelType: String?, pageName: String?, channel: String?, msg: String? = "") =
        report(APM_GROUP, "share_success", mapOf("panel_type" to (panelType ?: ""), "page_name" to (pageName ?: ""), "channel" to (channel ?: ""), "message" to (msg ?: "")))

    @JvmStatic
    @JvmOverloads
    fun reportShareFailed(panelType: String?, pageName: String?, channel: String?, msg: String? = "") =
        report(APM_GROUP, "share_failed", mapOf("panel_type" to (panelType ?: ""), "page_name" to (pageName ?: ""), "channel" to (channel ?: ""), "error_message" to (msg ?: "")))

    @JvmStatic
    fun reportShareCancel(panelType: String?, pageName: String?, channel: String?) =
        report(APM_GROUP, "share_cancel", mapOf("panel_type" to (panelType ?: ""), "page_name" to (pageName ?: ""), "channel" to (channel ?: "")))
}
