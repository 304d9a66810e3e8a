/*
 * Sends one track upload through a single OkHttpClient shared by all instances, built when the
 * companion object first loads. The client gets TLS settings from SSLHelper, 10-second timeouts,
 * CloudCtrlUpdateInterceptor, and OkHttpDns when both optional DNS libraries are present.
 * sendRequest builds the URL, adds headers, and executes synchronously on the calling thread. It
 * converts the result into a TrackResponse, or into a 400 response when any exception occurs.
 */
package com.oplus.nearx.track.internal.upload.net.control

import android.content.Context
import android.net.SSLSessionCache

import com.heytap.httpdns.webkit.extension.api.HttpDnsNearX
import com.heytap.taphttp.env.SnakeHost
import com.oplus.nearx.track.internal.common.content.GlobalConfigHelper
import com.oplus.nearx.track.internal.common.content.overseaLog
import com.oplus.nearx.track.internal.remoteconfig.cloudconfig.CloudCtrlUpdateInterceptor
import com.oplus.nearx.track.internal.upload.net.OkHttpDns
import com.oplus.nearx.track.internal.upload.net.SSLHelper
import com.oplus.nearx.track.internal.upload.net.model.TrackRequest
import com.oplus.nearx.track.internal.upload.net.model.TrackResponse
import com.oplus.nearx.track.internal.utils.trackLogger

import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/**
 * 类描述:okhttp请求处理控制器，需要okhttp依赖
 *
 */
class OkHttpClientNetworkControl(appId: Long, trackRequest: TrackRequest) : BaseNetworkControl(appId, trackRequest) {

    companion object {
        // 检测可选依赖是否可用
        private val httpDnsAvailable: Boolean = try {
            HttpDnsNearX::class.java
            true
        } catch (e: Throwable) {
            false
        }
        /**
         * Any Throwable from getHost, including a missing class, marks SnakeHost unavailable.
         */
        private val snakeHostAvailable: Boolean = try {
            SnakeHost.getHost()
            true
        } catch (e: Throwable) {
            false
        }

        private val client: OkHttpClient = OkHttpClient.Builder().also { builder ->
            val trustManager = SSLHelper.getTrustManager()
            // The SSLHelper factory uses the session cache. If it is null, the default TLS
            // context's factory is used instead. Without a trust manager, OkHttp's default TLS
            // setup is left in place.
            val sslFactory = trustManager?.let { SSLHelper.getSslSocketFactory(it, getSslSessionCache()) }
            val sslContext = SSLContext.getInstance("TLS")?.apply { init(null, null, null) }
            if (trustManager != null) {
                (sslFactory ?: sslContext?.socketFactory)?.let { builder.sslSocketFactory(it, trustManager) }
            }
            // Both checks must pass, because OkHttpDns depends on HttpDnsNearX classes.
            if (httpDnsAvailable && snakeHostAvailable) {
                builder.dns(OkHttpDns())
            }
        }.writeTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .addInterceptor(CloudCtrlUpdateInterceptor()).build()

        /**
         * Keeps the cache in the app-private directory "track_sslcache". Any failure, for example
         * while the context is not ready, yields null.
         */
        private fun getSslSessionCache(): SSLSessionCache? {
            return try {
                SSLSessionCache(GlobalConfigHelper.context.getDir("track_sslcache", Context.MODE_PRIVATE))
            } catch (ignore: Throwable) {
                null
            }
        }
    }

    /**
     * One builder per control instance; applyHeaders and sendRequest both write into it.
     */
    private val requestBuilder = Request.Builder()

    /**将header信息设置到OkHttp中*/
    protected fun applyHeaders() {
        trackRequest.headers.forEach { (headerName, value) ->
            requestBuilder.addHeader(headerName, value)
        }
        // A null sign still sends a "sign" header, with an empty value.
        val sign = trackRequest.sign
        requestBuilder.addHeader("sign",sign?:"")
    }


    override fun sendRequest(): TrackResponse {
        return try {
            val url = buildUrl()
            overseaLog { trackLogger().debug("RequestNet_OKHttp", "requestUrl=[$url]") }

            //header信息
            applyHeaders()

            // The method must equal "POST" exactly; any other value sends a GET. A POST with a
            // null body skips post(), so the builder keeps its default GET method.
            val request = if (trackRequest.method == "POST") {
                requestBuilder
                    .url(url)
                    .apply {
                        trackRequest.body?.let {
                            // A null media type means the body adds no Content-Type header; any
                            // Content-Type must come from trackRequest.headers.
                            post(RequestBody.create(null, it))
                        }
                    }
                    .build()
            } else {
                requestBuilder.url(url).get().build()
            }

            val okHttpResponse = client.newCall(request).execute()
            // bytes() reads the whole body into memory; contentLength can be -1 when the server
            // did not declare a length.
            val responseBody = okHttpResponse.body?.bytes()
            val contentLength = okHttpResponse.body?.contentLength()

            // 将okhttp的headers转化成可变map
            val headers = okHttpResponse.headers.toMultimap().mapNotNull { (name, values) ->
                if (!values.isNullOrEmpty()) name to values else null
            }.map {
                it.first to it.second.joinToString()
            }.toMap(mutableMapOf())

            return TrackResponse(
                okHttpResponse.code,
                okHttpResponse.message,
                headers,
                responseBody ?: ByteArray(0),
                contentLength
                    ?: 0L,
                trackRequest.extraParams
            )
        } catch (e: Exception) {
            overseaLog {
                trackLogger().error(
                    "OkHttpClientNetwork",
                    "Request error " + e + ", url = " + trackRequest.url
                )
            }
            // Any failure, including a bad URL or a timeout, is reported as code 400 with the
            // exception message and an empty body.
            return TrackResponse(
                400,
                e.message ?: "",
                mutableMapOf<String, String>(),
                ByteArray(0),
                0L,
                trackRequest.extraParams
            )
        }
    }

}
