/*
 * Sends SDK requests as HTTP GETs over HttpURLConnection and streams resumable downloads into a
 * file. openConnection applies the request's URL, positive timeouts and headers; sendRequest reads
 * the whole body into memory, while downloadRange takes an already opened connection and writes
 * its body straight to a RandomAccessFile, saving the file pointer after each chunk so a later
 * range request can resume. Both disconnect when done.
 */
package com.oplus.nearx.net

import com.oplus.nearx.cloudconfig.datasource.DirConfig
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.URL

/** ICloudHttpClient on HttpURLConnection (GET). */
object DefaultHttpClient : ICloudHttpClient {

    fun openConnection(request: IRequest): HttpURLConnection {
        val connection = URL(request.url).openConnection() as HttpURLConnection
        // Zero or negative timeouts, such as a -1 set through the builder, leave the connection's
        // default in place.
        if (request.connectTimeout > 0) connection.connectTimeout = request.connectTimeout
        if (request.readTimeout > 0) connection.readTimeout = request.readTimeout
        request.header().forEach { (k, v) -> connection.setRequestProperty(k, v) }
        return connection
    }

    /** Appends the body of an opened range request to file (from its current position), saving the progress under progressKey. */
    fun downloadRange(connection: HttpURLConnection, dirConfig: DirConfig, file: RandomAccessFile, progressKey: String): IResponse {
        try {
            val code = connection.responseCode
            // Only a 2xx response writes to the file; any other code skips straight to building
            // the response.
            if (code in 200..299) {
                connection.inputStream.use { input ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        file.write(buffer, 0, n)
                        // Progress is saved after every chunk of up to 8192 bytes, so the saved
                        // offset matches the bytes already written if the download stops midway.
                        dirConfig.setConfigProgress(progressKey, file.filePointer)
                    }
                }
            }
            // This response carries no headers or configs and an empty body; the downloaded
            // content is in the file.
            return IResponse(code, connection.responseMessage ?: "", emptyMap<String, String>(), { ByteArray(0) }, { file.length() }, emptyMap<String, String>())
        } finally {
            // The file is closed even when reading fails, so the caller cannot keep writing to it
            // after this call.
            file.close()
            connection.disconnect()
        }
    }

    override fun sendRequest(request: IRequest): IResponse {
        val connection = openConnection(request)
        try {
            val code = connection.responseCode
            // Error responses read errorStream, which may be null, and then the body is empty.
            val stream = if (code in 200..299) connection.inputStream else connection.errorStream
            val body = stream?.use { it.readBytes() } ?: ByteArray(0)
            // The status line sits under a null key in headerFields and is dropped; repeated
            // headers are joined with commas, e.g. two values a and b become "a,b".
            val headers = connection.headerFields.filterKeys { it != null }.mapValues { it.value.joinToString(",") }
            // The request's configs are passed into the response unchanged.
            return IResponse(code, connection.responseMessage ?: "", headers, { body }, { body.size.toLong() }, request.configs())
        } finally {
            connection.disconnect()
        }
    }
}
