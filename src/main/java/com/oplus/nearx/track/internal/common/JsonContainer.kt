/*
 * Wraps a JSONObject that can only be built through parse and gives lenient reads: missing or
 * JSON-null keys yield 0 or null instead of throwing.
 */
package com.oplus.nearx.track.internal.common

import org.json.JSONException
import org.json.JSONObject

/**
 * 容器对象
 */
class JsonContainer
private constructor(private val jsonObject: JSONObject) {

    // A present value that cannot be read as an int is swallowed and also gives 0, e.g. "abc"
    // gives 0, while a numeric string like "12" gives 12.
    fun getIntValue(name: String): Int {
        try {
            return if (isMissing(name)) 0 else jsonObject.getInt(name)
        } catch (e: JSONException) {
            // not an int: fall back to 0
        }

        return 0
    }

    fun getString(name: String): String? {
        return if (isMissing(name)) null else jsonObject.optString(name)

    }

    fun isMissing(name: String): Boolean {
        return jsonObject.isNull(name) || jsonObject.opt(name) == null
    }

    override fun toString(): String {
        return jsonObject.toString()
    }

    companion object {
        /**
         * Malformed text throws JSONException to the caller rather than producing an empty
         * container.
         */
        @Throws(JSONException::class)
        fun parse(jsonString: String): JsonContainer {
            return JsonContainer(JSONObject(jsonString))
        }
    }

}
