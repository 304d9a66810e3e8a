/*
 * Wraps a TrackEventDao for one data type and one event class, so upload code can read stored
 * events from a start position and delete the ones it has sent.
 */
package com.oplus.nearx.track.internal.upload.datasource

import com.oplus.nearx.track.internal.storage.db.app.track.dao.TrackEventDao
import com.oplus.nearx.track.internal.storage.db.app.track.entity.ITrackEvent
import com.oplus.nearx.track.internal.utils.TrackEventUtils

class TrackUploadDataSource(
    val dataType: Int,
    val classType: Class<out ITrackEvent>,
    private val trackEventDao: TrackEventDao
) {

    /**
     * Recomputed from classType on every read rather than cached.
     */
    val eventType: Int
        get() = TrackEventUtils.getTrackType(classType)

    fun queryEvents(start: Long): List<ITrackEvent>? {
        return trackEventDao.queryEvent(start, 100, dataType, 0, classType)
    }

    fun removeEvents(dataList: List<ITrackEvent>): Boolean {
        // Reports success only when the DAO's removal count is above zero, so an empty list or no
        // matching rows yields false.
        return trackEventDao.removeEvent(dataList) > 0
    }
}
