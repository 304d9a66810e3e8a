package com.oplus.nearx.track.internal.storage.db.app.track.entity

/** One recorded event of the all-net hash queue. */
class TrackEventHashAllNet(
    id: Long = 0L,
    override var event: String = "",
    override var createAt: Long = 0L,
    override var dataType: Int = 0,
    var actual_data_length: Int = 1,
    override var event_cache_status: Int = 0
) : ITrackEvent {
    override var _id: Long = id
}
