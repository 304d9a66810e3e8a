/*
 * Fetches localized text as a list of LocalResponse. It posts a biz_content part that defaults to
 * HttpParameterHelper's standard body when a Kotlin caller leaves it out.
 */
package com.ixlalor.mall.network.service

import com.heytap.store.base.core.bean.HttpMallResponse
import com.ixlalor.mall.network.helper.HttpParameterHelper
import com.ixlalor.mall.network.response.LocalResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface LocalStringService {

    companion object {
        /**
         * Joined to LOCAL_STRING_URL with no separator, which works because that path starts with
         * a slash.
         */
        const val API_REST = "api/rest"
        const val LOCAL_STRING_URL = "/mallapp/commmon/country/translate/get"
    }

    /**
     * 获取本地化文本
     */
    @Multipart
    @POST(API_REST + LOCAL_STRING_URL)
    fun getLocalString(@Part("biz_content") bizContent: RequestBody = HttpParameterHelper.buildRequestBody()): Observable<HttpMallResponse<List<LocalResponse>>>
}
