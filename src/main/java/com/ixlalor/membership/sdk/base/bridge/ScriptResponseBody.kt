/*
 * Response envelope for scripts with method, payload, message and a status code that defaults to
 * the success value "200".
 */
package com.ixlalor.membership.sdk.base.bridge

import androidx.annotation.Keep
import com.google.gson.Gson

/**
 * Api返回的通用格式数据
 */
@Keep
data class ScriptResponseBody constructor(
    var method: String? = "",
    var data: String? = "",
    var code: String = "200",
    var msg: String? = ""
) {
    /**
     * 输出data成jsobject的json字串
     */
    fun toJson(): String {
        val gson = Gson()
        return gson.toJson(this)
    }
}
