package com.oplus.nearx.track.internal.storage.db.common.entity

import org.json.JSONObject

/** An app id registered with the track SDK and when it was registered. */
class AppIds(
    var appId: Long = 0L,
    var createTime: Long = System.currentTimeMillis()
) {
    companion object {
        @JvmStatic
        fun toJson(appIds: AppIds): JSONObject = JSONObject().apply {
            put("appId", appIds.appId)
            put("createTime", appIds.createTime)
        }
    }
}
