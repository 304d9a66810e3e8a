/*
 * Builds and sends the discover page's network requests and turns each reply into a plain value or
 * list for the caller. Every fetch method gets the DiscoverService from RetrofitManager and builds
 * a form body from key/value pairs with AppServiceHelper.createParameters. It runs the call on a
 * background scheduler and maps the HttpMallResponse reply through a private companion extension,
 * which falls back to an empty string or empty list when data is null. The paging fields topicId,
 * lastIndex, lastModuleId and lastTopicId are set by callers before fetchModuleList or
 * fetchBottomTopicContents. This class only reads them when building those bodies and never
 * updates them itself.
 */
package com.ixlalor.mall.discover.viewmodel

import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.ixlalor.mall.discover.api.DiscoverService
import com.ixlalor.mall.discover.api.response.HttpMallResponse
import com.ixlalor.mall.discover.api.response.ModuleResponse
import com.ixlalor.mall.discover.api.response.ThumbUpCountResponse
import com.ixlalor.mall.discover.api.response.TopicContentResponse
import com.ixlalor.mall.discover.api.response.TopicResponse
import com.ixlalor.mall.discover.api.response.ViewedCountResponse
import com.ixlalor.mall.discover.data.TopicModuleType
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.feed.FeedItemView
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

class DiscoverViewModel : BaseViewModel() {
    // "-1" / -1 mark an unset value; unset keys are left out of the request
    var topicId = "-1"
    /**
     * Cursor for the bottom topic list, sent as lastTopicId only once it is no longer -1, so the
     * first bottom request carries no cursor.
     */
    var lastTopicId = -1
    /**
     * Sent with the module list request only when not -1.
     */
    var lastIndex = -1
    // the older discover page's paging cursor: the id of the last module shown, the next page starts after it
    var lastModuleId = "-1"

    /**
     * Posts the module's content URL and its current counts, then emits the view count as text, or
     * an empty string when the reply has no data or no count.
     */
    fun fetchViewCount(response: ModuleResponse): Observable<String> {
        return RetrofitManager.getApiService(DiscoverService::class.java)
            .getViewCount(body = buildModuleRequestBody(response))
            .subscribeOn(Schedulers.io())
            .map { it.extractViewCount() }
    }

    fun fetchThumbUpCount(response: ModuleResponse): Observable<String> {
        return RetrofitManager.getApiService(DiscoverService::class.java)
            .getThumbUpCount(body = buildModuleRequestBody(response))
            .subscribeOn(Schedulers.io())
            .map { it.extractThumbUpCount(); }
    }

    /**
     * Runs on a new thread per call rather than the io pool. The body is built from the paging
     * fields at call time, so they must be set before calling.
     */
    fun fetchModuleList(): Observable<List<ModuleResponse>> {
        return RetrofitManager.getApiService(DiscoverService::class.java)
            .getModuleList(body = buildTopicListRequestBody())
            .subscribeOn(Schedulers.newThread())
            .map { it.extractModuleList() }
    }

    fun fetchModuleThumbUpCount(response: ModuleResponse): Observable<String> {
        return RetrofitManager.getApiService(DiscoverService::class.java)
            .getModuleThumbUpCount(body = buildModuleRequestBody(response))
            .subscribeOn(Schedulers.io())
            .map { it.extractThumbUpCountValue(); }
    }

    /**
     * The topicId parameter is used here, not the field of the same name, and the request is
     * marked LIST_TOP.
     */
    fun fetchTopicContents(topicId: String): Observable<List<TopicContentResponse>> {
        return RetrofitManager.getApiService(DiscoverService::class.java)
            .getTopicContents(body = buildTopicRequestBody(topicId))
            .subscribeOn(Schedulers.io())
            .map { it.extractTopicContents() }
    }

    /**
     * Shares the getTopicContents endpoint with fetchTopicContents. The body differs only by the
     * LIST_BOTTOM type, a fixed page size of 50 and the lastTopicId cursor.
     */
    fun fetchBottomTopicContents(): Observable<List<TopicContentResponse>> {
        return RetrofitManager.getApiService(DiscoverService::class.java)
            .getTopicContents(body = buildBottomListRequestBody())
            .subscribeOn(Schedulers.newThread())
            .map { it.extractBottomTopicContents() }
    }

    /**
     * The same three keys serve all three per-module calls, with the counts sent exactly as the
     * response holds them.
     */
    private fun buildModuleRequestBody(response: ModuleResponse): RequestBody =
        mutableListOf<Pair<String, Any>>().apply {
            add(Pair("topicContentUrl", resolveContentUrl(response)))
            add(Pair("thumbsUpCount", response.thumbsUpCount))
            add(Pair("viewCount", response.viewCount))
        }.toTypedArray().let { AppServiceHelper.createParameters(*it) }

    /**
     * An Article uses its action uri, and a Picture uses its first picture. Any other type uses
     * url. Each case falls back to an empty string, for example for a Picture whose pictures list
     * is empty or null.
     */
    private fun resolveContentUrl(response: ModuleResponse): String {
        return when (response.type) {
            FeedItemView.FeedsType.Article.value -> response.action?.uri ?: ""
            FeedItemView.FeedsType.Picture.value -> response.pictures?.getOrNull(0) ?: ""
            else -> response.url ?: ""
        }
    }

    private fun buildTopicRequestBody(topicId: String): RequestBody =
        mutableListOf<Pair<String, Any>>().apply {
            add(Pair("topicModuleType", TopicModuleType.LIST_TOP.value))
            add(Pair("topicId", topicId))
        }.toTypedArray().let { AppServiceHelper.createParameters(*it) }

    /**
     * Each key is added only when set, so a fresh view model with all fields at their unset values
     * adds no key at all.
     */
    private fun buildTopicListRequestBody(): RequestBody =
        mutableListOf<Pair<String, Any>>().apply {
            if (topicId != "-1") {
                add(Pair("topicId", topicId))
            }
            // this@: a bare lastIndex here is the list's own (the apply receiver's), not the cursor
            if (this@DiscoverViewModel.lastIndex != -1) {
                add(Pair("lastIndex", this@DiscoverViewModel.lastIndex))
            }
            if (lastModuleId != "-1") {
                add(Pair("lastModuleId", lastModuleId))
            }
        }.toTypedArray().let { AppServiceHelper.createParameters(*it) }

    /**
     * For example, with lastTopicId 12 the body has three pairs. At -1 it has only topicModuleType
     * and pageSize.
     */
    private fun buildBottomListRequestBody(): RequestBody =
        mutableListOf<Pair<String, Any>>().apply {
            add(Pair("topicModuleType", TopicModuleType.LIST_BOTTOM.value))
            add(Pair("pageSize", 50))
            if (lastTopicId != -1) {
                add(Pair("lastTopicId", lastTopicId))
            }
        }.toTypedArray().let { AppServiceHelper.createParameters(*it) }

    companion object {
        /**
         * viewCount is turned into text with toString, so whatever type it holds reaches the
         * caller as a string.
         */
        private fun HttpMallResponse<ViewedCountResponse>.extractViewCount(): String {
            return data?.viewCount?.toString().orEmpty()
        }

        private fun HttpMallResponse<ThumbUpCountResponse>.extractThumbUpCount(): String {
            return data?.thumbUpCount.orEmpty()
        }

        private fun HttpMallResponse<List<ModuleResponse>>.extractModuleList(): List<ModuleResponse> {
            return data ?: emptyList()
        }

        private fun HttpMallResponse<ThumbUpCountResponse>.extractThumbUpCountValue(): String {
            return data?.thumbUpCount.orEmpty()
        }

        /**
         * A reply whose data or contents is null yields an empty list rather than an error.
         */
        private fun HttpMallResponse<TopicResponse>.extractTopicContents(): List<TopicContentResponse> {
            return data?.contents ?: emptyList()
        }

        private fun HttpMallResponse<TopicResponse>.extractBottomTopicContents(): List<TopicContentResponse> {
            return data?.contents ?: emptyList()
        }
    }
}
