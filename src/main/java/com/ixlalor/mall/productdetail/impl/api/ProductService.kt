/*
 * Declares the Retrofit endpoints that the product detail feature uses to reach the mall backend:
 * product pages and details, trade-in quotes and options, cart, coupons, member benefits, reviews,
 * flash sales and config. Each call is a multipart POST with two text parts. The "method" part
 * names the backend operation, and the "biz_content" part carries its parameters. Most calls go to
 * the shared "api/router" path, so the "method" string alone decides which operation runs. Every
 * result arrives wrapped in HttpMallResponse inside an RxJava Observable, with the payload type
 * differing per call.
 */
package com.ixlalor.mall.productdetail.impl.api

import com.heytap.store.base.core.bean.HttpMallResponse
import com.ixlalor.mall.productdetail.impl.api.response.AddToCartResponse
import com.ixlalor.mall.productdetail.impl.api.response.AvailableInviteCode
import com.ixlalor.mall.productdetail.impl.api.response.BrandResponse
import com.ixlalor.mall.productdetail.impl.api.response.CouponReceiveResult
import com.ixlalor.mall.productdetail.impl.api.response.FlashSaleResponse
import com.ixlalor.mall.productdetail.impl.api.response.GroupOfferUserInfo
import com.ixlalor.mall.productdetail.impl.api.response.InviteCodeBindUserResponse
import com.ixlalor.mall.productdetail.impl.api.response.ManufacturerResponse
import com.ixlalor.mall.productdetail.impl.api.response.MemberLevel
import com.ixlalor.mall.productdetail.impl.api.response.ProductBenefitResponse
import com.ixlalor.mall.productdetail.impl.api.response.ProductDeliveryResponse
import com.ixlalor.mall.productdetail.impl.api.response.ProductDetailsResponse
import com.ixlalor.mall.productdetail.impl.api.response.ProductFamilyResponse
import com.ixlalor.mall.productdetail.impl.api.response.ProductNpsConfigVO
import com.ixlalor.mall.productdetail.impl.api.response.ProductPageResponse
import com.ixlalor.mall.productdetail.impl.api.response.ProductReviewResponse
import com.ixlalor.mall.productdetail.impl.api.response.ProductTradeInMemoryResponse
import com.ixlalor.mall.productdetail.impl.api.response.ProductWhatsAppUrlConfigVO
import com.ixlalor.mall.productdetail.impl.api.response.Quote
import com.ixlalor.mall.productdetail.impl.api.response.SkuBestOptionalCouponPromoVO
import com.ixlalor.mall.productdetail.impl.api.response.TradeCartResponse
import com.ixlalor.mall.productdetail.impl.api.response.TradeInAmount
import com.ixlalor.mall.productdetail.impl.api.response.TradeInAnythingBonusResponse
import com.ixlalor.mall.productdetail.impl.api.response.UserPointInfoVO
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.global.QuestionDataResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Retrofit generates the implementation of this interface at runtime. The relative paths such as
 * "api/router" have no leading slash, so they resolve against the Retrofit base URL, which must
 * end with "/". The Observable return type needs an RxJava call adapter on that Retrofit instance.
 * With the standard adapter, no request is sent until subscription, and each new subscription
 * sends the request again. Default arguments are Kotlin defaults, computed at the call site on
 * every call. Java callers therefore get no defaults and must pass both parts themselves.
 */
interface ProductService {

    /**
     * The default "method" body is built with a null media type, so the part carries no content
     * type of its own. The biz_content part has no default, so every caller must build the request
     * parameters itself. The reply is parsed as ProductPageResponse. This is the same pattern as
     * the next method, which uses a different operation name and payload type.
     */
    @Multipart
    @POST("api/router")
    fun getProductPage(
            @Part("method") method: RequestBody = RequestBody.create(null, "mallapp.product.page.fetch"),
            @Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<ProductPageResponse>>

    /**
     * This goes to the same router path as getProductPage. Only the "method" string differs, and
     * that string alone selects the backend operation. If a caller passes another method name, the
     * server runs that operation, but Retrofit still tries to parse the reply as
     * ProductDetailsResponse. So the operation name and the declared payload type must stay
     * matched.
     */
    @Multipart
    @POST("api/router")
    fun getProductDetail(
            @Part("method") method: RequestBody = RequestBody.create(null, "mall.product.detail.fetch"),
            @Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<ProductDetailsResponse>>

    /**
     * This adds a trade-in quote with "mall.tradein.quote.add" and returns the resulting Quote.
     * The payload type is the same as getQuote's, but getQuote sends "mall.tradein.quote.fetch"
     * instead. Callers tell the two apart only by which method they call.
     */
    @Multipart
    @POST("api/router")
    fun addQuote(
            @Part("method") method: RequestBody = RequestBody.create(null, "mall.tradein.quote.add"),
            @Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<Quote>>

    /**
     * 交易车信息
     */
    @Multipart
    @POST("api/router")
    fun tradeCartInfo(
            @Part("method") method: RequestBody = RequestBody.create(null, "mall.trade.cart.fetch"),
            @Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<TradeCartResponse>>

    /**
     * 邮件订阅
     */
    @Multipart
    @POST("api/router")
    fun emailScribe(
            @Part("method") method: RequestBody = RequestBody.create(null, "mall.email.subscribe"),
            @Part("biz_content") bizContent: RequestBody = (com.ixlalor.servicehelper.AppServiceHelper.getDefaultRequestBody())): Observable<HttpMallResponse<Any>>

    /**
     * The "method" part has no default here, unlike most calls in this interface.
     * getTradeInProductFamily and inviteCodeBindUser are the same. Callers must build the
     * operation-name body themselves, and the server answers according to whatever name they send.
     * The reply is parsed as ProductWhatsAppUrlConfigVO no matter which operation name is sent.
     */
    @Multipart
    @POST("api/router")
    fun getWhatsAppCommonConfig(
            @Part("method") method: RequestBody,
            @Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<ProductWhatsAppUrlConfigVO>>

    /**
     * 获取问答相关内容
     */
    @Multipart
    @POST("api/router")
    public fun getTradeInQuestion(
            @Part("method") method: RequestBody = RequestBody.create(null, "mall.tradein.product.detail.fetch"),
            @Part("biz_content") bizContent: RequestBody = (com.ixlalor.servicehelper.AppServiceHelper.getDefaultRequestBody())): Observable<HttpMallResponse<QuestionDataResponse>>

    /**
     * 以旧换新问答前获取报价
     */
    @Multipart
    @POST("api/router")
    public fun getQuote(
            @Part("method") method: RequestBody = RequestBody.create(null, "mall.tradein.quote.fetch"),
            @Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<Quote>>

    /**
     * 获取预约表单品牌数据
     */
    @Multipart
    @POST("api/rest/mall/tradein/brand/fetch")
    fun getTradeInBrand(
            @Part("method") method: RequestBody = RequestBody.create(null, "mall/tradein/brand/fetch"),
            @Part("biz_content") bizContent: RequestBody = (AppServiceHelper.getDefaultRequestBody())): Observable<HttpMallResponse<ArrayList<BrandResponse>>>

    /**
     * 获取预约表单品牌对应的产品族
     */
    @Multipart
    @POST("api/router")
    fun getTradeInProductFamily(
            @Part("method") method: RequestBody,
            @Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<ArrayList<ProductFamilyResponse>>>

    /**
     * 获取预约表单可回收机型
     */
    @Multipart
    @POST("api/router")
    fun getTradeInManufacturer(
            @Part("method") method: RequestBody = RequestBody.create(null, "mall.tradein.manufacturer.fetch"),
            @Part("biz_content") bizContent: RequestBody = (com.ixlalor.servicehelper.AppServiceHelper.getDefaultRequestBody())): Observable<HttpMallResponse<ArrayList<ManufacturerResponse>>>

    /**
     * 获取以旧换新机型内存选项
     */
    @Multipart
    @POST("api/rest/mall/tradein/memory/fetch")
    fun getTradeInProductMemory(
            @Part("method") method: RequestBody = RequestBody.create(null, "mall/tradein/memory/fetch"),
            @Part("biz_content") bizContent: RequestBody = com.ixlalor.servicehelper.AppServiceHelper.getDefaultRequestBody()): Observable<HttpMallResponse<ArrayList<ProductTradeInMemoryResponse>>>

    /**
     * 询价
     */
    @Multipart
    @POST("api/router")
    public fun supportTradeIn(
            @Part("method") method: RequestBody = RequestBody.create(null, "mall.tradein.price.fetch"),
            @Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<TradeInAmount>>

    /**
     * 加入购物车
     */
    @Multipart
    @POST("api/router")
    fun checkout(
            @Part("method") method: RequestBody = RequestBody.create(null, "mall.trade.cart.add"),
            @Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<AddToCartResponse>>

    /**
     * MemberBenefitObtain
     */
    @Multipart
    @POST("api/router")
    fun memberBenefitObtain(
            @Part("method") method: RequestBody = RequestBody.create(null, "mall.account.member.benefit.obtain"),
            @Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<Any>>

    /**
     * MemberDeviceBenefitObtain
     */
    @Multipart
    @POST("api/router")
    fun memberDeviceBenefitObtain(
            @Part("method") method: RequestBody = RequestBody.create(null, "mall.member.device.benefit.obtain"),
            @Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<Any>>

    /**
     * 验证码相关
     */
    @Multipart
    @POST("api/router")
    fun requestSmsCode(
            @Part("method") method: RequestBody = RequestBody.create(null, "levin.sms.captcha.send"),
            @Part("biz_content") bizContent: RequestBody = (com.ixlalor.servicehelper.AppServiceHelper.getDefaultRequestBody())): Observable<HttpMallResponse<Any>>

    /**
     * 获取Pvalue
     */
    @Multipart
    @POST("api/router")
    fun getPointPrice(
            @Part("method") method: RequestBody = RequestBody.create(null, "mall.product.user.point.fetch"),
            @Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<UserPointInfoVO>>

    /**
     * 获取产品保障
     */
    @Multipart
    @POST("api/router")
    fun getProductBenefit(
            @Part("method") method: RequestBody = RequestBody.create(null, "mall.product.benefits.fetch"),
            @Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<ProductBenefitResponse>>

    /**
     * 获取折扣信息和以旧换新
     */
    @Multipart
    @POST("api/router")
    fun getCouponInfo(
            @Part("method") method: RequestBody = RequestBody.create(null, "mall.product.coupon.fetch"),
            @Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<MutableList<SkuBestOptionalCouponPromoVO>>>

    /**
     * 领取折扣券
     */
    @Multipart
    @POST("api/router")
    fun receiveCoupon(
            @Part("method") method: RequestBody = RequestBody.create(null, "mallapp.coupon.receive"),
            @Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<CouponReceiveResult>>


    /**
     * notifyMe
     */
    @Multipart
    @POST("api/router")
    public fun notifyMe(
            @Part("method") method: RequestBody = RequestBody.create(null, "mall.stock.lack.registry"),
            @Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<Any>>

    /**
     * MB会员
     */
    @Multipart
    @POST("api/router")
    public fun getMemberInfoObtain(
            @Part("method") method: RequestBody = RequestBody.create(null, "mall.member.info.fetch"),
            @Part("biz_content") bizContent: RequestBody = (AppServiceHelper.getDefaultRequestBody())): Observable<HttpMallResponse<MemberLevel>>

    /**
     * getUserInfo
     */
    @Multipart
    @POST("api/router")
    fun getUserInfo(
            @Part("method") method: RequestBody = RequestBody.create(null, "mallapp.query.user.info"),
            @Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<GroupOfferUserInfo>>

    /**
     * inviteCodeBindUser
     */
    @Multipart
    @POST("api/router")
    fun inviteCodeBindUser(
            @Part("method") method: RequestBody,
            @Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<InviteCodeBindUserResponse>>



    /**
     * 获取购物车item数量
     */
    @Multipart
    @POST("api/router")
    fun getCartProductNum(
            @Part("method") method: RequestBody = ("mallapp.cart.item.num").toRequestBody(),
            @Part("biz_content") bizContent: RequestBody = (AppServiceHelper.getDefaultRequestBody())): Observable<HttpMallResponse<Int>>

    /**
     * 获取通用配置
     */
    @Multipart
    @POST("api/router")
    fun getAppCommonConfig(
            @Part("method") method: RequestBody = RequestBody.create(null, "mall.common.config.fetch"),
            @Part("biz_content") bizContent: RequestBody = (AppServiceHelper.getDefaultRequestBody())): Observable<HttpMallResponse<ProductNpsConfigVO>>

    /**
     * The default "method" body is built with the Kotlin extension toRequestBody() rather than
     * RequestBody.create(null, ...). Called with no media type, it yields the same kind of UTF-8
     * body with no content type, so the server sees the two forms alike. getCartProductNum uses
     * the same form. The biz_content part must be supplied, and the reply is parsed as
     * ProductDeliveryResponse.
     */
    @Multipart
    @POST("api/router")
    fun getRetailStore(
            @Part("method") method: RequestBody = ("mall.product.retail.store.fetch").toRequestBody(),
            @Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<ProductDeliveryResponse>>

    /**
     * getAvailableInviteCode
     */
    @Multipart
    @POST("api/router")
    fun getAvailableInviteCode(
            @Part("method") method: RequestBody = RequestBody.create(null, "mall.invite.sku.available.fetch"),
            @Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<AvailableInviteCode>>

    /**
     * 产品评价相关
     */
    @Multipart
    @POST("api/router")
    fun getReviewList(
            @Part("method") method: RequestBody = RequestBody.create(null, "review.front.product.list"),
            @Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<ProductReviewResponse>>

    /**
     * getFlashSaleInfo
     */
    @Multipart
    @POST("api/router")
    fun getFlashSaleInfo(
            @Part("method") method: RequestBody = RequestBody.create(null, "mall.flash.sale.info.fetch"),
            @Part("biz_content") bizContent: RequestBody = (AppServiceHelper.getDefaultRequestBody())): Observable<HttpMallResponse<MutableList<FlashSaleResponse>>>

    /**
     * Like getTradeInBrand and getTradeInProductMemory, this posts to a dedicated REST path
     * instead of "api/router", yet still sends a "method" part. The default method text is the
     * path with "api/rest/" removed: "api/rest/mall/tradein/anything/bonus/fetch" becomes
     * "mall/tradein/anything/bonus/fetch". It keeps slashes rather than the dotted names the
     * router calls use. If either the path or the default string is changed, the other has to be
     * changed to match. The biz_content default is whatever
     * AppServiceHelper.getDefaultRequestBody() returns at call time. The reply is a mutable list
     * of TradeInAnythingBonusResponse.
     */
    @Multipart
    @POST("api/rest/mall/tradein/anything/bonus/fetch")
    fun getTradeInAnything(
            @Part("method") method: RequestBody = RequestBody.create(null, "mall/tradein/anything/bonus/fetch"),
            @Part("biz_content") bizContent: RequestBody = (AppServiceHelper.getDefaultRequestBody())): Observable<HttpMallResponse<MutableList<TradeInAnythingBonusResponse>>>


    /**
     * The companion object declares no members. It only makes ProductService.Companion exist as a
     * named object, while every request goes through the Retrofit-generated instance.
     */
    companion object
}
