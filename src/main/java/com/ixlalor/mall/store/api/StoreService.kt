/*
 * Declares the Retrofit endpoints used by the store screens, each returning an RxJava Observable
 * that wraps its payload in HttpMallResponse. Every path is REST_API_ROUTER joined to an endpoint
 * path, so all requests share one router prefix. All calls but one send a single multipart part
 * named biz_content holding a request body the caller builds; the login report sends form fields
 * instead. Nothing is sent until the returned Observable is subscribed.
 */
package com.ixlalor.mall.store.api

import com.google.gson.JsonObject
import com.heytap.store.base.core.bean.HttpMallResponse
import com.ixlalor.mall.store.api.response.AccessoryFilterResponse
import com.ixlalor.mall.store.api.response.CouponDetailResponse
import com.ixlalor.mall.store.api.response.LimitTimePromoResponse
import com.ixlalor.mall.store.api.response.LogisticsAddressResponse
import com.ixlalor.mall.store.api.response.ModuleResponse
import com.ixlalor.mall.store.api.response.StoreCategoryResponse
import com.ixlalor.mall.store.api.response.StoreCommonModuleResponse
import com.ixlalor.store.global.QuestionnaireVO
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface StoreService {

    companion object {
        /**
         * Has no leading slash, so Retrofit resolves each joined path relative to the base URL's
         * path rather than replacing that path.
         */
        const val REST_API_ROUTER = "api/rest"

        const val STORE_ACCESSORY_FILTER_OPTION = "/mallapp/store/filter/group/fetch"
        const val STORE_CART_PRODUCT_NUM = "/mallapp/cart/item/num"
        const val STORE_COUPON_DETAIL = "/mallapp/store/coupon/activity/query"
        const val LOGISTICS_ADDRESS_URL = "/mall/trade/user/address/fetch"
        const val NEWBIE_DETAIL = "/levin/newbie/page/info"
        const val NEWBIE_COUPON = "/levin/newbie/receive/coupon"
        /**
         * Keeps its trailing slash, so the full path becomes api/rest/levin/app/first/login/save/
         * and is sent exactly that way.
         */
        const val LOGIN_SAVE = "/levin/app/first/login/save/"    // 第一次登录后上报API
        const val MALL_COMMON_CONFIG_FETCH = "/mall/common/config/fetch"// 问卷调查
    }

    /**
     * 问卷调查接口
     */
    @Multipart
    @POST("$REST_API_ROUTER$MALL_COMMON_CONFIG_FETCH")
    fun getQuestionnaire(
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<QuestionnaireVO>>

    /**
     * Store 模块网络请求
     */
    @Multipart
    @POST("$REST_API_ROUTER/mallapp/store/module/fetch")
    fun getStoreModule(
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<MutableList<ModuleResponse>>>

    /**
     * Store 分类网络请求
     */
    @Multipart
    @POST("$REST_API_ROUTER/mallapp/store/category/fetch")
    fun getStoreCategory(
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<MutableList<StoreCategoryResponse>>>

    /**
     * Store 分类下的商品网络请求
     */
    @Multipart
    @POST("$REST_API_ROUTER/mallapp/store/category/goods/fetch")
    fun filterAccessory(
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<MutableList<ModuleResponse>>>

    /**
     * Unlike getStoreModule, this returns one StoreCommonModuleResponse object rather than a list.
     */
    @Multipart
    @POST("$REST_API_ROUTER/mallapp/common/module/fetch")
    fun getStoreCommonModule(
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<StoreCommonModuleResponse>>

    @Multipart
    @POST("$REST_API_ROUTER$STORE_ACCESSORY_FILTER_OPTION")
    fun getAccessoryFilterOption(
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<MutableList<AccessoryFilterResponse>>>

    /**
     * The payload is deserialized as a bare Int.
     */
    @Multipart
    @POST("$REST_API_ROUTER$STORE_CART_PRODUCT_NUM")
    fun getCartProductNum(
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<Int>>

    /**
     * Uses Any as its payload type, so the result body is left untyped.
     */
    @Multipart
    @POST("$REST_API_ROUTER/mallapp/store/coupon/activity/receive")
    fun getCoupon(
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<Any>>

    @Multipart
    @POST("$REST_API_ROUTER$STORE_COUPON_DETAIL")
    fun queryCouponDetail(
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<MutableList<CouponDetailResponse>>>

    /**
     * The method name speaks of an add-address URL, but it posts to the address fetch path and
     * returns a single LogisticsAddressResponse.
     */
    @Multipart
    @POST("$REST_API_ROUTER$LOGISTICS_ADDRESS_URL")
    fun getAddAddressUrl(
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<LogisticsAddressResponse>>

    /**
     * Both newbie calls return a raw Gson JsonObject, so reading and typing the fields is left to
     * the caller.
     */
    @Multipart
    @POST("$REST_API_ROUTER${NEWBIE_DETAIL}")
    fun getNewBieDetail(
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<JsonObject>>

    @Multipart
    @POST("$REST_API_ROUTER${NEWBIE_COUPON}")
    fun getNewBieCoupon(
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<JsonObject>>

    /**
     * This is the only form-encoded call. Each map entry becomes one URL-encoded field, so
     * mapOf("a" to "1") sends a=1 instead of a biz_content part.
     */
    @FormUrlEncoded
    @POST("$REST_API_ROUTER${LOGIN_SAVE}")
    fun uploadUserLoginInfo(@FieldMap map: Map<String, String>): Observable<HttpMallResponse<Any>>

    @Multipart
    @POST("$REST_API_ROUTER/mallapp/store/limit/time/promo")
    fun getLimitTimePromo(
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<LimitTimePromoResponse>>
}
