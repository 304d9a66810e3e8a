package com.ixlalor.store.react.base.service

import com.heytap.store.base.core.bean.HttpMallResponse
import com.ixlalor.store.global.AppConfigResponse
import io.reactivex.Observable
import retrofit2.http.POST

/** The app mall config (supported origins, trade/compare url configs) the RN product page reads. */
interface RnProductDetailConfigService {

    @POST(API_REST + APP_MALL_CONFIG)
    fun getAppConfig(): Observable<HttpMallResponse<AppConfigResponse>>

    companion object {
        const val API_REST = "api/rest"
        const val APP_MALL_CONFIG = "/levin/app/mall/getAppMallConfig"
    }
}
