/*
 * Reports push messages through report in APM_GROUP. Receipt carries the title, data and message
 * id. The landing page of a tap carries the source, page name, push id and tag id. Null values are
 * sent as empty strings.
 */
package com.heytap.store.base.core.datareport.helper

/** Push message events: received, and the page a tap landed on. */
object ReportPushHelper {
    @JvmStatic
    fun reportMsgReceived(title: String?, data: String?, messageId: String?) =
        report(APM_GROUP, "push_msg_received", mapOf("title" to (title ?: ""), "data" to (data ?: ""), "message_id" to (messageId ?: "")))

    @JvmStatic
    fun reportMsgLandingPage(sourceFrom: String?, pageName: String?, pushId: String?, tagId: String?) =
        report(
            APM_GROUP, "push_msg_landing_page",
            mapOf("source" to (sourceFrom ?: ""), "page_name" to (pageName ?: ""), "push_id" to (pushId ?: ""), "tag_id" to (tagId ?: ""))
        )
}
