package com.heytap.store.base.core.util.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

/**
 * The app's shared Gson. fromJson gives what Gson gives: null for null or empty text, an
 * exception for bad JSON.
 */
object Gsons {

    @JvmStatic
    val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T = gson.fromJson(json, type)

    @JvmStatic
    fun toJson(obj: Any?): String = gson.toJson(obj)
}
