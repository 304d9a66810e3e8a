/*
 * Builds and sends an encrypted, signed upload to the balance endpoint. upload turns the content
 * into message bytes and encrypts them with the app key through encodeBody, which also yields an
 * iv. It then builds the query parameters around that iv, signs the sorted parameter string plus
 * the encrypted body with the app secret, and hands the request to NetworkManager. The parameters
 * must be complete before signParams runs, because the signature covers all of them.
 */
package com.oplus.nearx.track.internal.upload.request

import com.oplus.nearx.track.internal.ext.append
import com.oplus.nearx.track.internal.ext.signWith
import com.oplus.nearx.track.internal.ext.toDigest
import com.oplus.nearx.track.internal.ext.toMessageBytes
import com.oplus.nearx.track.internal.upload.net.NetworkManager
import com.oplus.nearx.track.internal.upload.net.model.TrackRequest
import com.oplus.nearx.track.internal.upload.net.model.TrackResponse
import com.oplus.nearx.track.internal.utils.PhoneMsgUtil
import com.oplus.nearx.track.internal.utils.getLogger
import java.security.SecureRandom

class BalanceUploadRequest(appId: Long) : BaseUploadRequest(appId) {
    protected fun signParams(
        paramMap: Map<String, String>,
        body: ByteArray?,
        appSecret: String
    ): String? {
        val queryStr = buildQueryString(paramMap)
        // The signed data is the sorted query string bytes followed directly by the body bytes. A
        // null body contributes nothing.
        var sign = queryStr.toByteArray().append(body ?: ByteArray(0))
        return sign!!.signWith(appSecret)
    }

    protected fun buildParams(appId: Long, iv: String): MutableMap<String, String> {
        var newParams = HashMap<String, String>()
        val random = SecureRandom()
        val seed = ByteArray(20)
        random.nextBytes(seed)
        // nextInt(10000) gives 0 to 9999, so the nonce ranges from 1000 to 10999. For example, 42
        // gives "1042".
        val nonceStr = (1000 + random.nextInt(10000)).toString()
        val timestamp = System.currentTimeMillis() / 1000
        val timestampStr = timestamp.toString()

        // This sign parameter is a digest of appId, nonce, timestamp and the salt joined with no
        // separators. It is distinct from the request signature built later in signParams.
        val sign = "$appId$nonceStr$timestampStr$DEFAULT_IV".toDigest()
        newParams["brand"] = PhoneMsgUtil.getBrand()
        newParams["nonce"] = nonceStr//随机字符串
        newParams["timestamp"] = timestampStr//时间戳
        newParams["sign"] = sign//签名字符串
        newParams["sdk_version"] = "3042902"
        newParams["module_id"] = appId.toString()

        // An empty iv, which encodeBody returns when encryption fails, is left out of the
        // parameters.
        if (iv.isNotEmpty()) {
            newParams["iv"] = iv
        }
        return newParams
    }

    fun upload(uploadHost: String, content: String): TrackResponse {
        val message = content.toMessageBytes()
        //加密message
        val (body: ByteArray, iv: String) = encodeBody(message, appKey)

        val newParams = buildParams(appId, iv)


        getLogger().debug(
            "TrackBalance",
            "BalanceUploadRequest sendRequest appId[$appId] newParams=[$newParams]"
        )
        val requestBuilder = TrackRequest.Builder()
            .addHeader("Content-Encoding", "gzip")
            .addHeader("Content-Type", "text/json; charset=UTF-8")
            .setParams(newParams)
            .setBody(body)
        val sign = signParams(newParams, body, appSecret)
        val trackRequest = requestBuilder.setSign(sign ?: "").setTimeout()
            .build("$uploadHost/v3/balance/$appId")

        return NetworkManager.createNetworkControl(appId, trackRequest).sendRequest()
    }
}
