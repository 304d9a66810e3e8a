package com.oplus.nearx.track

import org.json.JSONObject

/**
 * 事件过滤器接口，可为指定事件进行过滤
 *
 * @description 事件过滤器接口，可为指定事件进行过滤
 */
interface TrackFilter {
    /**
     * Called for each event with its group, ID and JSON properties.
     */
    fun onTrackEvent(
        /**事件组ID*/eventGroup: String,/**事件ID*/eventId: String,/**事件内容*/properties: JSONObject
    ): Boolean
}
