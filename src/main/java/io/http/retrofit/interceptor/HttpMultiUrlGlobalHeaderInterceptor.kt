/*
 * Supplies per-host headers from the multi-base-URL adapter, keyed by the request's host; with
 * multi-base-URL support off, no headers are added.
 */
package io.http.retrofit.interceptor

import io.http.retrofit.RetrofitService
import okhttp3.Interceptor

/**
 * 获取多 BaseUrl 对应的请求头
 */
class HttpMultiUrlGlobalHeaderInterceptor : HttpHeaderInterceptor {

    override fun getHeaders(chain: Interceptor.Chain): Map<String, Any> {
        val host: String = chain.request().url.host
        val map: Map<String, Any>
        if (RetrofitService.requireService().isSupportMultiBaseUrl) {
            // Support being on requires a non-null adapter here.
            map = RetrofitService.requireService().multiBaseUrlAdapter!!.getOrCreateHeaders(host)
        } else {
            map = emptyMap()
        }
        return map
    }
}
