/*
 * Wraps the product-detail endpoints of ProductService for the product page. Private builder
 * methods collect key/value pairs and pass them to AppServiceHelper.createParameters. Public
 * methods hand the resulting RequestBody to a RetrofitManager service and shape the reply in one
 * of three ways: they pass on the raw HttpMallResponse, cast its data to a response type, or run
 * it through ProductServiceErrorUtil.toObservable or RxFilter.mallResProcessor. The view model's
 * only stored fields are userGroupName and groupOfferId, and buildProductBody reads userGroupName,
 * so it must be set before user-specific product requests are built. Several bodies change with
 * AppServiceHelper.isInIndia, ConfigManager.getFrontendId or the dispatcher's app type, and
 * submitQuestionnaire chains two requests: addQuote, then getQuote.
 */
package com.ixlalor.mall.productdetail.impl.viewmodel

import com.heytap.store.base.core.bean.HttpMallResponse
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.base.core.rx.RxFilter
import com.ixlalor.mall.productdetail.impl.api.response.AddToCartResponse
import com.ixlalor.mall.productdetail.impl.api.response.AvailableInviteCode
import com.ixlalor.mall.productdetail.impl.api.response.GroupOfferUserInfo
import com.ixlalor.mall.productdetail.impl.api.response.ProductDetailsResponse
import com.ixlalor.mall.productdetail.impl.api.response.ProductPageResponse
import com.ixlalor.mall.productdetail.impl.api.response.TradeCartResponse
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.ContextGetterUtils
import com.ixlalor.mall.productdetail.impl.api.ProductService
import com.ixlalor.mall.productdetail.impl.api.response.CouponReceiveResult
import com.ixlalor.mall.productdetail.impl.api.response.FlashSaleResponse
import com.ixlalor.mall.productdetail.impl.api.response.MemberLevel
import com.ixlalor.mall.productdetail.impl.api.response.ProductNpsConfigVO
import com.ixlalor.mall.productdetail.impl.api.response.ProductBenefitResponse
import com.ixlalor.mall.productdetail.impl.api.response.SkuBestOptionalCouponPromoVO
import com.ixlalor.mall.productdetail.impl.api.response.UserPointInfoVO
import com.ixlalor.mall.productdetail.impl.api.response.EvaluationQuestions
import com.ixlalor.mall.productdetail.impl.api.response.ProductDeliveryResponse
import com.ixlalor.mall.productdetail.impl.api.response.ProductReviewResponse
import com.ixlalor.mall.productdetail.impl.api.response.QuestionResponse
import com.ixlalor.mall.productdetail.impl.api.response.QuestionResponses
import com.ixlalor.mall.productdetail.impl.api.response.TradeInAnythingBonusResponse
import com.ixlalor.mall.productdetail.impl.api.response.Quote
import com.ixlalor.mall.productdetail.impl.api.response.QuoteInfo
import com.ixlalor.mall.productdetail.impl.api.response.TradeInAmount
import com.ixlalor.mall.productdetail.utils.ProductServiceErrorUtil
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.dispatcher.Dispatcher
import com.ixlalor.store.global.ConfigManager
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

/**
 * Builds the JSON request bodies for product-detail calls and exposes each ProductService call as
 * an Observable subscribed on Schedulers.io().
 */
class ProductDetailViewModel : BaseViewModel() {

    /**
     * Sent as userGroupName only by buildProductBody, and only when it is not blank and the caller
     * passes the user-specific flag. Empty by default, so no group name goes out until something
     * assigns it. Checkout bodies ignore it and take the group name from CheckOutInfo instead.
     */
    var userGroupName = ""

    /**
     * Shared body for fetchVisitorInfo, groupOfferUserInfo and tradeCart: channel "1" plus
     * visitorId when a frontend id exists. With a null or empty frontend id the body carries only
     * the channel.
     */
    private fun buildBaseRequestBody(): RequestBody {
        val params = ArrayList<Pair<String, Any>>()
        // Read each time a body is built, so a frontend id that appears later applies from the
        // next request on.
        val frontendId = ConfigManager.getFrontendId()
        // visitorId is left out entirely when frontendId is null or empty. The other builders that
        // read ConfigManager.getFrontendId() follow the same rule.
        if (!frontendId.isNullOrEmpty()) {
            params.add(Pair("visitorId", frontendId))
        }
        params.add(Pair("channel", "1"))
        // The spread turns the list into createParameters' vararg arguments in insertion order;
        // every builder here ends the same way.
        return AppServiceHelper.createParameters(*params.toTypedArray())
    }

    /**
     * Second step of submitQuestionnaire. It posts the quote id and the answers to getQuote, then
     * replaces getQuote's success value with the quote passed in, so subscribers get the quote
     * from addQuote. A null quote still sends a request, because both builders turn a null id into
     * an empty string.
     */
    private fun requestQuote(
        quote: Quote?,
        productId: String?,
        skuCode: String?,
        network: String?,
        productCode: String?,
        productName: String?,
        manufacturer: String?,
        evaluationQuestions: ArrayList<QuestionResponse>?,
        questionResponse: ArrayList<QuestionResponses>?
    ): Observable<Quote?> {
        // India sends the yes/no evaluation answers. Everywhere else sends the product fields plus
        // the QuestionResponses list. Only one of the two answer lists is used per call, and the
        // other is ignored.
        val param = if (AppServiceHelper.isInIndia()) {
            buildEvaluationBody(quote?.quoteId, evaluationQuestions)
        } else {
            buildQuoteRequestBody(quote?.quoteId, productId, skuCode, network, productCode, productName, manufacturer, questionResponse)
        }
        // getQuote's reply only decides success or error here: an error still ends the stream, but
        // a success value is discarded by the map below.
        return RetrofitManager.getApiService(ProductService::class.java).getQuote(bizContent = param)
            .subscribeOn(Schedulers.io())
            .map { quote }
    }

    /**
     * Turns answered questions into numbered EvaluationQuestions. Questions with a null or empty
     * key are skipped and use no sequence number. Example: keys "a", "", "c" give two entries,
     * with sequences 1 and 2, and the second is built from the third question. A null list sends
     * an empty evaluationQuestions list.
     */
    private fun buildEvaluationBody(
        quoteId: String?,
        evaluationQuestions: ArrayList<QuestionResponse>?
    ): RequestBody {
        val params = ArrayList<Pair<String, Any>>()
        // A null quote id is sent as an empty string rather than being left out.
        params.add(Pair("quoteId", quoteId ?: ""))

        val questions = ArrayList<EvaluationQuestions>()
        var index = 0
        evaluationQuestions?.forEach {
            val q = EvaluationQuestions()
            if (!it.key.isNullOrEmpty()) {
                // Only the title goes out as content; the key serves just as the filter above and
                // is never sent.
                q.content = it.title
                // Pre-increment, so numbering starts at 1 and counts only the questions that are
                // kept.
                q.sequence = ++index
                if (it.value) q.answer = "_kv1" else q.answer = "_kv2"
                questions.add(q)
            }
        }
        // Added even when no question qualifies, as an empty list.
        params.add(Pair("evaluationQuestions", questions))

        val frontendId = ConfigManager.getFrontendId()
        if (!frontendId.isNullOrEmpty()) {
            params.add(Pair("visitorId", frontendId))
        }

        return AppServiceHelper.createParameters(*params.toTypedArray())
    }

    /**
     * Shared by checkOut, checkOutWithErrorHandling, addToCart and flashSaleCheckout, which differ
     * only in how they treat the reply. cartItems, userGroupName, invite and channel are always
     * present, even when empty. quoteId is added only when it is non-empty, and cartType "quick"
     * only for buy-now; with buyNow false there is no cartType key at all.
     */
    private fun buildCheckOutBody(info: CheckOutInfo): RequestBody {
        val params = ArrayList<Pair<String, Any>>()
        params.add(Pair("cartItems", info.carItems))
        params.add(Pair("userGroupName", info.userGroupName))
        if (info.quoteId.isNotEmpty()) {
            params.add(Pair("quoteId", info.quoteId))
        }
        params.add(Pair("invite", info.invite))
        if (info.buyNow) {
            params.add(Pair("cartType", "quick"))
        }
        val frontendId = ConfigManager.getFrontendId()
        if (!frontendId.isNullOrEmpty()) {
            params.add(Pair("visitorId", frontendId))
        }
        params.add(Pair("channel", "1"))

        return AppServiceHelper.createParameters(*params.toTypedArray())
    }

    /**
     * Wraps each sku code in its own SettledSkuVO, keeping input order and duplicates, and always
     * sends visibleType "0". Example: ["A","B"] gives settledSkus with two objects whose skuCode
     * is A and B. An empty list sends an empty settledSkus and no visitorId or channel.
     */
    private fun buildSettledSkusBody(skuList: List<String>): RequestBody {
        val params = ArrayList<Pair<String, Any>>()
        params.add(Pair("visibleType", "0"))

        val settledSkuList = ArrayList<SettledSkuVO>()
        skuList.forEach {
            settledSkuList.add(SettledSkuVO().also { sku -> sku.skuCode = it })
        }
        params.add(Pair("settledSkus", settledSkuList))

        return AppServiceHelper.createParameters(*params.toTypedArray())
    }

    /**
     * Used by fetchProductInfo, getProductPage and getProductDetails, with the pincode read from
     * AppServiceHelper at build time. userGroupName is added only when the flag is true and the
     * field is not blank. Example: flag true with userGroupName "  " sends no group name, because
     * isNotBlank treats whitespace as blank.
     */
    private fun buildProductBody(productCode: String, userSpecificFlag: Boolean): RequestBody {
        val params = ArrayList<Pair<String, Any>>()
        params.add(Pair("productCode", productCode))
        params.add(Pair("pincode", AppServiceHelper.getCurrentPinCode()))
        if (userGroupName.isNotBlank() && userSpecificFlag) {
            params.add(Pair("userGroupName", userGroupName))
        }
        return AppServiceHelper.createParameters(*params.toTypedArray())
    }

    /**
     * Non-India body for getQuote. Nullable strings become empty strings, so every top-level key
     * is present. productId, network, productName and the answers travel nested inside quoteInfo
     * rather than at the top level.
     */
    private fun buildQuoteRequestBody(
        quoteId: String?,
        productId: String?,
        skuCode: String?,
        network: String?,
        productCode: String?,
        productName: String?,
        manufacturer: String?,
        questionResponse: ArrayList<QuestionResponses>?
    ): RequestBody {
        val params = ArrayList<Pair<String, Any>>()
        val quoteInfo = QuoteInfo(
            productId = productId,
            network = network,
            productName = productName,
            questionResponses = questionResponse
        )
        params.add(Pair("quoteId", quoteId ?: ""))
        params.add(Pair("manufacturer", manufacturer ?: ""))
        params.add(Pair("productCode", productCode ?: ""))
        params.add(Pair("quoteId", quoteId ?: ""))
        params.add(Pair("quoteInfo", quoteInfo))
        params.add(Pair("skuCode", skuCode ?: ""))
        // Sent as the number 2, not as a string.
        params.add(Pair("tradeInChannel", 2))
        val frontendId = ConfigManager.getFrontendId()
        if (!frontendId.isNullOrEmpty()) {
            params.add(Pair("visitorId", frontendId))
        }

        return AppServiceHelper.createParameters(*params.toTypedArray())
    }

    /**
     * Body for subscribeSkuEmail. store is the current country code, read when the body is built,
     * and no visitorId or channel is added.
     */
    private fun buildEmailSubscribeBody(
        email: String,
        skuCode: String,
        agreeMarketingEmail: Boolean
    ): RequestBody {
        val params = ArrayList<Pair<String, Any>>()
        params.add(Pair("email", email))
        params.add(Pair("agreeMarketingEmail", agreeMarketingEmail))
        params.add(Pair("store", AppServiceHelper.getCurrentCountryCode()))
        params.add(Pair("sku", skuCode))
        return AppServiceHelper.createParameters(*params.toTypedArray())
    }

    /**
     * India body for addQuote. Each answered question becomes a top-level key of its own, named by
     * the question's key, with one of two fixed codes as the value, rather than a nested list.
     * Nullable identifiers are sent as empty strings.
     */
    private fun buildReviewQuestionBody(
        imei: String?,
        pincode: String?,
        productId: String?,
        skuCode: String?,
        questionList: ArrayList<QuestionResponse>?
    ): RequestBody {
        val params = ArrayList<Pair<String, Any>>()
        params.add(Pair("imei", imei ?: ""))
        params.add(Pair("pincode", pincode ?: ""))
        params.add(Pair("productId", productId ?: ""))
        params.add(Pair("skuCode", skuCode ?: ""))

        // A null list adds no question keys. The body then holds only the four fixed fields, plus
        // visitorId if a frontend id exists.
        questionList?.let {
            it.forEach { question ->
                if (!question.key.isNullOrEmpty()) {
                    // The check above already rules out null and empty keys; the elvis only gives
                    // the compiler a non-null String.
                    val key = question.key ?: ""
                    if (question.value) {
                        params.add(Pair(key, "_kv1"))
                    } else {
                        params.add(Pair(key, "_kv2"))
                    }
                }
            }
        }

        val frontendId = ConfigManager.getFrontendId()
        if (!frontendId.isNullOrEmpty()) {
            params.add(Pair("visitorId", frontendId))
        }
        return AppServiceHelper.createParameters(*params.toTypedArray())
    }

    /**
     * Body for the notifyMe call of subscribeSkuPhone. The app type is read on every call, and
     * agreeMarketingEmail is sent even though this is a phone subscription.
     */
    private fun buildSubscribeBody(
        agreeMarketingEmail: Boolean,
        phone: String,
        skuCode: String
    ): RequestBody {
        val params = ArrayList<Pair<String, Any>>()
        params.add(Pair("phone", phone))
        params.add(Pair("sku", skuCode))
        params.add(Pair("agreeMarketingEmail", agreeMarketingEmail))
        // App type 0 subscribes with type 2 and both touch types; other app types use type 1
        if (Dispatcher.getDispatcher().appType == 0) {
            params.add(Pair("subscribeType", 2))
            params.add(Pair("touchTypes", listOf(0, 1)))
        } else {
            params.add(Pair("subscribeType", 1))
        }
        return AppServiceHelper.createParameters(*params.toTypedArray())
    }

    /**
     * Minimal body for fetchProductStatus: only productCode, with no pincode, signature or
     * visitorId.
     */
    private fun buildProductCodeBody(productCode: String): RequestBody {
        val params = ArrayList<Pair<String, Any>>()
        params.add(Pair("productCode", productCode))
        return AppServiceHelper.createParameters(*params.toTypedArray())
    }

    /**
     * Puts the single code into a one-element list under productCodes, which fetchProductsByCodes
     * uses.
     */
    private fun buildProductCodesBody(productCode: String): RequestBody {
        val params = ArrayList<Pair<String, Any>>()
        params.add(Pair("productCodes", mutableListOf(productCode)))
        return AppServiceHelper.createParameters(*params.toTypedArray())
    }

    /**
     * Here visitorId comes from the caller and is always sent, even when empty, unlike the
     * builders that read ConfigManager.getFrontendId().
     */
    private fun buildUserVisitorBody(uid: String, visitorId: String): RequestBody {
        val params = ArrayList<Pair<String, Any>>()
        params.add(Pair("userId", uid))
        params.add(Pair("visitorId", visitorId))
        params.add(Pair("channel", "1"))
        return AppServiceHelper.createParameters(*params.toTypedArray())
    }

    /**
     * The caller's code is sent under the key promotionId; receiveCoupon is the only user.
     */
    private fun buildPromotionBody(couponId: String): RequestBody {
        val params = ArrayList<Pair<String, Any>>()
        params.add(Pair("promotionId", couponId))
        return AppServiceHelper.createParameters(*params.toTypedArray())
    }

    /**
     * Shared by fetchProductReview and getProductReviews. It asks for page 1 with pageSize 2, sort
     * 0 and withImage 0 fixed. A missing store view code is sent as an empty string.
     */
    private fun buildProductReviewBody(productCode: String): RequestBody {
        val params = ArrayList<Pair<String, Any>>()
        val productCodes = ArrayList<String>()
        productCodes.add(productCode)
        params.add(Pair("productCodes", productCodes))
        params.add(Pair("sort", 0))
        params.add(Pair("withImage", 0))
        params.add(Pair("storeCode", AppServiceHelper.getStoreViewCode() ?: ""))
        params.add(Pair("currentPage", 1))
        params.add(Pair("pageSize", 2))
        return AppServiceHelper.createParameters(*params.toTypedArray())
    }

    /**
     * Non-India body for addQuote. The answers go in as one questionResponses list, empty when
     * null, and each nullable string becomes an empty string. Unlike buildQuoteRequestBody it
     * carries imei and has no manufacturer, productName or quoteInfo.
     */
    private fun buildQuestionnaireBody(
        imei: String?,
        productId: String?,
        skuCode: String?,
        network: String?,
        productCode: String?,
        questionnaire: ArrayList<QuestionResponses>?
    ): RequestBody {
        val params = ArrayList<Pair<String, Any>>()
        params.add(Pair("imei", imei ?: ""))
        params.add(Pair("network", network ?: ""))
        params.add(Pair("productCode", productCode ?: ""))
        params.add(Pair("productId", productId ?: ""))
        params.add(Pair("skuCode", skuCode ?: ""))
        params.add(Pair("questionResponses", questionnaire ?: emptyList<QuestionResponses>()))

        val frontendId = ConfigManager.getFrontendId()
        if (!frontendId.isNullOrEmpty()) {
            params.add(Pair("visitorId", frontendId))
        }
        return AppServiceHelper.createParameters(*params.toTypedArray())
    }

    /**
     * Same request as getProductReviews, but without RxFilter.mallResProcessor. The data is cast
     * directly, so a null data makes the cast throw, and onErrorReturnItem turns that, like any
     * network error, into an empty ProductReviewResponse.
     */
    fun fetchProductReview(productCode: String): Observable<ProductReviewResponse?> {
        return RetrofitManager.getApiService(ProductService::class.java).getReviewList(bizContent = buildProductReviewBody(productCode))
            .subscribeOn(Schedulers.io())
            .map { it.data as ProductReviewResponse }
            .onErrorReturnItem(ProductReviewResponse())
    }

    /**
     * Same request as groupOfferUserInfo, but it returns the whole HttpMallResponse unfiltered, so
     * the caller must check the result code itself.
     */
    fun fetchVisitorInfo(): Observable<HttpMallResponse<*>?> {
        return RetrofitManager.getApiService(ProductService::class.java).getUserInfo(bizContent = buildBaseRequestBody())
            .subscribeOn(Schedulers.io()).map<HttpMallResponse<*>?> { it }

    }

    /**
     * Sends the sku codes unchanged under skuCodes. The cast does not check the element type, so
     * elements of the wrong type fail only when the caller reads them.
     */
    fun fetchSkuList(skuCodes: List<String>): Observable<List<TradeInAnythingBonusResponse>> {
        return RetrofitManager.getApiService(ProductService::class.java)
            .getTradeInAnything(
                bizContent = AppServiceHelper.createParameters(
                    Pair(
                        "skuCodes",
                        skuCodes
                    )
                )
            )
            .subscribeOn(Schedulers.io())
            .map {
                // A null data makes this cast throw and the stream errors.
                it.data as List<TradeInAnythingBonusResponse>
            }
    }

    /**
     * Sends an empty parameter set, whereas fetchCommonData passes no bizContent at all. flatMap
     * hands each response to ProductServiceErrorUtil.toObservable, which decides what the
     * subscriber receives. A subscribeOn placed after flatMap still moves the request to the io
     * scheduler, because subscribeOn acts on subscription wherever it sits in the chain.
     */
    fun fetchServiceConfig(): Observable<*> =
        RetrofitManager.getApiService(ProductService::class.java)
            .getAppCommonConfig(bizContent = AppServiceHelper.createParameters())
            .flatMap<Any?> {
                ProductServiceErrorUtil.toObservable(it)
            }
            .subscribeOn(Schedulers.io())

    /**
     * Same body as checkOut, but the reply goes through ProductServiceErrorUtil.toObservable
     * instead of being passed on raw.
     */
    fun checkOutWithErrorHandling(info: CheckOutInfo): Observable<*> =
        RetrofitManager.getApiService(ProductService::class.java)
            .checkout(bizContent = buildCheckOutBody(info))
            .flatMap<Any?> {
                ProductServiceErrorUtil.toObservable(it)
            }
            .subscribeOn(Schedulers.io())

    /**
     * getAppCommonConfig is called without a bizContent argument, so the default declared for that
     * parameter in ProductService applies.
     */
    fun fetchCommonData(): Observable<HttpMallResponse<*>?> {
        return RetrofitManager.getApiService(ProductService::class.java).getAppCommonConfig()
            .subscribeOn(Schedulers.io()).map<HttpMallResponse<*>?> { it }
    }

    /**
     * Sends only captchaScene and mobile. The map that follows, as in the other raw calls, changes
     * only the static type to HttpMallResponse<*> and passes the same object along.
     */
    fun requestMobileCaptcha(
        captchaScene: String,
        mobile: String
    ): Observable<HttpMallResponse<*>> =
        RetrofitManager.getApiService(ProductService::class.java)
            .requestSmsCode(
                bizContent = AppServiceHelper.createParameters(
                    Pair(
                        "captchaScene", captchaScene
                    ), Pair("mobile", mobile)
                )
            ).subscribeOn(Schedulers.io()).map<HttpMallResponse<*>> { it }

    /**
     * Claims a benefit by code alone. Unlike queryAssetBenefit it sends no device signature.
     */
    fun queryBenefit(benefitCode: String): Observable<HttpMallResponse<*>> =
        RetrofitManager.getApiService(ProductService::class.java)
            .memberBenefitObtain(bizContent = AppServiceHelper.createParameters(Pair("benefitCode", benefitCode)))
            .subscribeOn(Schedulers.io()).map<HttpMallResponse<*>> { it }

    /**
     * Adds a device signature to the benefit claim: a signed serial number on a pad, otherwise a
     * signed IMEI obtained with the app context. The signature is computed when this method is
     * called, not when the stream is subscribed.
     */
    fun queryAssetBenefit(
        benefitCode: String,
        assetsCode: String,
        region: String
    ): Observable<HttpMallResponse<*>> {
        val signature = if (SplitUtils.isPad()) {
            AppServiceHelper.getSignedSn()
        } else {
            AppServiceHelper.getSignedImei(ContextGetterUtils.getContext())
        }
        return RetrofitManager.getApiService(ProductService::class.java).memberDeviceBenefitObtain(
            bizContent = AppServiceHelper.createParameters(
                Pair("benefitCode", benefitCode),
                Pair("assetsCode", assetsCode),
                Pair("region", region),
                Pair("imeiSignature", signature)
            )
        ).subscribeOn(Schedulers.io()).map<HttpMallResponse<*>> { it }
    }

    /**
     * Plain subscription through emailScribe with a caller-chosen subscribeType and source. No sku
     * and no marketing consent are sent, unlike subscribeSkuEmail.
     */
    fun subscribeEmailNotify(
        email: String,
        subscribeType: Int,
        source: String
    ): Observable<HttpMallResponse<*>> {
        return RetrofitManager.getApiService(ProductService::class.java)
            .emailScribe(
                bizContent = AppServiceHelper.createParameters(
                    Pair("email", email),
                    Pair("subscribeType", subscribeType),
                    Pair("source", source)
                )
            ).subscribeOn(Schedulers.io()).map<HttpMallResponse<*>> { it }
    }

    /**
     * Same emailScribe endpoint as subscribeEmailNotify, but with the sku body from
     * buildEmailSubscribeBody.
     */
    fun subscribeSkuEmail(
        email: String,
        skuCode: String,
        agreeMarketingEmail: Boolean
    ): Observable<HttpMallResponse<*>> =
        RetrofitManager.getApiService(ProductService::class.java)
            .emailScribe(bizContent = buildEmailSubscribeBody(email, skuCode, agreeMarketingEmail))
            .subscribeOn(Schedulers.io())
            .map<HttpMallResponse<*>> { it }

    /**
     * Parameters follow buildSubscribeBody's order: consent first, then phone, then sku.
     */
    fun subscribeSkuPhone(
        agreeMarketingEmail: Boolean,
        phone: String,
        skuCode: String
    ): Observable<HttpMallResponse<*>> =
        RetrofitManager.getApiService(ProductService::class.java)
            .notifyMe(bizContent = buildSubscribeBody(agreeMarketingEmail, phone, skuCode))
            .subscribeOn(Schedulers.io())
            .map<HttpMallResponse<*>> { it }

    /**
     * Raw checkout reply. Callers that want a refused checkout as a stream error use
     * checkOutWithErrorHandling or addToCart instead.
     */
    fun checkOut(info: CheckOutInfo): Observable<HttpMallResponse<*>?> =
        RetrofitManager.getApiService(ProductService::class.java)
            .checkout(bizContent = buildCheckOutBody(info))
            .subscribeOn(Schedulers.io())
            .map<HttpMallResponse<*>?> { it }

    /**
     * Calls getProductDetail with a skuCodes list instead of a product code, and filters the reply
     * through ProductServiceErrorUtil.toObservable.
     */
    fun fetchSkusFiltered(list: List<String>): Observable<*> =
        RetrofitManager.getApiService(ProductService::class.java)
            .getProductDetail(
                bizContent = AppServiceHelper.createParameters(
                    Pair(
                        "skuCodes",
                        list
                    )
                )
            )
            .flatMap {
                ProductServiceErrorUtil.toObservable(it)
            }
            .subscribeOn(Schedulers.io())

    /**
     * The data is cast without a null check, so a reply that has no data ends the stream with an
     * error.
     */
    fun receiveCoupon(activityCode: String): Observable<CouponReceiveResult> =
        RetrofitManager.getApiService(ProductService::class.java)
            .receiveCoupon(bizContent = buildPromotionBody(activityCode))
            .subscribeOn(Schedulers.io())
            .map {
                it.data as CouponReceiveResult
            }

    /**
     * Calls getCartProductNum with buildUserVisitorBody. The declared Int? never receives null
     * here, because a null data makes the Int cast throw.
     */
    fun fetchCouponCount(userId: String, visitorId: String): Observable<Int?> =
        RetrofitManager.getApiService(ProductService::class.java)
            .getCartProductNum(bizContent = buildUserVisitorBody(userId, visitorId))
            .subscribeOn(Schedulers.io())
            .map {
                it.data as Int
            }

    /**
     * The list comes back typed only as List<*>; element types are left to the caller.
     */
    fun fetchSettledSkus(skuCodes: List<String>): Observable<List<*>> =
        RetrofitManager.getApiService(ProductService::class.java)
            .getProductDetail(bizContent = buildSettledSkusBody(skuCodes))
            .subscribeOn(Schedulers.io())
            .map {
                it.data as List<*>
            }

    /**
     * Same emailScribe endpoint, here with a mobile number, its calling code and a captcha instead
     * of an email.
     */
    fun subscribeWithCaptcha(
        captcha: String,
        countryCallingCode: String,
        mobile: String,
        subscribeType: Int,
        source: String
    ): Observable<HttpMallResponse<*>> {
        return RetrofitManager.getApiService(ProductService::class.java)
            .emailScribe(
                bizContent = AppServiceHelper.createParameters(
                    Pair(
                        "captcha", captcha
                    ),
                    Pair("mobile", mobile),
                    Pair("countryCallingCode", countryCallingCode),
                    Pair("subscribeType", subscribeType),
                    Pair("source", source)
                )
            ).subscribeOn(Schedulers.io()).map<HttpMallResponse<*>> { it }
    }

    /**
     * Both arguments are sent as given, and data is cast to TradeInAmount without a null check.
     */
    fun fetchTradeInAmount(skuCodes: ArrayList<String>, pincode: String): Observable<TradeInAmount> {
        return RetrofitManager.getApiService(ProductService::class.java)
            .supportTradeIn(
                bizContent = AppServiceHelper.createParameters(
                    Pair(
                        "skuCodes", skuCodes
                    ), Pair("pincode", pincode)
                )
            ).subscribeOn(Schedulers.io()).map { it.data as TradeInAmount }
    }

    /**
     * The pincode comes from AppServiceHelper when this method is called, not from the caller.
     */
    fun fetchDeliveryInfo(productCode: String): Observable<ProductDeliveryResponse?> {
        return RetrofitManager.getApiService(ProductService::class.java)
            .getRetailStore(
                bizContent = AppServiceHelper.createParameters(
                    Pair(
                        "productCode", productCode
                    ), Pair("pincode", AppServiceHelper.getCurrentPinCode())
                )
            ).subscribeOn(Schedulers.io()).map { it.data as ProductDeliveryResponse }
    }

    /**
     * Sends a single skuCode, unlike the list in fetchSkusFiltered, and returns the raw reply.
     */
    fun fetchSkuInfo(skuCode: String): Observable<HttpMallResponse<*>?> {
        return RetrofitManager.getApiService(ProductService::class.java)
            .getProductDetail(
                bizContent = AppServiceHelper.createParameters(
                    Pair(
                        "skuCode", skuCode
                    )
                )
            ).subscribeOn(Schedulers.io()).map<HttpMallResponse<*>?> { it }
    }

    /**
     * Same config key as npsQuestionnaire, but the reply comes back raw and untyped; the identity
     * map leaves the value unchanged.
     */
    fun fetchProductQuestionnaire(): Observable<HttpMallResponse<*>?> =
        RetrofitManager.getApiService(ProductService::class.java)
            .getAppCommonConfig(
                bizContent = AppServiceHelper.createParameters(
                    Pair(
                        "configKey", "productQuestionnaireConfig"
                    )
                )
            ).subscribeOn(Schedulers.io()).map { it }

    /**
     * The parameter is named spuCode but is sent as the only element of productCodes.
     */
    fun fetchProductsByCodes(spuCode: String): Observable<HttpMallResponse<*>?> =
        RetrofitManager.getApiService(ProductService::class.java)
            .getProductPage(bizContent = buildProductCodesBody(spuCode))
            .subscribeOn(Schedulers.io()).map<HttpMallResponse<*>?> { it }

    /**
     * Chooses the signature the same way as queryAssetBenefit, at call time. Unlike
     * buildProductBody, no pincode is sent.
     */
    fun fetchProductDetail(productCode: String): Observable<HttpMallResponse<*>?> {
        val signature = if (SplitUtils.isPad()) {
            AppServiceHelper.getSignedSn()
        } else {
            AppServiceHelper.getSignedImei(ContextGetterUtils.getContext())
        }
        return RetrofitManager.getApiService(ProductService::class.java)
            .getProductDetail(
                bizContent = AppServiceHelper.createParameters(
                    Pair(
                        "productCode", productCode
                    ), Pair(
                        "imeiSignature", signature
                    )
                )
            ).subscribeOn(Schedulers.io())
            .map<HttpMallResponse<*>?> { it }
    }

    /**
     * userSpecificFlag defaults to false. The body, and with it userGroupName, is read when this
     * method is called, so a later change to the field does not affect an Observable already
     * returned.
     */
    fun fetchProductInfo(productCode: String, userSpecificFlag: Boolean = false): Observable<*> {
        return RetrofitManager.getApiService(ProductService::class.java)
            .getProductPage(
                bizContent = buildProductBody(productCode, userSpecificFlag)
            ).flatMap<Any?> { ProductServiceErrorUtil.toObservable(it) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Minimal getProductDetail request carrying only productCode, filtered through
     * ProductServiceErrorUtil.toObservable.
     */
    fun fetchProductStatus(productCode: String): Observable<*> =
        RetrofitManager.getApiService(ProductService::class.java)
            .getProductDetail(
                bizContent = buildProductCodeBody(productCode)
            ).flatMap<Any?> { ProductServiceErrorUtil.toObservable(it) }
            .subscribeOn(Schedulers.io())

    /**
     * Two-step trade-in quote: addQuote, then requestQuote with the Quote cast from its data,
     * which may be null. India sends questionResponses to both steps; elsewhere oldQuestion goes
     * to both. pinCode reaches only India's first request. productName and manufacturer reach only
     * the second request outside India. The emitted value is addQuote's Quote, not getQuote's
     * reply.
     */
    fun submitQuestionnaire(
        imei: String?,
        pinCode: String?,
        productId: String?,
        skuCode: String?,
        network: String?,
        productCode: String?,
        productName: String?,
        manufacturer: String?,
        questionResponses: ArrayList<QuestionResponse>,
        oldQuestion: ArrayList<QuestionResponses>?
    ): Observable<Quote?> {
        // The body is built eagerly, so ConfigManager and isInIndia are read at call time.
        val body = if (AppServiceHelper.isInIndia()) {
            buildReviewQuestionBody(imei, pinCode, productId, skuCode, questionResponses)
        } else {
            buildQuestionnaireBody(imei, productId, skuCode, network, productCode, oldQuestion)
        }

        // flatMap starts getQuote only after addQuote emits, so an error from the first call skips
        // the second. The final map returns its input unchanged.
        return RetrofitManager.getApiService(ProductService::class.java)
            .addQuote(bizContent = body).subscribeOn(Schedulers.io())
            .flatMap {
                //待报价获取报价
                requestQuote(
                    it.data as Quote?,
                    productId,
                    skuCode,
                    network,
                    productCode,
                    productName,
                    manufacturer,
                    questionResponses,
                    oldQuestion
                )
            }
            .map { it }
    }

    /**
     * The group offer the page is opened for; empty for the plain page. The fragment sets it from
     * the user's group-offer info and writes it into the loaded ProductResponse.
     */
    var groupOfferId = ""

    /** The product page (mallapp.product.page.fetch) of a product code. */
    fun getProductPage(productCode: String): Observable<ProductPageResponse> =
        RetrofitManager.getApiService(ProductService::class.java)
            .getProductPage(bizContent = buildProductBody(productCode, false))
            .subscribeOn(Schedulers.io())
            .compose(RxFilter.mallResProcessor())
            .map { it.data }

    /**
     * The sku details, prices and activities (mall.product.detail.fetch). With userSpecific the
     * user's group name goes along, so group-offer prices come back.
     */
    fun getProductDetails(productCode: String, userSpecific: Boolean = false): Observable<ProductDetailsResponse> =
        RetrofitManager.getApiService(ProductService::class.java)
            .getProductDetail(bizContent = buildProductBody(productCode, userSpecific))
            .subscribeOn(Schedulers.io())
            .compose(RxFilter.mallResProcessor())
            .map { it.data }

    /** The first two reviews; a failed request gives an empty review response so the page still loads. */
    fun getProductReviews(productCode: String): Observable<ProductReviewResponse> =
        RetrofitManager.getApiService(ProductService::class.java)
            .getReviewList(bizContent = buildProductReviewBody(productCode))
            .subscribeOn(Schedulers.io())
            .compose(RxFilter.mallResProcessor())
            .map { it.data ?: ProductReviewResponse() }
            .onErrorReturnItem(ProductReviewResponse())

    /** The invite codes the signed-in user holds for these products. */
    fun getAvailableInviteCode(productIds: List<String>): Observable<AvailableInviteCode> =
        RetrofitManager.getApiService(ProductService::class.java)
            .getAvailableInviteCode(bizContent = AppServiceHelper.createParameters(Pair("productIds", productIds)))
            .compose(RxFilter.mallResProcessor())
            .map { it.data }

    /** The signed-in user's group-offer membership (mallapp.query.user.info). */
    val groupOfferUserInfo: Observable<GroupOfferUserInfo>
        get() = RetrofitManager.getApiService(ProductService::class.java)
            .getUserInfo(bizContent = buildBaseRequestBody())
            .subscribeOn(Schedulers.io())
            .compose(RxFilter.mallResProcessor())
            .map { it.data }

    /** The trade cart (mall.trade.cart.fetch), whose items carry their errors. */
    val tradeCart: Observable<HttpMallResponse<TradeCartResponse>>
        get() = RetrofitManager.getApiService(ProductService::class.java)
            .tradeCartInfo(bizContent = buildBaseRequestBody())

    /** Adds the checkout items to the cart (mall.trade.cart.add); a refused add ends in an error. */
    fun addToCart(info: CheckOutInfo): Observable<HttpMallResponse<AddToCartResponse>> =
        RetrofitManager.getApiService(ProductService::class.java)
            .checkout(bizContent = buildCheckOutBody(info))
            .compose(RxFilter.mallResProcessor())

    /** The same add for a flash-sale sku; the caller reads ret and errCode itself (331: over the limit). */
    fun flashSaleCheckout(info: CheckOutInfo): Observable<HttpMallResponse<AddToCartResponse>> =
        RetrofitManager.getApiService(ProductService::class.java)
            .checkout(bizContent = buildCheckOutBody(info))

    /** Best coupons of these skus (mall.product.coupon.fetch). */
    fun getSkuCoupons(skuCodes: List<String>): Observable<MutableList<SkuBestOptionalCouponPromoVO>> =
        RetrofitManager.getApiService(ProductService::class.java)
            .getCouponInfo(bizContent = AppServiceHelper.createParameters(Pair("skuCodes", skuCodes)))
            .compose(RxFilter.mallResProcessor())
            .map { it.data }

    /** The signed-in user's red coins for this product (mall.product.user.point.fetch). */
    fun getUserPointInfo(productCode: String): Observable<HttpMallResponse<UserPointInfoVO>> =
        RetrofitManager.getApiService(ProductService::class.java)
            .getPointPrice(bizContent = AppServiceHelper.createParameters(Pair("productCode", productCode)))

    /** The flash sales of a sku (mall.flash.sale.info.fetch). */
    fun requestFlashSaleInfo(skuCode: String): Observable<HttpMallResponse<MutableList<FlashSaleResponse>>> =
        RetrofitManager.getApiService(ProductService::class.java)
            .getFlashSaleInfo(bizContent = AppServiceHelper.createParameters(Pair("skuCode", skuCode)))
            .subscribeOn(Schedulers.io())

    /** The product questionnaire config (mall.common.config.fetch). */
    val npsQuestionnaire: Observable<HttpMallResponse<ProductNpsConfigVO>>
        get() = RetrofitManager.getApiService(ProductService::class.java)
            .getAppCommonConfig(bizContent = AppServiceHelper.createParameters(Pair("configKey", "productQuestionnaireConfig")))
            .subscribeOn(Schedulers.io())

    /** The signed-in user's member level (mall.member.info.fetch). */
    val getUserMemberInfo: Observable<HttpMallResponse<MemberLevel>>
        get() = RetrofitManager.getApiService(ProductService::class.java)
            .getMemberInfoObtain()
            .subscribeOn(Schedulers.io())

    /** The member-level benefits of a product (mall.product.benefits.fetch). */
    fun getProductBenefit(productCode: String): Observable<HttpMallResponse<ProductBenefitResponse>> =
        RetrofitManager.getApiService(ProductService::class.java)
            .getProductBenefit(bizContent = AppServiceHelper.createParameters(Pair("productCode", productCode)))
            .subscribeOn(Schedulers.io())

    /** The store view prices and group offers are read for. */
    val currentStoreViewCode: String get() = AppServiceHelper.getStoreViewCode() ?: ""

    /**
     * Input to buildCheckOutBody. Every field is a var with a default, so callers can create it
     * empty and fill it in. carItems is sent under the key cartItems, and tradeInAnythingFlag is
     * not read by any builder here.
     */
    data class CheckOutInfo(
        var carItems: List<Any> = emptyList(),
        var buyNow: Boolean = false,
        var invite: String = "",
        var userGroupName: String = "",
        var quoteId: String = "",
        var tradeInAnythingFlag: Boolean = false
    )

    companion object
}
