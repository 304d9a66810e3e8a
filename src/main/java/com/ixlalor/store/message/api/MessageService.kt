/*
 * Declares the mall account message endpoints as a Retrofit interface. Each call is a multipart
 * POST whose only part, biz_content, carries the request body, and each returns an Observable of
 * HttpMallResponse wrapping the payload type that endpoint yields. The category, new-count and
 * topic calls default that body to AppServiceHelper.getDefaultRequestBody(), so callers may omit
 * it, while the other calls need a body built by the caller.
 */
package com.ixlalor.store.message.api

import com.heytap.store.base.core.bean.HttpMallResponse
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.message.data.MessageCategoryResponse
import com.ixlalor.store.message.data.MessageCount
import com.ixlalor.store.message.data.MessageResponse
import com.ixlalor.store.message.data.UserMessageModule
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface MessageService {

    /**
     * Empty, so it adds no members, but it lets code attach extension functions to
     * MessageService.Companion.
     */
    companion object

    @Multipart
    @POST("api/rest/mallapp/account/message/categories/fetch")
    fun getMessageCategory(@Part("biz_content") bizContent: RequestBody
                           = AppServiceHelper.getDefaultRequestBody()):
            Observable<HttpMallResponse<List<MessageCategoryResponse>>>

    /**
     * Yields a flat list of MessageResponse, whereas getMessageListNew yields UserMessageModule
     * groups from a category-scoped path.
     */
    @Multipart
    @POST("api/rest/mallapp/account/messages/fetch")
    fun getMessageList(@Part("biz_content") bizContent: RequestBody):
            Observable<HttpMallResponse<List<MessageResponse>>>

    @Multipart
    @POST("api/rest/mallapp/account/category/messages/fetch")
    fun getMessageListNew(@Part("biz_content") bizContent: RequestBody):
            Observable<HttpMallResponse<List<UserMessageModule>>>

    /**
     * The payload is an untyped Any, as it is for setMessageRead.
     */
    @Multipart
    @POST("api/rest/mallapp/fcm/token/push")
    fun uploadFcmToken(@Part("biz_content") bizContent: RequestBody):
            Observable<HttpMallResponse<Any>>

    @Multipart
    @POST("api/rest/mallapp/account/message/read/update")
    fun setMessageRead(@Part("biz_content") bizContent: RequestBody):
            Observable<HttpMallResponse<Any>>

    @Multipart
    @POST("api/rest/mallapp/account/message/new/count/fetch")
    fun getMessageCount(@Part("biz_content") bizContent: RequestBody
                        = AppServiceHelper.getDefaultRequestBody()):
            Observable<HttpMallResponse<MessageCount>>

    @Multipart
    @POST("api/rest/mallapp/account/message/topics/fetch")
    fun getFcmTopics(@Part("biz_content") bizContent: RequestBody =
                             AppServiceHelper.getDefaultRequestBody()):
            Observable<HttpMallResponse<List<String>>>


}
