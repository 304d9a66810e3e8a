/*
 * Asks Google Play for the in-app review dialog at most once every 60 days and marks each day on
 * which a request is made. For native pages it also requires marks on at least two of the previous
 * seven days. Checks and writes run through doAsync, the native request waits ten seconds, and the
 * show time is saved only after the review flow completes.
 */
package com.ixlalor.mall.util

import android.util.Log
import androidx.activity.ComponentActivity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.util.AsyncContext
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.postDelayed
import com.ixlalor.store.datastore.EasyDataStore
import kotlinx.coroutines.runBlocking

object GoogleReviewAppHelper {
    /**
     * Today's mark is written first, but the native count reads only days -7 to -1, so it cannot
     * make today's check pass.
     */
    fun requestShowReview(sourceType: ReviewSourceType) {
        recordDailyShow()
        doAsync { onAsyncStart(sourceType, this) }
    }

    private fun recordDailyShow() {
        doAsync { markDailyShown(this) }
    }

    private fun markDailyShown(asyncContext: AsyncContext) {
        EasyDataStore.putBoolean(DateUtil.formatDateAfterDays(0), true)
    }

    private fun onAsyncStart(sourceType: ReviewSourceType, asyncContext: AsyncContext) {
        if (canShowReview(sourceType).not()) return

        AnalyticsHelper.onEvent(
            "Googleplay_popup",
            mapOf("status" to getStatusText(sourceType))
        )
        // The current activity is looked up only when the delay ends, so the dialog shows on
        // whatever screen is current then, or not at all if there is none.
        postDelayed(getDelayMillis(sourceType)) { requestReview(asyncContext) }
    }

    private fun getStatusText(sourceType: ReviewSourceType): String {
        return when (sourceType) {
            ReviewSourceType.NATIVE -> "After browsing"
            ReviewSourceType.H5 -> "Order completed"
        }
    }

    private fun requestReview(asyncContext: AsyncContext) {
        val activity = ActivityHelper.currentActivity() ?: return
        val reviewManager = ReviewManagerFactory.create(activity)
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            onReviewRequestComplete(reviewManager, activity, asyncContext, request)
        }
    }

    private fun onReviewRequestComplete(
        reviewManager: ReviewManager,
        activity: ComponentActivity,
        asyncContext: AsyncContext,
        request: Task<ReviewInfo>
    ) {
        if (request.isSuccessful) {
            // Launches only for a successful request with a non-null ReviewInfo, and the
            // completion listener then saves the show time.
            request.result?.let { reviewManager.launchReviewFlow(activity, it) }?.addOnCompleteListener {
                onReviewFlowComplete(asyncContext, it)
            }
        } else {
            Log.d("GoogleReviewAppHelper", "request failed")
        }
    }

    private fun onReviewFlowComplete(asyncContext: AsyncContext, task: Task<Void>) {
        Log.d("GoogleReviewAppHelper", "flow completed")
        asyncContext.doAsync {
            saveReviewShowTime(this)
        }
    }

    private fun saveReviewShowTime(asyncContext: AsyncContext) {
        // runBlocking holds the worker thread until the write finishes.
        runBlocking {
            EasyDataStore.putLong("review_show_time", System.currentTimeMillis())
        }
    }

    private fun canShowReview(sourceType: ReviewSourceType): Boolean {
        // 间隔时间不足60天，不显示
        if (System.currentTimeMillis() - EasyDataStore.getLong("review_show_time", -1) <= 60 * 24 * 60 * 60 * 1000L) {
            return false
        }
        return when (sourceType) {
            ReviewSourceType.NATIVE -> {
                // 原生页面 前几天有两天展示过才显示
                var count = 0
                (-7..-1).forEach { day ->
                    if (EasyDataStore.getBoolean(DateUtil.formatDateAfterDays(day), false)) {
                        count++
                    }
                }
                count >= 2
            }
            ReviewSourceType.H5 -> {
                // H5 直接显示
                true
            }
        }
    }

    private fun getDelayMillis(sourceType: ReviewSourceType): Long {
        return when (sourceType) {
            ReviewSourceType.NATIVE -> 10 * 1000L
            ReviewSourceType.H5 -> 0
        }
    }

    enum class ReviewSourceType {
        // 原生
        NATIVE,
        //h5
        H5,
    }
}
