/*
 * Reply sent back to scripts and serialized by Gson; params appears under the JSON key data, and
 * code defaults to 200 with empty error fields.
 */
package com.ixlalor.accountsdk.base.bridge

import com.google.gson.Gson
import com.ixlalor.accountsdk.base.NoProguard

data class ScriptResponseBody(
    var method: String?,
    @com.google.gson.annotations.SerializedName("data") var params: String?,
    var code: Int = 200,
    var errCode: String? = "",
    var errMsg: String? = ""
) : NoProguard {
    /**
     * json转换
     * @return String
     */
    fun toJson(): String {
        // Builds a new Gson instance on each call.
        return Gson().toJson(this)
    }
}
