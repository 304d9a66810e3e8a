package com.ixlalor.mall.discover.api

import com.ixlalor.mall.discover.api.response.BehaviorResponse
import com.ixlalor.mall.discover.api.response.FeedConfigResponse
import com.ixlalor.mall.discover.api.response.FeedListResponse
import com.ixlalor.mall.discover.api.response.HttpMallResponse
import com.ixlalor.mall.discover.api.response.MsgNotifyResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Each call sends a single multipart part named "biz_content". The paths are relative and resolve
 * against the Retrofit base URL.
 */
interface DiscoverService {

    @Multipart
    @POST("api/rest/mall/discover/feeds/list")
    fun getDiscoveryFeedList(
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<FeedListResponse>>

    @Multipart
    @POST("api/rest/mall/discover/msg/notify")
    fun getDiscoveryMsgNotify(
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<MsgNotifyResponse>>

    @Multipart
    @POST("api/rest/mall/discover/user/behavior")
    fun getDiscoveryBehavior(
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<BehaviorResponse>>

    @Multipart
    @POST("api/rest/mall/discover/config/list")
    fun getDiscoveryFeedConfig(
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<FeedConfigResponse>>

    companion object
}
