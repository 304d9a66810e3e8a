/*
 * Supplies the service-wide global parameters map as the query pairs, read anew for every request
 * through requireService().
 */
package io.http.retrofit.interceptor

import io.http.retrofit.RetrofitService
import okhttp3.Interceptor

class HttpGlobalGetMethodParameterInterceptor : HttpGetMethodParameterInterceptor() {
    override fun getParameters(chain: Interceptor.Chain): Map<String, Any> {
        return RetrofitService.requireService().globalParameters
    }
}
