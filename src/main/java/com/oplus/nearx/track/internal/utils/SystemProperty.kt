/*
 * Reads Android system properties by reflection on android.os.SystemProperties, which is looked up
 * once when the object initializes. If that class cannot be found, the reference stays null and
 * every getter returns its fallback at once: null for getProperty and the given default for the
 * other two. Reflection failures are logged and mapped to the same fallbacks.
 */
package com.oplus.nearx.track.internal.utils

import android.util.Log

@Suppress("PrivateApi", "UNCHECKED_CAST")
object SystemProperty {

    private val systemPropertiesClass: Class<*>? =
        findClass("android.os.SystemProperties")

    private fun findClass(clazz: String): Class<*>? {
        return try {
            Class.forName(clazz)
        } catch (e: ClassNotFoundException) {
            Log.e(SystemProperty::class.java.simpleName, e.message ?: "findClassError")
            null
        }
    }

    fun getProperty(key: String): String? {
        return systemPropertiesClass?.run {
            kotlin.runCatching {
                getMethod("get", String::class.java).invoke(null, key) as String
            }.onFailure {
                Log.e(SystemProperty::class.java.simpleName, it.message ?: "getError")
            }.getOrNull()
        }
    }

    fun getPropertyOrDefault(key: String, def: String): String {
        return systemPropertiesClass?.run {
            kotlin.runCatching {
                val getter = getMethod("get", String::class.java, String::class.java)
                getter.invoke(null, key, def) as String
            }.onFailure {
                Log.e(SystemProperty::class.java.simpleName, it.message ?: "getError")
            }.getOrNull() ?: def
        } ?: def
    }

    fun getBooleanProperty(key: String, defValue: Boolean): Boolean {
        return systemPropertiesClass?.run {
            kotlin.runCatching {
                getMethod(
                    "getBoolean", String::class.java,
                    Boolean::class.javaPrimitiveType
                ).invoke(null, key, defValue) as Boolean
            }.onFailure {
                Log.e(SystemProperty::class.java.simpleName, it.message ?: "getBooleanError")
            }.getOrNull()
        } ?: defValue
    }
}
