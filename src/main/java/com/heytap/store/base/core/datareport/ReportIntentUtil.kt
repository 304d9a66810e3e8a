/*
 * Reports the landing page of an intent opened from a push message through ReportPushHelper. Both
 * entry points stop unless the intent has EXTRA_IS_PUSH set to true. The fragment variant first
 * copies the push and tag ids into the fragment's arguments, then reports using the fragment's
 * class name. The activity variant reports using the activity's class name.
 */
package com.heytap.store.base.core.datareport

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.heytap.store.base.core.datareport.helper.ReportPushHelper

/**
 * A page opened from a push message carries the push extras on its intent; these calls report
 * the landing page and hand the extras on to the fragment that shows it.
 */
object ReportIntentUtil {

    const val EXTRA_IS_PUSH = "store_isPush"
    const val EXTRA_PUSH_ID = "store_push_id"
    const val EXTRA_TAG_ID = "store_tag_id"
    const val EXTRA_SOURCE_FROM = "store_source_from"

    @JvmStatic
    @JvmOverloads
    fun <T : Fragment> reportPushMsgLandingPageFragment(intent: Intent?, fragment: T, isPush: Boolean = true): T {
        // Passing isPush false skips everything, even for a push intent; the fragment is returned
        // unchanged.
        if (intent == null || !isPush || !intent.getBooleanExtra(EXTRA_IS_PUSH, false)) return fragment
        // Reusing the existing bundle keeps arguments already set.
        val args = fragment.arguments ?: Bundle()
        args.putBoolean(EXTRA_IS_PUSH, true)
        args.putString(EXTRA_PUSH_ID, intent.getStringExtra(EXTRA_PUSH_ID))
        args.putString(EXTRA_TAG_ID, intent.getStringExtra(EXTRA_TAG_ID))
        // When state is saved, puts into an existing bundle still take effect, but a freshly made
        // one is discarded.
        if (!fragment.isStateSaved) fragment.arguments = args
        report(intent, fragment.javaClass.simpleName)
        return fragment
    }

    @JvmStatic
    fun reportPushMsgLandingPageForActivity(intent: Intent?, activity: Activity) {
        if (intent == null || !intent.getBooleanExtra(EXTRA_IS_PUSH, false)) return
        report(intent, activity.javaClass.simpleName)
    }

    private fun report(intent: Intent, pageName: String) {
        // The source comes only from the intent; it is not copied into fragment arguments.
        ReportPushHelper.reportMsgLandingPage(
            intent.getStringExtra(EXTRA_SOURCE_FROM),
            pageName,
            intent.getStringExtra(EXTRA_PUSH_ID),
            intent.getStringExtra(EXTRA_TAG_ID),
        )
    }
}
