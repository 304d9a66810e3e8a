/*
 * Abstracts an HTTP response that has to be closed after use, exposing status, headers, content
 * metadata and a body stream. The default bodyString opens that stream with the charset() result
 * and closes it when done. isSuccessful is derived only from statusCode().
 */
package com.braratra.offlinepkg.service.http

import java.io.BufferedReader
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

interface IHttpResponse : Closeable {

    companion object {
        const val CONTENT_LENGTH = "Content-Length"
        const val CONTENT_TYPE = "Content-Type"
        const val CONTENT_ENCODING = "Content-Encoding"
    }

    fun statusCode(): Int

    fun header(name: String): String?

    fun headers(): Map<String, String?>

    fun contentLength(): Long

    fun contentType(): String?

    fun charset(): String?

    @Throws(IOException::class)
    fun bodyStream(): InputStream

    @Throws(IOException::class)
    fun bodyString(): String {
        // Reads line by line and appends a single \n after each line, so a body "a\r\nb" becomes
        // "a\nb\n".
        val builder = StringBuilder()
        this.bodyStream().use { inputStream ->
            InputStreamReader(inputStream, Charset.forName(charset())).use { inputStreamReader ->
                BufferedReader(inputStreamReader).use { bufferedReader ->
                    var readLine = bufferedReader.readLine()
                    while (readLine != null) {
                        builder.append(readLine).append("\n")
                        readLine = bufferedReader.readLine()
                    }
                }
            }
        }
        return builder.toString()
    }

    fun statusMessage(): String?

    fun isSuccessful(): Boolean {
        // Only 2xx codes count: 204 gives true, while 304 and 404 give false.
        val statusCode = statusCode()
        return statusCode >= 200 && statusCode < 300
    }
}
