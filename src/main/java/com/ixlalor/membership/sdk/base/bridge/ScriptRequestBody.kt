/*
 * Request envelope naming a bridge method, its params and the callback to answer.
 */
package com.ixlalor.membership.sdk.base.bridge

import androidx.annotation.Keep
import com.google.gson.Gson

@Keep
data class ScriptRequestBody constructor(
    var method: String? = "",
    var params: String? = "",
    var callback: String? = "",
    var callbackId: String? = ""
) {
    /**
     * 输出data成jsobject的json字串
     */
    fun toJson(): String {
        val gson = Gson()
        return gson.toJson(this)
    }
}
