/*
 * DbFiled maps createAt to the event_time column and dataType to data_type; ITrackEvent's
 * eventTime reads createAt.
 */
package com.oplus.nearx.track.internal.storage.db.app.track.entity

import com.heytap.baselib.database.annotation.DbFiled

/** One recorded event of the wifi-only timing queue. */
class TrackEventWifi(
    id: Long = 0L,
    override var event: String = "",
    @field:DbFiled("event_time") override var createAt: Long = 0L,
    @field:DbFiled("data_type") override var dataType: Int = 0,
    var actual_data_length: Int = 1,
    override var event_cache_status: Int = 0
) : ITrackEvent {
    /**
     * Set from the plain id parameter; a new row starts at 0.
     */
    override var _id: Long = id
}
