package com.ixlalor.mall.network.interceptor

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Subclasses decide which hosts move and where they go. This class only swaps the host and base
 * while keeping the path.
 */
abstract class HttpReplaceUrlInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        try {
            val shouldReplaceHost = shouldReplaceHost(chain.request().url.host)
            if (shouldReplaceHost.not()) {
                return chain.proceed(chain.request())
            }

            val responseRequest = chain.request()
            // If the base url cannot be parsed, the request goes out unchanged rather than
            // failing.
            val replaceUrl = getBaseUrl().toHttpUrlOrNull() ?: return chain.proceed(chain.request())

            val urlBuilder = replaceUrl.newBuilder()
            // Segments are appended after any path in the base. For example, base "/api" plus
            // request "/a/b" gives "/api/a/b". Query parameters of the request are copied too.
            responseRequest.url.pathSegments.forEach { pathSegment ->
                urlBuilder.addPathSegment(pathSegment)
            }
            // Copied as sent, so no name or value is decoded and encoded again.
            responseRequest.url.encodedQuery?.let { urlBuilder.encodedQuery(it) }

            return chain.proceed(
                chain.request()
                    .newBuilder()
                    .url(urlBuilder.build())
                    .build()
            )
        } catch (exception: Exception) {
            exception.printStackTrace()
            throw exception
        }
    }

    abstract fun shouldReplaceHost(currentHost: String): Boolean

    abstract fun getBaseUrl(): String

}
