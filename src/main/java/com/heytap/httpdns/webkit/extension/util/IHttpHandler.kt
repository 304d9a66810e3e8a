/*
 * Gives IHttpHandler a default doRequest. It appends the request's parameters to the url, sets its
 * headers and performs the call with HttpURLConnection. It then packs the status, message, headers
 * and fully read body into an IResponse.
 */
package com.heytap.httpdns.webkit.extension.util

import com.heytap.nearx.net.IResponse
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Sends the kit's requests to the DNS servers. An app may send them through its own stack; the default is a plain
 * GET over HttpURLConnection.
 */
interface IHttpHandler {
    fun doRequest(url: String, request: HttpRequest): IResponse {
        val query = request.getParameters().entries.joinToString("&") {
            URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
        }
        // Keeps any existing query: url "a/b?x=1" with params {y: 2} becomes "a/b?x=1&y=2". With
        // no params the url is used unchanged.
        val full = if (query.isEmpty()) url else url + (if (url.contains('?')) "&" else "?") + query
        val connection = URL(full).openConnection() as HttpURLConnection
        connection.connectTimeout = TIMEOUT_MS
        connection.readTimeout = TIMEOUT_MS
        request.getHeaders().forEach { (name, value) -> connection.setRequestProperty(name, value) }
        try {
            val code = connection.responseCode
            // Codes of 400 and above read the error stream, which may be null; the body is then
            // empty.
            val stream = if (code < 400) connection.inputStream else connection.errorStream
            // The body is read fully before the disconnect in finally, so the IResponse lambdas
            // return the held bytes.
            val body = stream?.use { it.readBytes() } ?: ByteArray(0)
            // HttpURLConnection lists the status line under a null key, which is dropped here.
            // Repeated headers are joined with commas.
            val headers = connection.headerFields.filterKeys { it != null }.mapValues { it.value.joinToString(",") }
            return IResponse(code, connection.responseMessage.orEmpty(), headers, { body }, { body.size.toLong() },
                LinkedHashMap())
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        private const val TIMEOUT_MS = 3000
    }
}
