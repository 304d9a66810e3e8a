/*
 * Declares the subscription calls for Retrofit, each a multipart POST whose single "biz_content"
 * body the caller must build, as no defaults are given. Subscribe and unsubscribe use the amp
 * paths and return HttpAmpResponse with an untyped, nullable body. The status query uses a mall
 * path and returns HttpMallResponse carrying SubscriptionStatusResponse.
 */
package com.ixlalor.store.account.api

import com.heytap.store.base.core.bean.HttpMallResponse
import com.ixlalor.store.account.api.response.SubscriptionStatusResponse
import com.ixlalor.store.entity.HttpAmpResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * 订阅服务接口
 */
interface SubscriptionService {
    
    companion object {
        /**
         * It is joined to each path at compile time, so UNSUBSCRIBE becomes the relative path
         * "api/rest/amp/unsubscribe".
         */
        const val API_REST = "api/rest"
        
        // 订阅相关
        const val SUBSCRIBE_ACTIVITY = "/amp/partake/activity/engine"
        const val UNSUBSCRIBE = "/amp/unsubscribe"
        
        // 查询订阅状态
        const val QUERY_SUBSCRIPTION_STATUS = "/mall/subscribe/info/fetch"
    }
    
    /**
     * 订阅活动
     * 
     * @param bizContent 请求参数
     * @return 订阅响应
     */
    @Multipart
    @POST("$API_REST$SUBSCRIBE_ACTIVITY")
    fun subscribeActivity(
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpAmpResponse<Any?>>
    
    /**
     * 退订
     * 
     * @param bizContent 请求参数
     * @return 退订响应
     */
    @Multipart
    @POST("$API_REST$UNSUBSCRIBE")
    fun unsubscribe(
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpAmpResponse<Any?>>
    
    /**
     * 查询订阅状态
     * 
     * @param bizContent 请求参数
     * @return 订阅状态响应
     */
    @Multipart
    @POST("$API_REST$QUERY_SUBSCRIPTION_STATUS")
    fun querySubscriptionStatus(
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<SubscriptionStatusResponse>>
}
