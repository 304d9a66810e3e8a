/*
 * Retrofit interface for three POST calls to the mall REST gateway. Each call sends one multipart
 * part named "biz_content" and returns an RxJava Observable of HttpMallResponse. Each path joins
 * API_REST with an endpoint constant that begins with a slash. For example, "api/rest" plus
 * "/mallapp/support/layout/fetch" gives "api/rest/mallapp/support/layout/fetch".
 */
package com.ixlalor.store.service.api

import com.heytap.store.base.core.bean.HttpMallResponse
import com.heytap.user.bean.AccountMemberResponse
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.service.data.entity.BindDeviceEntity
import com.ixlalor.store.service.data.repo.ServiceModuleResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface SupportService {
    companion object {
        const val API_REST = "api/rest"
        const val SUPPORT_LAYOUT = "/mallapp/support/layout/fetch"
        const val DEVICE_LIST_REGION = "/account/member/h5/device/listbyregion"
        const val ACCOUNT_MEMBER_INFO = "/mallapp/account/info/fetch"
    }

    @Multipart
    @POST("$API_REST$DEVICE_LIST_REGION")
    fun getBindDeviceList(
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<BindDeviceEntity>>

    @Multipart
    @POST("$API_REST$SUPPORT_LAYOUT")
    fun getSupportLayout(
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<ServiceModuleResponse>>

    /**
     * Kotlin callers that leave out bizContent get AppServiceHelper.getDefaultRequestBody() as the
     * body. The other two calls always need an explicit body.
     */
    @Multipart
    @POST("$API_REST$ACCOUNT_MEMBER_INFO")
    fun getMemberInfo(
        @Part("biz_content") bizContent: RequestBody = AppServiceHelper.getDefaultRequestBody()
    ): Observable<HttpMallResponse<AccountMemberResponse>>
}
