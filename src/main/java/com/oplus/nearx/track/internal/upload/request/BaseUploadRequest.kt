/*
 * Supplies the pieces shared by the upload request classes: per-appId key and secret lookup
 * through TrackApi, body encryption, and the sorted query string the subclasses sign.
 */
package com.oplus.nearx.track.internal.upload.request

import com.oplus.nearx.track.TrackApi
import com.oplus.nearx.track.internal.ext.aesEncrypt
import com.oplus.nearx.track.internal.ext.toAesKey
import java.util.ArrayList
import java.util.Collections

abstract class BaseUploadRequest(protected val appId: Long) {
    /**
     * Looked up through TrackApi on every access rather than stored in the request.
     */
    protected val appKey: String
        get() {
            return TrackApi.getInstance(appId).appKey
        }

    protected val appSecret: String
        get() {
            return TrackApi.getInstance(appId).appSecret
        }

    companion object {
        /**
         * 签名时追加的盐值
         */
        const val DEFAULT_IV = "YOUR_SIGN_SALT"
    }

    /**
     * 加密 body，返回密文和 iv；加密失败时返回空结果
     */
    protected fun encodeBody(body: ByteArray, aesKey: String): Pair<ByteArray, String> {
        // A failed encryption yields an empty body and an empty iv. The subclasses' buildParams
        // then omits that iv.
        return body.aesEncrypt(aesKey.toAesKey()) ?: Pair(ByteArray(0), "")
    }

    protected fun buildQueryString(paramMap: Map<String, String>): String {
        val sb = StringBuilder()
        val keys = ArrayList<String>(paramMap.keys)
        // Keys are sorted so the signed string does not depend on map order. For example, {b=2,
        // a=1} becomes "a=1&b=2" once the trailing "&" is cut below.
        Collections.sort(keys)
        for (key in keys) {
            sb.append(key).append("=").append(paramMap[key]).append("&")
        }
        return sb.substring(0, sb.length - 1)
    }
}
