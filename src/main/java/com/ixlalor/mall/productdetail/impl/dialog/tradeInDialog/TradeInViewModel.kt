/*
 * Holds the labels for a trade-in evaluation dialog and issues its network requests for trade-in
 * questions and quotes. The labels are read from AppServiceHelper's local strings at construction.
 * continueText starts at step "1/3", and formatStepLabel builds the labels for later steps. Each
 * request builds a bizContent parameter set, subscribes on the IO scheduler, passes through
 * RxFilter.mallResProcessor and unwraps the response's data field. Requests share no state, and
 * nothing is sent until the returned Observable is subscribed.
 */
package com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog

import com.ixlalor.mall.productdetail.impl.api.response.QuestionResponses
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.heytap.store.base.core.rx.RxFilter
import com.heytap.store.platform.network.RetrofitManager
import com.ixlalor.mall.productdetail.impl.api.ProductService
import com.ixlalor.mall.productdetail.impl.api.response.Quote
import com.ixlalor.mall.productdetail.impl.api.response.QuoteInfo
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.global.ConfigManager
import com.ixlalor.store.global.QuestionDataResponse
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class TradeInViewModel {
    var evaluationText: ObservableField<String> = ObservableField<String>()
    var previousText: ObservableField<String> = ObservableField<String>()
    var continueText: ObservableField<String> = ObservableField<String>()
    /**
     * Read by formatStepLabel to drop the step counter from the label. Nothing in this class sets
     * it.
     */
    var lastStep: ObservableBoolean = ObservableBoolean(false)

    /**
     * Each label falls back to an empty string when no local strings are available. continueString
     * is a format pattern, so a pattern "Continue %s" would become "Continue 1/3".
     */
    init {
        evaluationText.set(AppServiceHelper.getLocalString()?.evaluation ?: "")
        previousText.set(AppServiceHelper.getLocalString()?.previous ?: "")
        continueText.set(
            String.format(
                AppServiceHelper.getLocalString()?.continueString ?: "",
                "1/3"
            )
        )
    }

    /**
     * Returns the label without storing it in continueText. For example, currentStep 2 fills the
     * pattern with "2/3". The total of 3 is fixed and currentStep is not range-checked. On the
     * last step the placeholder gets an empty string instead.
     */
    fun formatStepLabel(currentStep: Int): String {
        if (lastStep.get()){
            return String.format(
                AppServiceHelper.getLocalString()?.continueString ?: "",
                ""
            )
        }
        return String.format(
            AppServiceHelper.getLocalString()?.continueString ?: "",
            "$currentStep/3"
        )
    }

    /**
     * Null arguments are sent as empty strings, and tradeInChannel is always 2. subscribeOn moves
     * the call to the IO scheduler; no observeOn is applied here.
     */
    fun requestQuestionData(
        category: String?,
        manufacturer: String?,
        productCode: String?,
        productId: String?,
        skuCode: String?
    ): Observable<QuestionDataResponse> {
        return service().getTradeInQuestion(
            bizContent = AppServiceHelper
                .createParameters(
                    "category" to (category ?: ""),
                    "manufacturer" to (manufacturer ?: ""),
                    "productCode" to (productCode ?: ""),
                    "productId" to (productId ?: ""),
                    "tradeInChannel" to 2,
                    "skuCode" to (skuCode ?: ""),
                )
        )
            .subscribeOn(Schedulers.io())
            .compose(RxFilter.mallResProcessor<QuestionDataResponse>())
            .map { it.data }
    }

    /**
     * The model argument is sent under the "manufacturer" key, and modelId becomes the quote
     * info's productName. imei, network, productId and the answer list go into QuoteInfo
     * unchanged, without the empty-string fallback the top-level strings get. quoteId is required.
     * visitorId falls back to an empty string when there is no frontend id.
     */
    fun requestQuote(
        imei: String?,
        model: String?,
        network: String?,
        productCode: String?,
        productId: String?,
        quoteId: String,
        skuCode: String?,
        modelId: String?,
        questionResponseList: ArrayList<QuestionResponses>?
    ): Observable<Quote> {
        return RetrofitManager
            .createService(ProductService::class.java)
            .getQuote(
                bizContent = AppServiceHelper.createParameters(
                    "manufacturer" to (model ?: ""),
                    "productCode" to (productCode ?: ""),
                    "quoteId" to quoteId,
                    "quoteInfo" to QuoteInfo(
                        imei = imei,
                        network = network,
                        productId = productId,
                        productName = modelId,
                        questionResponses = questionResponseList
                    ),
                    "skuCode" to (skuCode ?: ""),
                    "tradeInChannel" to 2,
                    "visitorId" to (ConfigManager.getFrontendId() ?: "")
                )
            )
            .subscribeOn(Schedulers.io())
            .compose(RxFilter.mallResProcessor<Quote>())
            .map { it.data }
    }

    /**
     * Sends a flat parameter set to addQuote rather than a nested QuoteInfo. A null answer list is
     * sent as an empty list. Unlike requestQuote, it sends no quoteId, manufacturer or
     * tradeInChannel.
     */
    fun requestQuoteWithAnswers(
        imei: String?,
        network: String?,
        productCode: String?,
        productId: String?,
        skuCode: String?,
        questionResponses: ArrayList<QuestionResponses>?
    ): Observable<Quote> {
        return RetrofitManager
            .createService(ProductService::class.java)
            .addQuote(
                bizContent = AppServiceHelper.createParameters(
                    "imei" to (imei ?: ""),
                    "network" to (network ?: ""),
                    "productCode" to (productCode ?: ""),
                    "productId" to (productId ?: ""),
                    "skuCode" to (skuCode ?: ""),
                    "questionResponses" to (questionResponses ?: emptyList()),
                    "visitorId" to (ConfigManager.getFrontendId() ?: "")
                )
            )
            .subscribeOn(Schedulers.io())
            .compose(RxFilter.mallResProcessor<Quote>())
            .map { it.data }
    }

    /**
     * Only requestQuestionData uses this helper; the two quote requests call RetrofitManager
     * directly.
     */
    private fun service(): ProductService {
        return RetrofitManager.createService(ProductService::class.java)
    }
}
