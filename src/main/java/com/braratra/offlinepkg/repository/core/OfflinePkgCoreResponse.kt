/*
 * Response envelope of code, message and data, which toJsonObject turns into a JSON string with
 * Gson.
 */
package com.braratra.offlinepkg.repository.core

import androidx.annotation.Keep
import com.google.gson.Gson

@Keep
class OfflinePkgCoreResponse<T> {
    var code: Int = 0
    var msg: String? = null
    var data: T? = null

    fun toJsonObject(): String = Gson().toJson(this)
}
