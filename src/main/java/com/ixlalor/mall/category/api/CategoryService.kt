/*
 * Declares the Retrofit endpoints for the mall category screen: category config, category goods,
 * popular search words, cart item count, questionnaire config, unread service-chat message count,
 * and fetching and updating the personal (NPS) setting. Every call is a multipart POST with one
 * part named biz_content and returns an RxJava Observable of HttpMallResponse wrapping the typed
 * payload. Callers build the RequestBody first and subscribe to run the request. The paths have no
 * leading slash, so they resolve under the base URL of the Retrofit instance.
 */
package com.ixlalor.mall.category.api

import com.heytap.store.base.core.bean.HttpMallResponse
import com.ixlalor.mall.category.api.response.CategoryConfigResponse
import com.ixlalor.mall.category.api.response.CategoryProductResponse
import com.ixlalor.mall.category.api.response.ChatMessageResponse
import com.ixlalor.mall.category.api.response.SearchResultVO
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.global.QuestionnaireVO
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface CategoryService {

    /**
     * These constants hold some of the same paths as the annotations below, without the api/rest
     * prefix. The annotations use their own literals, so editing a constant does not change where
     * a request goes.
     */
    companion object {
        // 搜索热词
        const val SEARCH_POPULAR = "/mall/search/popular"

        const val STORE_CART_PRODUCT_NUM = "/mallapp/cart/item/num"

        //分类调查问卷
        const val CATEGORY_QUESTIONNAIRE = "/mall/common/config/fetch"

        //查询服务消息数
        const val CHAT_MESSAGE_COUNT = "/mall/service/chat/ack/message/count/fetch"

        //mall页面NPS信息提交
        const val MALL_PERSONAL_SETTING_UPDATE = "/mall/personal/setting/update"

        //mall页面NPS信息拉取
        const val MALL_PERSONAL_SETTING_FETCH = "/mall/personal/setting/fetch"

    }

    @Multipart
    @POST("api/rest/mallapp/category/config/fetch")
    fun getStoreCategoryConfig(
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<CategoryConfigResponse>>

    @Multipart
    @POST("api/rest/mallapp/category/goods/fetch")
    fun getFindGoods(
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<CategoryProductResponse>>

    /**
     * When called with no argument, the default body from AppServiceHelper.getDefaultRequestBody()
     * is built again on each call.
     */
    @Multipart
    @POST("api/rest/mall/search/popular")
    fun getSearchPopular(
        @Part("biz_content") bizContent: RequestBody = AppServiceHelper.getDefaultRequestBody()
    ): Observable<HttpMallResponse<SearchResultVO>>

    @Multipart
    @POST("api/rest/mallapp/cart/item/num")
    fun getCartProductNum(@Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<Int>>

    @Multipart
    @POST("api/rest/mall/common/config/fetch")
    fun getQuestionnaire(
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<QuestionnaireVO>>

    @Multipart
    @POST("api/rest/mall/service/chat/ack/message/count/fetch")
    fun getChatMessageCount(@Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<ChatMessageResponse>>

    /**
     * The setting comes back as a raw String payload and the update below returns Any, so callers
     * parse or ignore the body themselves.
     */
    @Multipart
    @POST("api/rest/mall/personal/setting/fetch")
    fun fetchNpsSetting(@Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<String>>

    @Multipart
    @POST("api/rest/mall/personal/setting/update")
    fun saveNpsSetting(@Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<Any>>


}
