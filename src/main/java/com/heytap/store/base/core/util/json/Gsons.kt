package com.heytap.store.base.core.util.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

/** The app's shared Gson. fromJson gives null for null or blank text; bad JSON throws. */
object Gsons {

    @JvmStatic
    val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        if (json.isNullOrBlank()) return null
        return gson.fromJson(json, clazz)
    }

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T? {
        if (json.isNullOrBlank()) return null
        return gson.fromJson<T>(json, type)
    }

    @JvmStatic
    fun toJson(obj: Any?): String = gson.toJson(obj)
}
