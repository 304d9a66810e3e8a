package com.oplus.nearx.track.internal.storage.db.app.track.entity

/**
 * One recorded event row of the track database (each upload queue has its own table): the encrypted event body, when
 * it was made, its data type and whether it is waiting in the upload cache.
 */
interface ITrackEvent {
    var _id: Long
    var event: String
    var createAt: Long
    var dataType: Int
    var event_cache_status: Int

    /** When the event was made. */
    val eventTime: Long
        get() = createAt
}
