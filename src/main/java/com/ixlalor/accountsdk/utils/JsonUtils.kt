/*
 * Builds a JSON object string from alternating keys and values: ("a", 1, "b", true) gives
 * {"a":1,"b":true}. An odd argument count throws, and a null value drops its key.
 */
package com.ixlalor.accountsdk.utils

import org.json.JSONObject

object JsonUtils {

    @JvmStatic
    fun buildJsonString(vararg args : Any?) : String? {
        if (args.size%2!=0) {
            throw RuntimeException("JsonUtils: <K,V> isn't one-to-one!")
        }
        val jsonObject = JSONObject()
        for( i in 0 until args.size step 2) {
            jsonObject.put(args[i] as String, args[i+1])
        }
        return jsonObject.toString()
    }

}
