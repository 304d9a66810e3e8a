/*
 * Fetches reviews page by page and sends view and thumbs-up actions for a single review, mapping
 * each reply to display text or a list. All three calls share one body builder that always sends
 * currentPage, a fixed page size of 5, reviewId and type. So the view and thumb-up calls also
 * carry the current page, and the list call sends the defaults, an empty reviewId and type 0.
 * currentPage starts at 1 and is only read here, so callers advance it between list fetches. Null
 * data maps to an empty string or empty list.
 */
package com.ixlalor.mall.discover.viewmodel

import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.ixlalor.mall.discover.api.ReviewService
import com.ixlalor.mall.discover.api.response.HttpMallResponse
import com.ixlalor.mall.discover.api.response.ReviewDataResponse
import com.ixlalor.mall.discover.api.response.ReviewResponse
import com.ixlalor.mall.discover.api.response.ThumbUpCountResponse
import com.ixlalor.mall.discover.api.response.ViewedCountResponse
import com.ixlalor.servicehelper.AppServiceHelper
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

class ReviewViewModel : BaseViewModel() {
    var currentPage = 1

    /**
     * viewId goes out as reviewId with type left at its default of 0. The formatted view count is
     * emitted.
     */
    fun fetchReviewViewCount(viewId: String): Observable<String> {
        return RetrofitManager.getApiService(ReviewService::class.java)
            .addViewCount(bizContent = buildReviewRequestBody(viewId))
            .subscribeOn(Schedulers.io())
            .map { it.extractViewCountText() }
    }

    /**
     * Runs on a new thread per call and reads currentPage when the body is built.
     */
    fun fetchReviewList(): Observable<List<ReviewResponse>> {
        return RetrofitManager.getApiService(ReviewService::class.java)
            .getReviewList(bizContent = buildReviewRequestBody())
            .subscribeOn(Schedulers.newThread())
            .map { it.extractReviewList() }
    }

    /**
     * thumbType is forwarded unchanged as the type key, and the formatted thumbs-up count comes
     * back as text.
     */
    fun fetchReviewThumbUpCount(reviewId: String, thumbType: Int): Observable<String> {
        return RetrofitManager.getApiService(ReviewService::class.java)
            .thumbUpReview(bizContent = buildReviewRequestBody(reviewId, thumbType))
            .subscribeOn(Schedulers.io())
            .map { it.extractThumbUpCountText() }
    }

    /**
     * Every key is always present, even at its default, so the server sees the same four fields on
     * each call.
     */
    private fun buildReviewRequestBody(reviewId: String = "", type: Int = 0): RequestBody =
        mutableListOf<Pair<String, Any>>().apply {
            add(Pair("currentPage", currentPage))
            add(Pair("pageSize", 5))
            add(Pair("reviewId", reviewId))
            add(Pair("type", type))
        }.toTypedArray().let { AppServiceHelper.createParameters(*it) }

    companion object {
        /**
         * Uses the already formatted count, whereas DiscoverViewModel stringifies the raw
         * viewCount.
         */
        private fun HttpMallResponse<ViewedCountResponse>.extractViewCountText(): String {
            return data?.viewCountFormatted.orEmpty()
        }

        private fun HttpMallResponse<ReviewDataResponse>.extractReviewList(): List<ReviewResponse> {
            return data?.reviews ?: emptyList()
        }

        private fun HttpMallResponse<ThumbUpCountResponse>.extractThumbUpCountText(): String {
            return data?.thumbsUpCountFormatted.orEmpty()
        }
    }
}
