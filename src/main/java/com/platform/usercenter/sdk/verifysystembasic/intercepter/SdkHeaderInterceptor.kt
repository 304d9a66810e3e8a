/*
 * Adds region and app headers from OpenSdkClient to outgoing requests, then times the call and
 * composes a text summary of the response and request headers. intercept first builds a patched
 * request, falling back to the original on any exception, proceeds down the chain, then uses
 * hasBody, hasEncodedBody and isPlaintext to decide how much of the body to describe. addCountry
 * and addOverseaClient edit the URL-encoded JSON held in existing X-Context and X-APP headers. The
 * finished text is passed to logMessage.
 */
package com.platform.usercenter.sdk.verifysystembasic.intercepter

import com.platform.usercenter.sdk.verifysystembasic.open.OpenSdkClient
import com.platform.usercenter.tools.log.UCLogUtil
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject
import java.io.EOFException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.nio.charset.UnsupportedCharsetException
import java.util.concurrent.TimeUnit

class SdkHeaderInterceptor : Interceptor {
    private val UTF8: Charset = StandardCharsets.UTF_8

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Reassigned only after build, so any exception in the try leaves the original request to
        // be sent.
        var request = chain.request()
        try {
            if (OpenSdkClient.getInstance().isLogEnabled()) {
                val country = OpenSdkClient.getInstance().getRegion()
                val oldContext = request.header("X-Context")
                val builder = request.newBuilder()
                // addHeader appends, so an existing header of that name gains a second value;
                // X-Context and X-APP below use header() to replace theirs.
                builder.addHeader("X-Client-Country", country)
                builder.addHeader("Ext-Mobile", buildMobileHeader(country, OpenSdkClient.getInstance().isSandbox()))
                builder.addHeader("X-BusinessSystem", OpenSdkClient.getInstance().getAppId())
                builder.addHeader("country", country)
                if (oldContext != null) {
                    builder.header("X-Context", addCountry(oldContext, country))
                }
                val oldApp = request.header("X-APP")
                if (oldApp != null) {
                    builder.header("X-APP", addOverseaClient(oldApp, OpenSdkClient.getInstance().isSandbox().toString()))
                }
                request = builder.build()
            }
        } catch (e: Exception) {
            UCLogUtil.logException(e)
        }
        val logInfo = StringBuilder()
        val startNs = System.nanoTime()

        //发送请求拿到返回
        val response: Response = chain.proceed(request)
        val responseBody = response.body!!
        responseBody.contentLength()
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        logInfo.append("<-- ")
            .append(response.code).append(' ')
            .append(response.message).append(' ')
            .append(request.url).append(" (").append(tookMs).append("ms" + "")
            .append(')')
        logInfo.append("<--request head ")
        val head: Headers = request.headers
        for (i in 0 until head.size) {
            logInfo.append(head.name(i)).append(": ").append(head.value(i))
        }
        logInfo.append(" request head -->")
        // Checked in order: no body expected, compressed, undecodable charset, binary, plain text;
        // the last three buffer the body first.
        if (!hasBody(response)) {
            logInfo.append("<-- END HTTP")
        } else if (hasEncodedBody(response.headers)) {
            logInfo.append("<-- END HTTP (encoded body omitted)")
        } else {
            val source = responseBody.source()
            // Buffers without consuming, so the caller still reads the full body from the returned
            // response.
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            val buffer = source.buffer
            val contentType = responseBody.contentType()
            if (contentType != null) {
                try {
                    contentType.charset(UTF8)
                } catch (e: UnsupportedCharsetException) {
                    logInfo.append("")
                    logInfo.append("Couldn't decode the response body; charset is likely malformed.")
                    logInfo.append("<-- END HTTP").toString()
                    logMessage(logInfo.toString())
                    return response
                }
            }
            if (!isPlaintext(buffer)) {
                logInfo.append("").append("<-- END HTTP (binary ").append(buffer.size)
                    .append("-byte body omitted)").toString()
                logMessage(logInfo.toString())
                return response
            }
            logInfo.append("<-- END HTTP (").append(buffer.size).append("-byte body)")
        }
        logInfo.append("toString ").append(request.toString())
        logMessage(logInfo.toString())
        return response
    }

    /**
     * 检查是否是纯文本形式
     */
    fun isPlaintext(buffer: Buffer): Boolean {
        // Samples at most 16 code points from the first 64 bytes; copyTo leaves buffer untouched.
        // A non-whitespace control character such as a leading NUL gives false, while newline or
        // tab pass. An EOFException, raised when a multi-byte character is cut off by the 64-byte
        // limit, also gives false; an empty buffer gives true.
        try {
            val prefix = Buffer()
            val byteCount = if (buffer.size < 64L) buffer.size else 64L
            buffer.copyTo(prefix, 0, byteCount)
            for (i in 0..15) {
                if (prefix.exhausted()) break
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
        } catch (e: EOFException) {
            return false
        }
        return true
    }

    // 日志不输出
    private fun logMessage(logInfo: String?) {
    }

    /**
     * Non-HEAD codes below 100 or from 200 up, except 204 and 304, count as bodied. Others count
     * only with a parseable Content-Length or chunked transfer, so a 204 with "Content-Length: 0"
     * returns true.
     */
    private fun hasBody(response: Response): Boolean {
        // HEAD requests never yield a body regardless of the response headers.
        if (response.request.method == "HEAD") {
            return false
        }
        val responseCode = response.code
        return if ((responseCode < 100 /* HTTP Continue */
                    || responseCode >= HttpURLConnection.HTTP_OK)
            && responseCode != HttpURLConnection.HTTP_NO_CONTENT
            && responseCode != HttpURLConnection.HTTP_NOT_MODIFIED
        ) {
            true
        } else getContentLength(response.headers) != -1L
                || "chunked".equals(response.header("Transfer-Encoding"), ignoreCase = true)
    }

    /**
     * Any Content-Encoding except identity, compared case-insensitively, such as gzip, returns
     * true; a missing header returns false.
     */
    private fun hasEncodedBody(headers: Headers): Boolean {
        val contentEncoding = headers["Content-Encoding"]
        return if (contentEncoding != null && !contentEncoding.equals(
                "identity",
                ignoreCase = true
            )
        ) {
            true
        } else {
            false
        }
    }

    private fun getContentLength(headers: Headers): Long {
        return parseContentLength(headers["Content-Length"])
    }

    /**
     * Missing or non-numeric values like "abc" give -1, which hasBody treats as no length; "-5"
     * comes back as -5.
     */
    private fun parseContentLength(value: String?): Long {
        if (value == null) {
            return -1L
        }
        return try {
            value.toLong()
        } catch (e: NumberFormatException) {
            -1L
        }
    }

    /**
     * generate like ///0/CN
     */
    private fun buildMobileHeader(country: String, exp: Boolean): String {
        // exp true gives "0", false "1"; intercept passes isSandbox(), so a non-sandbox client in
        // "IN" gets "///1/IN".
        return "///" + (if (exp) "0" else "1") + "/" + country
    }

    /**
     * add oversea client
     */
    private fun addOverseaClient(oldApp: String, overseaClient: String): String {
        // Same decode, patch and re-encode as addCountry, storing isSandbox() as the string "true"
        // or "false" under overseaClient.
        var app: String
        app = try {
            val overseaJson = URLDecoder.decode(oldApp, "utf-8")
            val jsonContext = JSONObject(overseaJson)
            jsonContext.put("overseaClient", overseaClient)
            URLEncoder.encode(jsonContext.toString(), "utf-8")
        } catch (e: Exception) {
            oldApp
        }
        return app
    }

    /**
     * add country to old context
     */
    private fun addCountry(oldContext: String, country: String): String {
        var context: String
        // Decodes, parses as a JSON object, sets country and re-encodes: "%7B%7D" with "IN"
        // becomes "%7B%22country%22%3A%22IN%22%7D". Non-JSON input returns oldContext unchanged.
        context = try {
            val oldContentJson = URLDecoder.decode(oldContext, "utf-8")
            val jsonContext = JSONObject(oldContentJson)
            jsonContext.put("country", country)
            URLEncoder.encode(jsonContext.toString(), "utf-8")
        } catch (e: Exception) {
            oldContext
        }
        return context
    }
}
