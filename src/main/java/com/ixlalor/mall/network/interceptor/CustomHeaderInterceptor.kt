/*
 * Adds a "frontend" header to each outgoing request when ConfigManager gives a non-null, non-empty
 * id. Otherwise the request goes on unchanged.
 */
package com.ixlalor.mall.network.interceptor

import com.ixlalor.store.global.ConfigManager
import io.http.retrofit.interceptor.HttpInterceptor
import okhttp3.Interceptor
import okhttp3.Response

class CustomHeaderInterceptor : HttpInterceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        try {
            val requestBuilder = chain.request().newBuilder()

            if (ConfigManager.getFrontendId().isNullOrEmpty().not()) {
                requestBuilder.addHeader(
                    "frontend",
                    ConfigManager.getFrontendId() ?: ""
                ).build()
            }

            return chain.proceed(requestBuilder.build())
        } catch (exception: Exception) {
            exception.printStackTrace()
            // The exception is rethrown after printing, so the failure still reaches the caller of
            // the chain.
            throw exception
        }
    }
}
