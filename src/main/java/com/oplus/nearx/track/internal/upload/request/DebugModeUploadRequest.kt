/*
 * Sends tracking content unencrypted to a debug endpoint at uploadHost/appId. upload builds
 * app_key and timestamp parameters, then digests the sorted parameter string plus the raw content
 * bytes plus the app secret. It copies the parameters into a new map, adds the resulting sign, and
 * passes the request to NetworkManager. The sign is added only after signParams runs, so it is
 * never part of its own input.
 */
package com.oplus.nearx.track.internal.upload.request

import com.oplus.nearx.track.internal.ext.append
import com.oplus.nearx.track.internal.ext.toDigestString
import com.oplus.nearx.track.internal.upload.net.NetworkManager
import com.oplus.nearx.track.internal.upload.net.model.TrackRequest
import com.oplus.nearx.track.internal.upload.net.model.TrackResponse
import com.oplus.nearx.track.internal.utils.getLogger
import java.security.SecureRandom
import java.util.HashMap

class DebugModeUploadRequest(appId: Long) : BaseUploadRequest(appId) {
    companion object {
        const val TAG = "DebugModeUploadRequest"
    }

    protected fun signParams(
        paramMap: Map<String, String>,
        body: ByteArray?,
        appSecret: String
    ): String? {
        val queryStr = buildQueryString(paramMap)
        var sign = queryStr.toByteArray().append(body ?: ByteArray(0))
        sign =
            sign?.append(appSecret.toByteArray())
        return sign!!.toDigestString()

    }

    protected fun buildParams(appId: Long, iv: String): MutableMap<String, String> {
        var newParams = HashMap<String, String>()
        val random = SecureRandom()
        val seed = ByteArray(20)
        random.nextBytes(seed)
        val appKey = appKey

        val timestamp = System.currentTimeMillis() / 1000
        val timestampStr = timestamp.toString()
        // With an empty app key the parameter is omitted, leaving only the timestamp in the signed
        // string.
        if (appKey.isNotEmpty())
            newParams["app_key"] = appKey

        newParams["timestamp"] = timestampStr//时间戳

        return newParams
    }


    fun upload(uploadHost: String, content: String): TrackResponse {
        // The iv argument is empty because this body is sent without encryption.
        val newParams = buildParams(appId, "")
        val sign =
            signParams(newParams, content.toByteArray(), appSecret) ?: ""
        val data =
            HashMap<String, String>()
        data.putAll(newParams)
        data["sign"] = sign
        getLogger().debug(
            TAG,
            "sendRequest appId[$appId] sign[$sign] newParams=[$data]"
        )
        val requestBuilder = TrackRequest.Builder()
            .addHeader("Content-Encoding", "gzip")
            .addHeader("Content-Type", "text/json; charset=UTF-8")
            .setParams(data)
            .setBody(content.toByteArray())
        val trackRequest = requestBuilder.setSign(sign).setTimeout()
            .build("$uploadHost/$appId")

        return NetworkManager.createNetworkControl(appId, trackRequest).sendRequest()
    }
}
