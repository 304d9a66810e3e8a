/*
 * Supplies per-host query parameters from the multi-base-URL adapter, keyed by the request's host;
 * with multi-base-URL support off, the map is empty and the request passes through.
 */
package io.http.retrofit.interceptor

import io.http.retrofit.RetrofitService
import okhttp3.Interceptor

/**
 * 获取多 BaseUrl 对应的请求参数
 */
class HttpMultiUrlGlobalParameterInterceptor : HttpGetMethodParameterInterceptor() {
    override fun getParameters(chain: Interceptor.Chain): Map<String, Any> {
        val host: String = chain.request().url.host
        val map: Map<String, Any>
        if (RetrofitService.requireService().isSupportMultiBaseUrl) {
            map = RetrofitService.requireService().multiBaseUrlAdapter!!.getOrCreateParameters(host)
        } else {
            map = emptyMap()
        }
        return map
    }
}
