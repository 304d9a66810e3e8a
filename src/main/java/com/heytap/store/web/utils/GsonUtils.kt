/*
 * Wraps one shared Gson instance. fromJson throws on bad input, while fromJsonSafely returns null
 * and toJson returns an empty string on failure.
 */
package com.heytap.store.web.utils

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Gson工具类
 *
 */
object GsonUtils {

    private val gson = Gson()

    fun <T> fromJson(json: String?, type: Type?): T = gson.fromJson<T>(json, type)

    fun <T> fromJsonSafely(json: String, classOfT: Class<T>): T? = kotlin.runCatching {
        gson.fromJson(json, classOfT)
    }.getOrNull()

    fun toJson(obj: Any?): String = try {
        gson.toJson(obj)
    } catch (_: Exception) {
        ""
    }

}
