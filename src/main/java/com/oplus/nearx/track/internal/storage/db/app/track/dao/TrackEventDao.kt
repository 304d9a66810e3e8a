/*
 * Declares storage for track events: inserting and removing lists and reporting how many rows were
 * affected, setting a cache status on events by id, paged reads from a start index with a limit,
 * and counting. The clazz argument selects which concrete event type to act on.
 */
package com.oplus.nearx.track.internal.storage.db.app.track.dao

import com.oplus.nearx.track.internal.storage.db.app.track.entity.ITrackEvent

interface TrackEventDao {
    fun insertEvent(data: List<ITrackEvent>): Int
    fun removeEvent(data: List<ITrackEvent>): Int
    fun updateEventCacheStatus(
        ids: List<Long>,
        eventCacheStatus: Int,
        dataType: Int,
        clazz: Class<out ITrackEvent>
    ): Int

    /**
     * The paged read filters on both dataType and eventCacheStatus, while the overload below
     * filters on cache status only.
     */
    fun queryEvent(
        startIndex: Long,
        limit: Int,
        dataType: Int,
        eventCacheStatus: Int,
        clazz: Class<out ITrackEvent>
    ): List<ITrackEvent>?

    fun queryEvent(
        startIndex: Long,
        limit: Int,
        eventCacheStatus: Int,
        clazz: Class<out ITrackEvent>
    ): List<ITrackEvent>?
    fun queryEventCount(dataType: Int, clazz: Class<out ITrackEvent>): Int
}
