/*
 * Binds a device, unbinds it and queries its binding state with form-encoded POSTs whose fields
 * come from the caller's map. Each method takes its target through @Url. By default that is
 * AppServiceHelper's bind-device base URL plus a path constant, so these calls do not use the
 * Retrofit base URL.
 */
package com.ixlalor.mall.network.service

import com.heytap.store.base.core.bean.HttpMallResponse
import com.ixlalor.mall.network.response.QueryBindDeviceResultResponse
import com.ixlalor.servicehelper.AppServiceHelper
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface BindDeviceService {

    /**
     * These paths have no leading slash and are joined by plain concatenation. The bind-device
     * base URL must therefore end with a slash, or the host path and "rcc" run together.
     */
    companion object {
        const val BIND_DEVICE_URL = "rcc/member/h5/device/binding"
        const val UNBIND_DEVICE_URL = "rcc/member/h5/device/unbinding"
        const val QUERY_BIND_DEVICE_RESULT_URL = "rcc/member/h5/homepage/state"
    }

    /**
     * 设备绑定
     */
    @FormUrlEncoded
    @POST()
    fun bindDevice(@FieldMap params: Map<String, String>, @Url url: String = AppServiceHelper.getBindDeviceBaseUrl() + BIND_DEVICE_URL): Observable<HttpMallResponse<Any>>

    /**
     * 设备解绑
     */
    @FormUrlEncoded
    @POST()
    fun unBindDevice(@FieldMap params: Map<String, String>, @Url url: String = AppServiceHelper.getBindDeviceBaseUrl() + UNBIND_DEVICE_URL): Observable<HttpMallResponse<Any>>


    /**
     * 刷新设备绑定状态
     */
    @FormUrlEncoded
    @POST()
    fun queryBindDeviceResult(@FieldMap params: Map<String, String>, @Url url: String = AppServiceHelper.getBindDeviceBaseUrl() + QUERY_BIND_DEVICE_RESULT_URL): Observable<HttpMallResponse<QueryBindDeviceResultResponse>>


}
