/*
 * Performs one track request over HttpURLConnection and turns every outcome into a TrackResponse.
 * The response holds the status, the body of a 2xx reply or else the error body, the headers and
 * the request's extra parameters. Any exception becomes code 400 with an empty body.
 */
package com.oplus.nearx.track.internal.upload.net.control

import com.oplus.nearx.track.internal.upload.net.model.TrackRequest
import com.oplus.nearx.track.internal.upload.net.model.TrackResponse
import com.oplus.nearx.track.internal.utils.trackLogger
import java.net.HttpURLConnection

/** Sends a track request with HttpURLConnection (the SDK's choice when OkHttp is not used). */
class HttpsURLConnectionNetworkControl(appId: Long, trackRequest: TrackRequest) : BaseNetworkControl(appId, trackRequest) {

    override fun sendRequest(): TrackResponse {
        var connection: HttpURLConnection? = null
        return try {
            connection = (buildUrl().openConnection() as HttpURLConnection).apply {
                requestMethod = trackRequest.method
                connectTimeout = trackRequest.connectTimeout
                readTimeout = trackRequest.readTimeout
                trackRequest.headers.forEach { (name, value) -> setRequestProperty(name, value) }
                // The sign header is always set, as an empty string when the request has no
                // signature.
                setRequestProperty("sign", trackRequest.sign ?: "")
            }
            val body = trackRequest.body
            // Output is written only for a POST that has a body; a body on any other method is not
            // sent.
            if (trackRequest.method == "POST" && body != null) {
                connection.doOutput = true
                connection.outputStream.use { it.write(body) }
            }
            val code = connection.responseCode
            // For example, a 204 reads the input stream, while a 404 reads the error stream; a
            // null stream gives an empty body.
            val stream = if (code / 100 == 2) connection.inputStream else connection.errorStream
            val bytes = stream?.use { it.readBytes() } ?: ByteArray(0)
            // The status line is listed under a null key and is dropped here; a header's several
            // values are joined into one string.
            val headers = connection.headerFields.filterKeys { it != null }.mapValues { it.value.joinToString() }
            TrackResponse(code, connection.responseMessage ?: "", headers, bytes, bytes.size.toLong(), trackRequest.extraParams)
        } catch (e: Exception) {
            trackLogger().error("HttpsURLConnectionNetwork", "Request error $e, url = ${trackRequest.url}")
            TrackResponse(400, e.message ?: "", mutableMapOf<String, String>(), ByteArray(0), 0L, trackRequest.extraParams)
        } finally {
            connection?.disconnect()
        }
    }
}
