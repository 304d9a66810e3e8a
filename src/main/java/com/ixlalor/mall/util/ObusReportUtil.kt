/*
 * Resolves page names for analytics reports and reports arrivals from push messages.
 */
package com.ixlalor.mall.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.heytap.store.base.core.activity.StoreBaseActivity
import com.heytap.store.base.core.datareport.helper.ReportPushHelper

object ObusReportUtil {

    private var pageName: String = ""

    fun getCurrentPageName() = pageName
    /**
     * Maps bottom-tab indexes 0 to 3 to page names; any other index, including negatives, falls
     * back to "Home".
     */
    fun getPageNameByTab(position: Int = 0): String {
        return when (position) {
            0 -> "Home"
            1 -> "Discover"
            2 -> "Service"
            3 -> "Account"
            else -> "Home"
        }
    }

    fun getActivityPageName(activity: Activity, defaultName: String): String {
        // Only StoreBaseActivity subclasses supply their own name. Any other activity gets
        // defaultName, and so does any other or null context in getContextPageName.
        return if (activity is StoreBaseActivity<*, *>) activity.getPageName() else defaultName
    }

    fun getContextPageName(context: Context?, defaultName: String): String {
        return if (context is StoreBaseActivity<*, *>) context.getPageName() else defaultName
    }

    /**
     * push 落地页上报，上报后回调doAfterReport
     */
    fun reportPushLanding(intent: Intent?, currentNaviTab: Int, doAfterReport: (() -> Unit)?) {
        val pushSourceFrom = intent?.getStringExtra("source_from")
        val pushId = intent?.getStringExtra("message_id")
        val tagId = intent?.getStringExtra("push_data")
        // Reports only when source_from is exactly "PUSH_SERVICE" and both message_id and
        // push_data are non-blank. A null intent or a missing extra skips both the report and
        // doAfterReport.
        if (pushSourceFrom == "PUSH_SERVICE" && !tagId.isNullOrBlank() && !pushId.isNullOrBlank()) {
            ReportPushHelper.reportMsgLandingPage(
                pushSourceFrom,
                getPageNameByTab(currentNaviTab),
                pushId,
                tagId,
            )
            doAfterReport?.invoke()
        }
    }
}
