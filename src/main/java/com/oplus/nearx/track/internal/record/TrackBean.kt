/*
 * Holds one recorded event and its rule-given fields, and turns it into a JSONObject keyed by the
 * property names. toString and toJson both go through toJsonObject, so the three outputs match.
 * All thirteen properties are written on each call.
 */
package com.oplus.nearx.track.internal.record

import com.oplus.nearx.track.internal.common.DataType
import com.oplus.nearx.track.internal.common.EventNetType
import com.oplus.nearx.track.internal.common.UploadType
import org.json.JSONObject

/**
 * An event as recorded, before it is encrypted into a table row: its group and id, time and properties (JSON text),
 * and the rule-given way it is kept and uploaded.
 */
class TrackBean(
    var event_group: String = "",
    var event_id: String = "",
    var event_time: Long = System.currentTimeMillis(),
    var event_info: String = "{}",
    /** 0: network (NTP) time, 1: the device clock. */
    var event_time_type: Int = 1
) {
    /**
     * Defaults to business data (1) and the timing upload (0) until a rule sets them.
     */
    var data_type: Int = DataType.BIZ.value()
    var upload_type: Int = UploadType.TIMING.value()
    /**
     * Kept as the enum; toJsonObject writes its int value, so NET_TYPE_WIFI becomes 1.
     */
    var event_net_type: EventNetType = EventNetType.NET_TYPE_ALL_NET
    var event_cache_status: Int = 0
    var event_sample_intervals: String = ""
    var head_switch: Int = 0
    var track_type: Int = 0
    var is_realtime: Boolean = false

    /**
     * A new JSONObject is built on each call, so the text follows the fields' current values.
     */
    override fun toString(): String = toJsonObject(this).toString()

    companion object {
        @JvmStatic
        fun toJsonObject(bean: TrackBean): JSONObject = JSONObject().apply {
            put("event_group", bean.event_group)
            put("event_id", bean.event_id)
            put("event_time", bean.event_time)
            // event_info goes in as a string, so the JSON holds the properties as escaped text and
            // not as a nested object: "{}" stays the string "{}".
            put("event_info", bean.event_info)
            put("event_time_type", bean.event_time_type)
            put("data_type", bean.data_type)
            put("upload_type", bean.upload_type)
            put("event_net_type", bean.event_net_type.value())
            put("event_cache_status", bean.event_cache_status)
            put("event_sample_intervals", bean.event_sample_intervals)
            put("head_switch", bean.head_switch)
            put("track_type", bean.track_type)
            put("is_realtime", bean.is_realtime)
        }

        // Same as toJsonObject: a fresh object on each call.
        @JvmStatic
        fun toJson(bean: TrackBean): JSONObject = toJsonObject(bean)

    }
}
