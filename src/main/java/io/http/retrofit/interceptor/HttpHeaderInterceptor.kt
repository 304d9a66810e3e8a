/*
 * Default intercept for header-adding interceptors: implementers return a header map, which is
 * copied onto a rebuilt request before proceeding; an empty map forwards the original request.
 */
package io.http.retrofit.interceptor

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

interface HttpHeaderInterceptor : Interceptor {

    fun getHeaders(chain: Interceptor.Chain): Map<String, Any>

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val headers = getHeaders(chain)
            val request: Request = when {
                headers.isEmpty() -> {
                    chain.request()
                }

                else -> {
                    val requestBuilder = chain.request().newBuilder()
                    for ((key, value) in headers) {
                        // addHeader keeps any existing header of the same name, so a key already
                        // set elsewhere is sent twice.
                        requestBuilder.addHeader(key, value.toString())
                    }
                    requestBuilder.build()
                }
            }
            return chain.proceed(request)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}
