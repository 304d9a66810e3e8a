/*
 * Retrofit declarations for the discover backend. Each call posts a multipart request whose single
 * part, "biz_content", carries the already-built request body. Each call returns an Observable of
 * the HttpMallResponse envelope around its typed payload. The paths are relative, so they resolve
 * against the base URL of the Retrofit instance that creates this service.
 */
package com.ixlalor.mall.discover.api

import com.ixlalor.mall.discover.api.response.BehaviorResponse
import com.ixlalor.mall.discover.api.response.FeedConfigResponse
import com.ixlalor.mall.discover.api.response.FeedListResponse
import com.ixlalor.mall.discover.api.response.HttpMallResponse
import com.ixlalor.mall.discover.api.response.ModuleResponse
import com.ixlalor.mall.discover.api.response.MsgNotifyResponse
import com.ixlalor.mall.discover.api.response.ThumbUpCountResponse
import com.ixlalor.mall.discover.api.response.TopicResponse
import com.ixlalor.mall.discover.api.response.ViewedCountResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface DiscoverService {

    /**
     * Fetches one page of feed items; paging and filters travel inside biz_content rather than as
     * URL parameters.
     */
    @Multipart
    @POST("api/rest/mall/discover/feeds/list")
    fun getDiscoveryFeedList(
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<FeedListResponse>>

    /**
     * Fetches message notifications for the discover page.
     */
    @Multipart
    @POST("api/rest/mall/discover/msg/notify")
    fun getDiscoveryMsgNotify(
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<MsgNotifyResponse>>

    /**
     * Reports or fetches user behavior, returning a BehaviorResponse.
     */
    @Multipart
    @POST("api/rest/mall/discover/user/behavior")
    fun getDiscoveryBehavior(
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<BehaviorResponse>>

    /**
     * Fetches feed configuration, returned as FeedConfigResponse.
     */
    @Multipart
    @POST("api/rest/mall/discover/config/list")
    fun getDiscoveryFeedConfig(
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<FeedConfigResponse>>

    // The older discover page's calls (DiscoverViewModel): its modules, topic contents and counters.
    @Multipart
    @POST("api/rest/mall/discover/module/list")
    fun getModuleList(
        @Part("biz_content") body: RequestBody
    ): Observable<HttpMallResponse<List<ModuleResponse>>>

    @Multipart
    @POST("api/rest/mall/discover/topic/contents")
    fun getTopicContents(
        @Part("biz_content") body: RequestBody
    ): Observable<HttpMallResponse<TopicResponse>>

    /**
     * Returns view counts wrapped as ViewedCountResponse.
     */
    @Multipart
    @POST("api/rest/mall/discover/view/count")
    fun getViewCount(
        @Part("biz_content") body: RequestBody
    ): Observable<HttpMallResponse<ViewedCountResponse>>

    /**
     * This call and getModuleThumbUpCount share the ThumbUpCountResponse type and differ only in
     * endpoint path.
     */
    @Multipart
    @POST("api/rest/mall/discover/thumbup/count")
    fun getThumbUpCount(
        @Part("biz_content") body: RequestBody
    ): Observable<HttpMallResponse<ThumbUpCountResponse>>

    @Multipart
    @POST("api/rest/mall/discover/module/thumbup")
    fun getModuleThumbUpCount(
        @Part("biz_content") body: RequestBody
    ): Observable<HttpMallResponse<ThumbUpCountResponse>>

    /**
     * The empty companion object gives DiscoverService.Companion as a target for extension
     * functions.
     */
    companion object
}
