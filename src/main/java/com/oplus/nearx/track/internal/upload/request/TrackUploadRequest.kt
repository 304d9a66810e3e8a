/*
 * Encrypts, signs and sends tracking content to the main upload endpoint, whose path includes a
 * segment from GlobalConfigHelper. upload converts the content to message bytes and encrypts them
 * with the app secret, which also yields the iv. It builds parameters that include that iv, then
 * digests the sorted parameters plus the encrypted body plus the secret. The sign is added to a
 * copy of the parameters before the request goes to NetworkManager, so the sign never covers
 * itself.
 */
package com.oplus.nearx.track.internal.upload.request

import com.oplus.nearx.track.internal.common.content.GlobalConfigHelper
import com.oplus.nearx.track.internal.ext.append
import com.oplus.nearx.track.internal.ext.toDigestString
import com.oplus.nearx.track.internal.ext.toMessageBytes
import com.oplus.nearx.track.internal.upload.net.NetworkManager
import com.oplus.nearx.track.internal.upload.net.model.TrackRequest
import com.oplus.nearx.track.internal.upload.net.model.TrackResponse
import com.oplus.nearx.track.internal.utils.PhoneMsgUtil
import com.oplus.nearx.track.internal.utils.getLogger
import java.security.SecureRandom
import java.util.HashMap

class TrackUploadRequest(appId: Long) : BaseUploadRequest(appId) {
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
        val nonceStr = (1000 + random.nextInt(10000)).toString()
        val timestamp = System.currentTimeMillis() / 1000
        val timestampStr = timestamp.toString()
        // Empty app key or brand values are omitted rather than sent blank, which also drops them
        // from the signed string.
        if (appKey.isNotEmpty())
            newParams["app_key"] = appKey
        val brand = PhoneMsgUtil.getBrand()
        if (brand.isNotEmpty())
            newParams["brand"] = brand

        if (iv.isNotEmpty()) {
            newParams["iv"] = iv
        }
        // nonceStr is a number from 1000 to 10999, so it is never empty and nonce is always
        // included.
        if (nonceStr.isNotEmpty())
            newParams["nonce"] = nonceStr //随机字符串
        newParams["timestamp"] = timestampStr//时间戳
        newParams["sdk_version"] = "3042902"

        return newParams
    }

    fun upload(uploadHost: String, content: String): TrackResponse {
        //加密message
        val message = content.toMessageBytes()
        // Unlike BalanceUploadRequest, the encryption key here is the app secret, not the app key.
        val (body: ByteArray, iv: String) = encodeBody(message, appSecret)

        val newParams = buildParams(appId, iv)

        val sign = signParams(newParams, body, appSecret) ?: ""
        val data =
            HashMap<String, String>()
        data.putAll(newParams)
        data["sign"] = sign
        getLogger().debug(
            "TrackUpload",
            "TrackUploadRequest sendRequest appId[$appId] sign[$sign] newParams=[$data]"
        )
        val requestBuilder = TrackRequest.Builder()
            .addHeader("Content-Encoding", "gzip")
            .addHeader("Content-Type", "text/json; charset=UTF-8")
            .setParams(data)
            .setBody(body)
        val trackRequest = requestBuilder.setSign(sign).setTimeout()
            .build("$uploadHost/v3_1/${GlobalConfigHelper.getUploadPath()}/$appId")

        return NetworkManager.createNetworkControl(appId, trackRequest).sendRequest()
    }


}
