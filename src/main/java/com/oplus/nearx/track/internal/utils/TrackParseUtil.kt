package com.oplus.nearx.track.internal.utils

import com.oplus.nearx.track.internal.db.ExceptionEntity
import com.oplus.nearx.track.internal.record.TrackBean
import org.json.JSONObject

/** The JSON properties of the SDK's preset events. */
object TrackParseUtil {

    /** The recorded form of an event: the bean's fields and the app id. */
    @JvmStatic
    fun toJson(trackBean: TrackBean, appId: Long): JSONObject = TrackBean.toJsonObject(trackBean).put("appId", appId)

    /** The properties of an "$app_crash" event. */
    @JvmStatic
    fun putExceptionEntity(entity: ExceptionEntity, json: JSONObject) {
        json.put("\$module_id", entity.moduleId)
        json.put("\$module_version", entity.moduleVersion)
        json.put("\$exception", entity.exception)
        json.put("\$exception_time", entity.time)
        entity.kvProperties?.let { json.put("\$kv_properties", it) }
    }
}

/** The event's properties as recorded (JSON text). */
fun JSONObject.toTrackProperties(): String = toString()
