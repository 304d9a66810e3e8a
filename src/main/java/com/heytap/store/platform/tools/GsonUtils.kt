package com.heytap.store.platform.tools

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

/** One shared Gson and its to/from JSON helpers. */
object GsonUtils {

    private val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

    @JvmStatic
    val instance: GsonUtils
        get() = this

    @JvmStatic fun getGson(): Gson = gson

    @JvmStatic fun toJson(any: Any?): String = gson.toJson(any)

    @JvmStatic fun <T> fromJson(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)

    @JvmStatic fun <T> fromJson(json: String?, type: Type): T = gson.fromJson<T>(json, type)

    @JvmStatic fun <T> fromJsonType(json: String?, type: Type): T = gson.fromJson<T>(json, type)

    @JvmStatic fun <T> fromJsonSafely(json: String?, clazz: Class<T>): T? =
        try { gson.fromJson(json, clazz) } catch (e: Exception) { LogUtils.e("GsonUtils", "fromJson: ${e.message}"); null }

    @JvmStatic fun <T> fromJsonSafely(json: String?, type: Type): T? =
        try { gson.fromJson<T>(json, type) } catch (e: Exception) { LogUtils.e("GsonUtils", "fromJson: ${e.message}"); null }
}
