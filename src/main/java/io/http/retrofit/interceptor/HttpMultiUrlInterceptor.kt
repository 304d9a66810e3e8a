package io.http.retrofit.interceptor

import io.http.retrofit.RetrofitService
import io.http2.config.domain.HttpMultiBaseUrlAdapter
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 多个 BaseUrl 下的接口请求拦截器
 */
class HttpMultiUrlInterceptor : Interceptor {

    /**
     * 追加 path segments
     * 遍历 From Url 的所有 path segments ，追加到 To Url 的 path segments 后面
     * The From Url's query goes with them.
     *
     * @param olderUrl                  From Url
     * @param newHttpUrlBuilder         To Url Builder
     * @return                          To HttpUrl
     */
    private fun appendPathSegments(olderUrl: HttpUrl, newHttpUrlBuilder: HttpUrl.Builder): HttpUrl {
        // The old segments go after any path the adapter URL already has. For example, adapter
        // path /api plus request path /v1/user gives /api/v1/user.
        for (oldPathSegment in olderUrl.pathSegments) {
            newHttpUrlBuilder.addPathSegment(oldPathSegment)
        }
        return newHttpUrlBuilder.encodedQuery(olderUrl.encodedQuery).build()
    }

    private fun getHeaderValue(req: Request, name: String): String {
        // A missing header becomes an empty string, which is still passed to adapter.getUrl.
        return req.header(name) ?: ""
    }

    private fun buildAdapterUrl(
        request: Request,
        adapter: HttpMultiBaseUrlAdapter
    ): HttpUrl? {
        val adapterHeaderKey = adapter.adapterHeaderKey
        // With no header key configured there is no rerouting. Returning null makes intercept
        // forward the request unchanged.
        return if (adapterHeaderKey.isNullOrEmpty()) {
            null
        } else {
            val headerValue = getHeaderValue(request, adapterHeaderKey)
            val adapterUrlString = adapter.getUrl(headerValue)
            // A string that does not parse as an HTTP URL also gives null, so the request keeps
            // its original URL.
            adapterUrlString.toHttpUrlOrNull()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val useDomainAdapter = RetrofitService.requireService().isSupportMultiBaseUrl
            val domainAdapter: HttpMultiBaseUrlAdapter? = RetrofitService.requireService().multiBaseUrlAdapter
            // The request is forwarded unchanged when support is off or no adapter is registered.
            if (useDomainAdapter.not() || domainAdapter == null) {
                return chain.proceed(chain.request())
            }
            val request = chain.request()
            val adapterHttpUrl = buildAdapterUrl(request, domainAdapter) ?: return chain.proceed(
                chain.request()
            )
            val adapterHeaderKey = domainAdapter.adapterHeaderKey
            // 获取要被拦截的 Url
            // 将传进来的 url 的 hostUrl 替换为 domainAdapter 内获取的 hostUrl
            val httpUrl = appendPathSegments(
                request.url,
                adapterHttpUrl.newBuilder()
            )
            // 获取Request 并且替换 Url
            val newRequestBuilder = chain.request().newBuilder()
            // 清除此 header
            newRequestBuilder.removeHeader(adapterHeaderKey)
            // The routing header is only used to pick the base URL. It is removed before the
            // request goes on down the chain.
            val newRequest = newRequestBuilder
                .url(httpUrl)
                .build()
            return chain.proceed(newRequest)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}
