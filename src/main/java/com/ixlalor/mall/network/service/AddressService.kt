/*
 * Declares the Retrofit endpoints for addresses: looking up a city by PIN code, fetching the
 * logistics push and pull addresses, adding an address and reading the country language
 * configuration. Each call posts a multipart request with one part named biz_content. It returns
 * an RxJava Observable whose body is wrapped in HttpMallResponse. All paths are relative, so they
 * resolve against the base URL of the Retrofit instance.
 */
package com.ixlalor.mall.network.service

import com.heytap.store.base.core.bean.AddressResponse
import com.heytap.store.base.core.bean.HttpMallResponse
import com.heytap.store.base.core.bean.RegionResponse
import com.ixlalor.mall.network.helper.HttpParameterHelper
import com.ixlalor.mall.store.api.response.LogisticsAddressResponse
import com.ixlalor.mall.store.api.response.PinCodeResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface AddressService {

    companion object {
        const val PIN_CODE_QUERY = "/mallapp/user/pincode/fetch"       // 根据PINCODE查询城市
        const val LOGISTICS_ADDRESS_URL = "/mall/trade/user/address/fetch"    // 获取push、pull地址
        const val ADDRESS_ADD = "/mallapp/user/address/add"    // 添加地址
        /**
         * getCountryLanguage falls back to HttpParameterHelper's standard body when a Kotlin
         * caller passes none.
         */
        const val COUNTRY_LANGUAGE = "/mallapp/commmon/country/language"    // 获取国家语系配置
    }

    /**
     * 根据PINCODE查询城市
     */
    @Multipart
    @POST("api/rest" + PIN_CODE_QUERY)
    fun queryPinCode(@Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<PinCodeResponse>>


    /**
     * 获取push、pull地址
     */
    @Multipart
    @POST("api/rest" + LOGISTICS_ADDRESS_URL)
    fun getAddAddressUrl(@Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<LogisticsAddressResponse>>

    /**
     * 添加地址
     */
    @Multipart
    @POST("api/rest" + ADDRESS_ADD)
    fun addAddress(@Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<AddressResponse>>

    /**
     * 获取国家语系配置
     */
    @Multipart
    @POST("api/rest" + COUNTRY_LANGUAGE)
    fun getCountryLanguage(@Part("biz_content") bizContent: RequestBody = HttpParameterHelper.buildRequestBody()): Observable<HttpMallResponse<List<RegionResponse>>>

}
