package com.oplus.nearx.track.internal.storage.db.common.entity

import org.json.JSONObject

/** One app id's stored config: its custom head (JSON text), as it crosses to the common provider. */
class AppConfig(
    var appId: Long = 0L,
    var customHead: String = ""
) {
    companion object {
        @JvmStatic
        fun toJson(appConfig: AppConfig): JSONObject = JSONObject().apply {
            put("appId", appConfig.appId)
            put("customHead", appConfig.customHead)
        }

        /** Null when the text is not an app config. */
        @JvmStatic
        fun fromJson(json: String): AppConfig? = try {
            val o = JSONObject(json)
            AppConfig(o.optLong("appId"), o.optString("customHead"))
        } catch (e: Exception) {
            null
        }
    }
}
