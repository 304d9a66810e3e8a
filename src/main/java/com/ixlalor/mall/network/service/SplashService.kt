/*
 * Requests splash-screen information by posting a biz_content multipart part built by the caller
 * to "api/rest" plus SPLASH_INFO, relative to the Retrofit base URL. The result arrives wrapped in
 * HttpMallResponse.
 */
package com.ixlalor.mall.network.service

import com.heytap.store.base.core.bean.HttpMallResponse
import com.ixlalor.mall.network.response.SplashInfoResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface SplashService {

    companion object {
        const val API_REST = "api/rest"
        const val SPLASH_INFO = "/mallapp/openscreen/info/query"
    }

    /**
     * 获取开屏页信息
     */
    @Multipart
    @POST(API_REST + SPLASH_INFO)
    fun getSplashInfo(@Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<SplashInfoResponse>>
}
