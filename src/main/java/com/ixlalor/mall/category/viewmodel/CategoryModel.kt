/*
 * Builds the category page's network requests and bindable state. Each request creates a
 * CategoryService, runs on the io scheduler and, for most calls, passes through
 * RxFilter.commonProcessor before the response data is cast to the expected type. Category data
 * lands in categoryList, which fetchCategoryList and getCategoryEntity both replace in place, so
 * whichever of them emits last decides its contents. getCategoryEntity zips the category config
 * with the questionnaire, and questionnaire errors become an empty response so the zip can still
 * emit. Only getChatMessageNumber subscribes by itself; the other methods return Observables that
 * do nothing until the caller subscribes.
 */
package com.ixlalor.mall.category.viewmodel

import com.ixlalor.mall.category.api.response.CategoryListResponse
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.bean.HttpMallResponse
import com.heytap.store.base.core.rx.RxFilter
import com.heytap.store.base.core.rx.dataProcessor
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.ixlalor.mall.category.api.CategoryService
import com.ixlalor.mall.category.api.response.CategoryConfigResponse
import com.ixlalor.mall.category.api.response.CategoryPageResponse
import com.ixlalor.mall.category.api.response.CategoryProductResponse
import com.ixlalor.mall.category.api.response.ChatMessageResponse
import com.ixlalor.mall.category.api.response.SearchResultVO
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.datastore.EasyDataStore
import com.ixlalor.store.global.QuestionnaireVO
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

class CategoryModel : BaseViewModel() {

    /**
     * Starts true and nothing in this class changes it, so callers must clear it.
     */
    val loading = ObservableBoolean(true)
    /**
     * Changed in place rather than reassigned, so any reference held elsewhere sees each
     * replacement.
     */
    val categoryList = arrayListOf<CategoryListResponse>()

    val logoUrl = ObservableField<String>()

    val cartCountText = ObservableField<String>()
    /**
     * Starts hidden and becomes visible only when getChatMessageNumber finds a count above zero.
     */
    val cartBadgeVisible = ObservableField<Boolean>(false)

    /**
     * findGoods does not read this field; it takes its own currentPage parameter.
     */
    var currentPage = 1

    init {
        // The first matching region wins, and a region matched by none of these branches leaves
        // logoUrl null.
        when {
            AppServiceHelper.isNa() -> logoUrl.set("https://image01.shop.example/media/202409/09/54242089625b599f792b941cece94d47.png")
            AppServiceHelper.isEurope() -> logoUrl.set("https://image01-eu.shop.example/media/202409/14/aaf4712d40b0cc35191f5555577f6592.png")
            AppServiceHelper.isInIndia() -> logoUrl.set("https://image01-in.shop.example/media/202409/14/4ab36c6610956b76015c9edffb08cec1.png")
        }
    }

    fun setCategoryList(categoryVOList: ArrayList<CategoryListResponse>) {
        // Clearing first makes a repeated call replace the contents instead of appending, and the
        // list passed in is copied, not kept.
        categoryList.clear()
        categoryList.addAll(categoryVOList)
    }

    fun trackEvent(
        event: String, map: Map<String, Any?>?
    ) {
        AnalyticsHelper.onEvent(event, map)
    }

    /**
     * A null currentPage is sent as page 1. The result always carries res.page, so paging data
     * comes through even when the product list is missing or empty.
     */
    fun findGoods(
        categoryCode: String,
        sortOption: String,
        filterGroup: ArrayList<out Any>,
        currentPage: Int?,
        pageSize: Int
    ): Observable<CategoryPageResponse> {
        return RetrofitManager.createService(CategoryService::class.java).getFindGoods(
            AppServiceHelper.createParameters(
                Pair("categoryCode", categoryCode),
                Pair("sortOption", sortOption),
                Pair("filterGroupQueryList", filterGroup),
                Pair("currentPage", currentPage ?: 1),
                Pair("pageSize", pageSize),
            )
        ).subscribeOn(Schedulers.io())
            .compose(RxFilter.commonProcessor<CategoryProductResponse>())
            .map { res ->
                val categoryProductResponse = res.data as? CategoryProductResponse
                // Null data, a null list and an empty list all take the else branch, which gives
                // an empty list instead of null.
                if (categoryProductResponse?.productList != null && categoryProductResponse.productList.isNotEmpty()) { // 还有数据
                    CategoryPageResponse(
                        categoryProductResponse.productList,
                        res.page
                    )
                } else {
                    CategoryPageResponse(
                        arrayListOf(),
                        res.page
                    )
                }
            }
    }

    // The questionnaire config key depends on the store region
    private fun getQuestionnaireRequestBody(): RequestBody {
        return AppServiceHelper.createParameters(
            Pair(
                "configKey",
                when {
                    // Europe is tested before NA and the AP store, so the first region that
                    // matches picks the key.
                    AppServiceHelper.isEurope() -> "categoryPageQuestionnaireConfigEU"
                    AppServiceHelper.isNa() -> "categoryPageQuestionnaireConfigNA"
                    AppServiceHelper.isApStoreApp() -> "categoryPageQuestionnaireConfigAP"
                    else -> "categoryPageQuestionnaireConfig"
                }
            )
        )
    }

    fun getQuestionnaire(): Observable<HttpMallResponse<QuestionnaireVO>> {
        // Any error is turned into a response with null data, so the questionnaire call alone
        // cannot fail the zip in getCategoryEntity.
        return RetrofitManager.createService(CategoryService::class.java)
            .getQuestionnaire(
                getQuestionnaireRequestBody()
            ).subscribeOn(Schedulers.io())
            .onErrorReturnItem(HttpMallResponse(1, null, "", "", ""))
    }

    fun getSearchKeyWord(): Observable<String> {
        return RetrofitManager.createService(CategoryService::class.java).getSearchPopular().compose(RxFilter.commonProcessor())
                .subscribeOn(Schedulers.io())
            .map { response ->
                var keyword = ""
                val data = response.data as? SearchResultVO
                // For example, popularWords ["phone", "watch"] gives "phone", and a null or empty
                // list gives "".
                if (data != null && data.popularWords?.getOrNull(0) != null) {
                    keyword = data.popularWords?.getOrNull(0)?: ""
                }
                keyword
            }
    }

    fun fetchCategoryList(): Observable<CategoryConfigResponse> {
        return RetrofitManager.createService(CategoryService::class.java).getStoreCategoryConfig(
            AppServiceHelper.getDefaultRequestBody()
        ).subscribeOn(Schedulers.io()).compose(RxFilter.commonProcessor())
            .map { response ->
                categoryList.clear()
                // When data is null the list stays empty after the clear above, and the map yields
                // null.
                response.data?.let {
                    setCategoryList(it.categoryList)
                }
                response.data as? CategoryConfigResponse
            }
    }

    private fun getCartRequestBody(userId: String, visitorId: String): RequestBody {
        val params = arrayListOf<Pair<String, Any?>>()
        params.add(Pair("userId", userId))
        params.add(Pair("visitorId", visitorId))
        // The channel is sent as the string "1" on every request, together with both ids.
        params.add(Pair("channel", "1"))
        return AppServiceHelper.createParameters(*params.toTypedArray())
    }

    fun getShoppingCart(userId: String, visitorId: String): Observable<Int> {
        // This request skips commonProcessor, and the count is the response data cast to Int.
        return RetrofitManager.createService(CategoryService::class.java).getCartProductNum(
            getCartRequestBody(userId, visitorId)
        ).subscribeOn(Schedulers.io())
            .map { response ->
                response.data as? Int
            }
    }

    fun getCategoryEntity(): Observable<CategoryEntity> {
        // dataProcessor unwraps the response, so the zip below receives a CategoryConfigResponse
        // directly.
        val getCategoryList = RetrofitManager.createService(CategoryService::class.java).getStoreCategoryConfig(
            AppServiceHelper.getDefaultRequestBody()
        ).subscribeOn(Schedulers.io()).compose(RxFilter.commonProcessor())
            .compose(dataProcessor())
        val questionnaire = getQuestionnaire()
        // zip waits for one item from each source, and an error in the category request still
        // fails the whole result.
        return Observable.zip(
            getCategoryList, questionnaire,
            BiFunction<CategoryConfigResponse,
                    HttpMallResponse<QuestionnaireVO>, CategoryEntity> { response, questionnaireResponse ->
                categoryList.clear()
                setCategoryList(response.categoryList)
                if (questionnaireResponse.data != null) {
                    // The questionnaire is saved under "questionnaireResponse" only when it is
                    // present, so a failed request keeps any value saved earlier.
                    EasyDataStore.putObject("questionnaireResponse", questionnaireResponse.data)
                }
                return@BiFunction CategoryEntity(response, questionnaireResponse.data)
            })
    }

    fun getChatMessageNumber() {
        // Outside India no request is made and the badge keeps its current state.
        if (AppServiceHelper.isInIndia()) {
            RetrofitManager.createService(CategoryService::class.java).getChatMessageCount(
                AppServiceHelper.createParameters()
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    var totalCount = 0
                    val messageBean = it.data as? ChatMessageResponse
                    // Missing data counts as 0.
                    totalCount = messageBean?.ackMessageNum?: 0
                    if (totalCount > 0) {
                        cartBadgeVisible.set(true)
                        // For example, 5 shows "5", 150 shows "99+", and 0 hides the badge.
                        if (totalCount > 99) {
                            cartCountText.set("99+")
                        } else {
                            cartCountText.set(totalCount.toString())
                        }
                    } else {
                        cartBadgeVisible.set(false)
                    }
                }.doOnError {
                }.subscribe(Functions.emptyConsumer()) {
                    it.printStackTrace()
                }
        }
    }

    companion object

}
