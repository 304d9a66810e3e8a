package com.braratra.offlinepkg.utils

import android.net.Uri
import org.json.JSONObject

object OfflinePkgUtils {
    /** The url without query and fragment, the key resources are stored under. */
    @JvmStatic
    fun normalizeUrl(url: String): String {
        val uri = Uri.parse(url)
        return uri.buildUpon().clearQuery().fragment(null).build().toString()
    }

    /** Headers stored as a JSON object string. */
    @JvmStatic
    fun parseHeaders(headers: String?): Map<String, String>? {
        if (headers.isNullOrEmpty()) return null
        return try {
            val json = JSONObject(headers)
            val map = HashMap<String, String>()
            json.keys().forEach { map[it] = json.optString(it) }
            map
        } catch (e: Exception) {
            null
        }
    }
}
