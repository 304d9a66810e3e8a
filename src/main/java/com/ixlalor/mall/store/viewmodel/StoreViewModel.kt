/*
 * Wraps the store screen's remote calls: new-user activity details and coupons, a questionnaire,
 * categories, coupon details, a login-info upload, common modules, coupon claiming, logistics
 * address data and limited-time promotions. Each method builds its request from AppServiceHelper
 * parameters, gets StoreService from RetrofitManager and subscribes on the IO scheduler. Some emit
 * the whole HttpMallResponse so callers can read its status fields; the others unwrap and cast its
 * data. No state is kept between calls, so the methods can be called in any order.
 */
package com.ixlalor.mall.store.viewmodel

import com.heytap.store.base.core.bean.HttpMallResponse
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.google.gson.JsonObject
import com.ixlalor.mall.store.api.StoreService
import com.ixlalor.mall.store.api.response.CouponDetailResponse
import com.ixlalor.mall.store.api.response.StoreCategoryResponse
import com.ixlalor.mall.store.api.response.LimitTimePromoResponse
import com.ixlalor.mall.store.api.response.LogisticsAddressResponse
import com.ixlalor.mall.store.api.response.StoreCommonModuleResponse
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.global.QuestionnaireVO
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

class StoreViewModel : BaseViewModel() {

    /**
     * Sends the activity code with settleChannel fixed at 1 on every new-user detail request.
     */
    private fun buildNewBieDetailRequestBody(activityCode: String): okhttp3.RequestBody {
        val params = AppServiceHelper.createParameters(
            Pair("activityCode", activityCode),
            Pair("settleChannel", 1)
        )
        return params
    }

    fun getNewBieDetail(activityCode: String): Observable<HttpMallResponse<JsonObject>> {
        val body = buildNewBieDetailRequestBody(activityCode)
        // The identity map passes the response through unchanged, so callers get its status fields
        // as well as the JSON data.
        return RetrofitManager.getApiService(StoreService::class.java)
            .getNewBieDetail(body).subscribeOn(Schedulers.io())
            .map { it }
        }

    fun getQuestionnaire(): Observable<HttpMallResponse<QuestionnaireVO>> {
        val params = AppServiceHelper.createParameters(
            Pair("configKey", "storeNpsCommonKey")
        )
        // Any upstream error is replaced by one placeholder response built from 1, null and empty
        // strings, so subscribers get an item and completion instead of onError and must tell it
        // apart from a real answer themselves.
        return RetrofitManager.getApiService(StoreService::class.java)
            .getQuestionnaire(params).subscribeOn(Schedulers.io())
            .onErrorReturnItem(
                HttpMallResponse<QuestionnaireVO>(1,null,
                    "", "", "")
            )
    }

    fun getStoreCategory(): Observable<List<StoreCategoryResponse>> {
        // Uses the default body with no extra parameters.
        val body = AppServiceHelper.getDefaultRequestBody()
        return RetrofitManager.getApiService(StoreService::class.java)
            .getStoreCategory(body).subscribeOn(Schedulers.io())
            .map { it.data as List<StoreCategoryResponse>? ?: emptyList() }
    }

    private fun buildNewBieCouponRequestBody(activityCode: String): okhttp3.RequestBody {
        val params = AppServiceHelper.createParameters(
            Pair("activityCode", activityCode)
        )
        return params
    }

    fun getCouponDetail(activityCode: String): Observable<List<CouponDetailResponse>> {
        // Builds the same activity-code body inline instead of through
        // buildNewBieCouponRequestBody; the emitted list is the response data cast as it is.
        return RetrofitManager.getApiService(StoreService::class.java)
            .queryCouponDetail(AppServiceHelper.createParameters(Pair("activityCode", activityCode))).subscribeOn(Schedulers.io())
            .map { it.data as List<CouponDetailResponse> }
    }
    fun uploadUserLoginInfo(): Observable<HttpMallResponse<Any>> {
        // The request is sent as a map with a single biz_content entry holding the default
        // parameters as one string, not as a JSON body.
        val params = hashMapOf<String, String>(
        )

        params.put("biz_content", AppServiceHelper.getDefaultParametersString())
        return RetrofitManager.getApiService(StoreService::class.java)
            .uploadUserLoginInfo(params).subscribeOn(Schedulers.io())
    }

    fun getStoreCommonModule(): Observable<StoreCommonModuleResponse> {
        return RetrofitManager.getApiService(StoreService::class.java)
            .getStoreCommonModule(AppServiceHelper.getDefaultRequestBody()).subscribeOn(Schedulers.io())
            .map { it.data as StoreCommonModuleResponse }
    }

    /**
     * Returns the response without mapping, so the caller reads whether the coupon request
     * succeeded from its fields.
     */
    fun getCoupon(activityCode: String): Observable<HttpMallResponse<Any>> {
        return RetrofitManager.getApiService(StoreService::class.java)
            .getCoupon(AppServiceHelper.createParameters(Pair("activityCode", activityCode)))
            .subscribeOn(Schedulers.io())

    }

    fun getLogisticsAddress(): Observable<LogisticsAddressResponse> {
        // The only parameter is the country code, read from AppServiceHelper when this method is
        // called.
        return RetrofitManager.getApiService(StoreService::class.java)
            .getAddAddressUrl(AppServiceHelper.createParameters(Pair("countryCode", AppServiceHelper.getCurrentCountryCode())))
            .subscribeOn(Schedulers.io())
            .map { it.data as LogisticsAddressResponse }
    }

    fun getLimitTimePromo(activityCode: String): Observable<LimitTimePromoResponse> {
        // Only the activity code is sent; the response data is cast to the promotion type before
        // it is emitted.
        val params: RequestBody = AppServiceHelper.createParameters(
            Pair("activityCode",activityCode))

        return RetrofitManager.getApiService(StoreService::class.java)
            .getLimitTimePromo(params).subscribeOn(Schedulers.io())
            .map { it.data as LimitTimePromoResponse }
    }

    /**
     * As in getNewBieDetail, the whole response is emitted.
     */
    fun getNewBieCoupon(activityCode: String): Observable<HttpMallResponse<JsonObject>> {
        val body = buildNewBieCouponRequestBody(activityCode)
        return RetrofitManager.getApiService(StoreService::class.java)
            .getNewBieCoupon(body).subscribeOn(Schedulers.io())
            .map { it }
    }

    companion object {

    }
}
