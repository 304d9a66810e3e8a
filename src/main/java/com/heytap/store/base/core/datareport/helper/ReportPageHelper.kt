/*
 * Reports page-level events through report in APM_GROUP. A page view carries the size of its view
 * tree, and there are errors for RN pages, image loads and video playback. Null strings are sent
 * as empty.
 */
package com.heytap.store.base.core.datareport.helper

import android.view.ViewGroup

/** Page-level APM events: page views, RN page errors, image and video load errors. */
object ReportPageHelper {

    /** For callers that name the instance. */
    val INSTANCE: ReportPageHelper get() = this

    @JvmStatic
    fun reportViewCount(
        pageName: String?,
        rootView: ViewGroup?,
        pageType: String?,
        isDeepLink: Boolean,
        storeUrl: String?,
        source: String?,
        reportViewCount: Boolean = true,
    ) {
        // Passing false sends nothing. Without @JvmOverloads, Java callers cannot use the default
        // of true and must pass every argument.
        if (!reportViewCount) return
        report(
            APM_GROUP, "page_view_count", mapOf(
                "page_name" to (pageName ?: ""),
                "page_type" to (pageType ?: ""),
                "view_count" to (rootView?.let { countViews(it) } ?: 0),
                "store_isDeepLink" to isDeepLink,
                "store_url" to (storeUrl ?: ""),
                "source" to (source ?: ""),
            )
        )
    }

    /**
     * Counts the group itself plus every descendant, recursively. For example, a root holding a
     * TextView and a LinearLayout with two children gives 1 + 1 + (1 + 2) = 5. A null rootView
     * reports 0.
     */
    private fun countViews(group: ViewGroup): Int {
        var count = 1
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            count += if (child is ViewGroup) countViews(child) else 1
        }
        return count
    }

    @JvmStatic
    fun reportRnPageError(errorMsg: String?, pageName: String?) {
        report(APM_GROUP, "ui_native_error_rn_page", mapOf("error_message" to (errorMsg ?: ""), "page_name" to (pageName ?: "")))
    }

    @JvmStatic
    fun reportImageLoadError(errorMsg: String?, url: String?) {
        report(APM_GROUP, "ui_native_error_image_load", mapOf("error_message" to (errorMsg ?: ""), "store_url" to (url ?: "")))
    }

    @JvmStatic
    @JvmOverloads
    fun reportVideoError(errorCode: String? = "", error: String?, videoType: String?) {
        report(
            APM_GROUP, "ui_native_error_video",
            mapOf("err_code" to (errorCode ?: ""), "error_message" to (error ?: ""), "video_type" to (videoType ?: ""))
        )
    }
}
