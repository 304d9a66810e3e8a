/*
 * Appends subclass-supplied pairs to the query string of each request, then forwards it down the
 * chain; an empty map skips rebuilding the request.
 */
package io.http.retrofit.interceptor

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

abstract class HttpGetMethodParameterInterceptor : Interceptor {

    abstract fun getParameters(chain: Interceptor.Chain): Map<String, Any>

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val parameters = getParameters(chain)
            if (parameters.isEmpty()) {
                return chain.proceed(chain.request())
            }
            val urlBuilder: HttpUrl.Builder = chain.request().url.newBuilder()
            for ((key, value) in parameters) {
                // Values go through toString(); addQueryParameter appends, so a key already in the
                // URL ends up repeated.
                urlBuilder.addQueryParameter(key, value.toString())
            }
            return chain.proceed(chain.request().newBuilder().url(urlBuilder.build()).build())
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}
