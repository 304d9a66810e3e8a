/*
 * Builds a JSON object string from alternating key and value arguments. An odd count throws a
 * RuntimeException, and a non-String key fails the cast.
 */
package com.ixlalor.membership.sdk.utils

import org.json.JSONException
import org.json.JSONObject

object JsonUtil {
    @JvmStatic
    @Throws(JSONException::class)
    fun buildJsonString(vararg args: Any?): String {
        if (args.size % 2 != 0) {
            throw RuntimeException("JsonUtils: <K,V> isn't one-to-one!")
        }
        val jsonObject = JSONObject()
        for (i in args.indices step 2) {
            val key: String = args[i] as String
            val value: Any? = args[i + 1]
            // A repeated key replaces the earlier value.
            jsonObject.put(key, value)
        }
        return jsonObject.toString()
    }
}
