/*
 * Adapts an OkHttp Response to IHttpResponse by forwarding each call to it. A missing body reads
 * as length 0 and UTF-8 charset, makes bodyStream throw, and makes close return without closing.
 */
package com.braratra.offlinepkg.service.http.impl

import com.braratra.offlinepkg.service.http.IHttpResponse
import okhttp3.Response
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets

class HttpResponse(
    private val response: Response
) : IHttpResponse {

    override fun statusCode(): Int {
        return response.code
    }

    override fun header(name: String): String? {
        return response.header(name)
    }

    override fun headers(): Map<String, String?> {
        // A repeated header name keeps only the single value that header(name) returns.
        val headers = HashMap<String, String?>()
        response.headers.names().forEach {
            headers[it] = header(it)
        }
        return headers
    }

    override fun contentLength(): Long {
        // A body of unknown length reports -1 from OkHttp, which is passed through unchanged.
        return response.body?.contentLength() ?: 0
    }

    override fun contentType(): String? {
        return response.body?.contentType()?.toString()
    }

    override fun charset(): String? {
        // Falls back to UTF-8 when there is no body, no content type or no charset parameter, so
        // bodyString gets a name here.
        return response.body?.contentType()?.charset()?.name() ?: StandardCharsets.UTF_8.name()
    }

    @Throws(IOException::class)
    override fun bodyStream(): InputStream {
        // Checked up front so callers get an IOException rather than a null-pointer failure.
        if (response.body == null) {
            throw IOException("http response failed!")
        }
        return response.body!!.byteStream()
    }

    override fun statusMessage(): String? {
        return response.message
    }

    override fun close() {
        if (response.body == null) {
            return
        }
        response.close()
    }

}
