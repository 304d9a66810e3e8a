/*
 * Adds the service-wide global headers to each request, read from requireService() on every call.
 */
package io.http.retrofit.interceptor

import io.http.retrofit.RetrofitService
import okhttp3.Interceptor

open class HttpGlobalHeaderInterceptor : HttpHeaderInterceptor {

    override fun getHeaders(chain: Interceptor.Chain): Map<String, Any> {
        return RetrofitService.requireService().globalHeaders
    }
}
