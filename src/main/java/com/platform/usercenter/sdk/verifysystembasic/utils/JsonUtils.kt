/*
 * Wraps JSON conversion with a new Gson instance on each call; toJson maps null to an empty
 * string, and fromJson returns null for null input.
 */
package com.platform.usercenter.sdk.verifysystembasic.utils

import com.google.gson.Gson
import com.platform.usercenter.tools.Preconditions

/**
 * 描述：json 工具类
 */
object JsonUtils {
    fun fromJson(json: String?, tClass: Class<*>?): Any? {
        return Gson().fromJson(json, tClass)
    }

    fun toJson(obj: Any?): String {
        if (obj == null) return ""
        return Gson().toJson(Preconditions.checkNotNull(obj))
    }
}
