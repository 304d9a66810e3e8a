/*
 * Turns a JSON object string into an Android Bundle holding its top-level String, Int, Long,
 * Double and Boolean values. An "items" array becomes a list of Bundles built the same way. Parse
 * errors are printed and the bundle filled so far is returned, so callers always receive a
 * non-null Bundle.
 */
package com.ixlalor.membership.sdk.utils

import android.os.Bundle
import android.text.TextUtils
import org.json.JSONObject

object AnalyticsUtil {
    //params jsonString
    fun bundleFromJson(jsonStr: String): Bundle{
        if(TextUtils.isEmpty(jsonStr)) {
            LogUtils.e("jsonStr is empty, return Bundle()")
            return Bundle()
        }
        val bundle = Bundle()
        try {
            val json = JSONObject(jsonStr)
            var key: String
            for(iter in json.keys()) {
                key = iter
                // Nested objects, arrays and JSONObject.NULL reach the else branch and are
                // dropped, which is why "items" is not copied here and is handled separately
                // below.
                when (val value = json.get(key)) {
                    is String -> bundle.putString(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Boolean -> bundle.putBoolean(key, value)
                    else -> Unit
                }
            }
            // If "items" is not an array or holds a non-object element, the get call throws into
            // the catch below, so no items list is stored while the top-level keys already put
            // remain.
            if(json.has("items")){
                val items = json.getJSONArray("items")
                val itemsList = ArrayList<Bundle>()
                for(i in 0 until items.length()) {
                    val itemJsonObject = items.getJSONObject(i)
                    val itemBundle = Bundle()
                    var k: String
                    for(iter in itemJsonObject.keys()) {
                        k = iter
                        when (val value = itemJsonObject.get(k)) {
                            is String -> itemBundle.putString(k, value)
                            is Int -> itemBundle.putInt(k, value)
                            is Long -> itemBundle.putLong(k, value)
                            is Double -> itemBundle.putDouble(k, value)
                            is Boolean -> itemBundle.putBoolean(k, value)
                            else -> Unit
                        }
                    }
                    itemsList.add(itemBundle)
                }
                bundle.putParcelableArrayList("items", itemsList)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bundle
    }
}
