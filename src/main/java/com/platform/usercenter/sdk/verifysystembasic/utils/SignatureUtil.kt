/*
 * Builds the string to be signed by appending key=Constant.APPCET to query-style params; no
 * hashing happens here.
 */
package com.platform.usercenter.sdk.verifysystembasic.utils

import android.text.TextUtils

object SignatureUtil {
    @JvmField
    val instance: SignatureUtil = this

    /**
     * 签名算法
     * @param signParams 要签名的字符串(格式 key1=value1&key2=value2)
     * @return String 签名的body字符串
     */
    fun sign(signParams: String): String {
        val sb: StringBuilder = StringBuilder()
        // For "a=1" this gives "a=1&key=" plus the constant. A trailing "&" is not doubled, and
        // empty input gives only the key entry.
        if (!TextUtils.isEmpty(signParams)) {
            sb.append(signParams)
            if (!signParams.endsWith("&")) {
                sb.append("&")
            }
        }
        sb.append("key=").append(Constant.APPCET)
        return sb.toString()
    }
}
