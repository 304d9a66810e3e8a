package com.oplus.nearx.track.internal.utils

import com.oplus.nearx.track.internal.common.EventNetType
import com.oplus.nearx.track.internal.common.UploadType
import com.oplus.nearx.track.internal.storage.db.app.track.entity.ITrackEvent
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventAllNet
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventHashAllNet
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventHashWifi
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventRealTime
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventWifi
import org.json.JSONObject

/** The recorded-event queues (one table each) by net type and upload type, and their JSON form across processes. */
object TrackEventUtils {

    /** The queue of events kept for this net type and upload type. */
    fun getEventClass(netType: Int, uploadType: Int): Class<out ITrackEvent> = when {
        uploadType == UploadType.REALTIME.value() -> TrackEventRealTime::class.java
        uploadType == UploadType.HASH.value() ->
            if (netType == EventNetType.NET_TYPE_WIFI.value()) TrackEventHashWifi::class.java else TrackEventHashAllNet::class.java
        else -> if (netType == EventNetType.NET_TYPE_WIFI.value()) TrackEventWifi::class.java else TrackEventAllNet::class.java
    }

    fun getEventNetType(clazz: Class<*>): Int = when (clazz) {
        TrackEventWifi::class.java, TrackEventHashWifi::class.java -> EventNetType.NET_TYPE_WIFI.value()
        else -> EventNetType.NET_TYPE_ALL_NET.value()
    }

    fun getNetType(clazz: Class<*>): Int = getEventNetType(clazz)

    fun getUploadType(clazz: Class<*>): Int = when (clazz) {
        TrackEventRealTime::class.java -> UploadType.REALTIME.value()
        TrackEventHashAllNet::class.java, TrackEventHashWifi::class.java -> UploadType.HASH.value()
        else -> UploadType.TIMING.value()
    }

    /** One number per queue: upload type * 10 + net type. */
    fun getTrackType(clazz: Class<*>): Int = getUploadType(clazz) * 10 + getEventNetType(clazz)

    fun toJsonObject(event: ITrackEvent): JSONObject = JSONObject().apply {
        put("_id", event._id)
        put("event", event.event)
        put("createAt", event.createAt)
        put("dataType", event.dataType)
        put("event_cache_status", event.event_cache_status)
        put("eventNetType", getEventNetType(event.javaClass))
        put("uploadType", getUploadType(event.javaClass))
    }

    fun toJson(event: ITrackEvent): JSONObject = toJsonObject(event)

    /** The event a [toJsonObject] text stands for; null when the text is not one. */
    fun parseEvent(json: String): ITrackEvent? = try {
        val o = JSONObject(json)
        getEventClass(o.optInt("eventNetType"), o.optInt("uploadType")).getDeclaredConstructor().newInstance().apply {
            _id = o.optLong("_id")
            event = o.optString("event")
            createAt = o.optLong("createAt")
            dataType = o.optInt("dataType")
            event_cache_status = o.optInt("event_cache_status")
        }
    } catch (e: Exception) {
        null
    }

    fun fromJson(json: String): ITrackEvent? = parseEvent(json)

    /** The event's JSON for the log. */
    fun toLogString(json: JSONObject): String = json.toString()
}
