/*
 * Implements the same event DAO contract by forwarding each operation to a content provider
 * through ContentResolver.call, with the operation name as the method string. Arguments travel in
 * a Bundle. Events are sent as JSON strings, and the event class is reduced to eventNetType and
 * uploadType integers. Replies are read from the count or queryData keys. Any exception is logged
 * at debug level and turned into 0 or null, so a caller cannot tell a failed call from an empty
 * result.
 */
package com.oplus.nearx.track.internal.storage.db.app.track.dao

import android.content.Context
import android.os.Bundle
import com.oplus.nearx.track.internal.ext.safeGetInt
import com.oplus.nearx.track.internal.ext.safeGetStringArrayList
import com.oplus.nearx.track.internal.storage.db.app.track.entity.ITrackEvent
import com.oplus.nearx.track.internal.storage.db.interfaces.TrackEventContract
import com.oplus.nearx.track.internal.utils.TrackEventUtils
import com.oplus.nearx.track.internal.utils.getLogger

class TrackEventDaoProviderImpl(private val appId: Long,
                                private val context: Context
) : TrackEventDao {


    override fun insertEvent(data: List<ITrackEvent>): Int {
        try {
            val jsonList = ArrayList<String>()
            data.forEach {
                // Each event is serialized to its JSON form, and the provider receives only these
                // strings.
                jsonList.add(TrackEventUtils.toJsonObject(it).toString())
            }
            // The appId goes along with the list. A null reply counts as 0 inserted.
            val result = context.contentResolver.call(TrackEventContract.getUri(), "insertEvent", null, Bundle().apply {
                putLong("appId", appId)
                putStringArrayList("eventList", jsonList)
            })
            return result?.safeGetInt("count") ?: 0
        } catch (e: Throwable) {
            getLogger().debug("TrackEventDaoProviderImpl", "insertEvent: error=$e")
        }
        return 0
    }

    override fun queryEvent(startIndex: Long, limit: Int, dataType: Int, eventCacheStatus: Int, clazz: Class<out ITrackEvent>): List<ITrackEvent>? {
        try {
            val result = context.contentResolver.call(TrackEventContract.getUri(), "queryEvent", null, Bundle().apply {
                putLong("appId", appId)
                putLong("startIndex", startIndex)
                putInt("limit", limit)
                putInt("dataType", dataType)
                // The class is passed as the eventNetType and uploadType codes derived from it.
                putInt("eventNetType", TrackEventUtils.getEventNetType(clazz))
                putInt("uploadType", TrackEventUtils.getUploadType(clazz))
                putInt("eventCacheStatus", eventCacheStatus)
            })
                    ?: return null
            val queryData = result.safeGetStringArrayList("queryData")
            if (queryData != null && queryData.isNotEmpty()) {
                val list = ArrayList<ITrackEvent>()
                queryData.forEach {
                    // Entries for which parseEvent returns null are skipped, so the list can be
                    // shorter than queryData, or even empty.
                    TrackEventUtils.parseEvent(it)?.let {
                        list.add(it)
                    }
                }
                return list
            }
        } catch (e: Throwable) {
            getLogger().debug("TrackEventDaoProviderImpl", "queryEvent: error=$e")
        }
        // Null is also returned for a missing or empty queryData and for any exception.
        return null
    }

    override fun queryEventCount(dataType: Int, clazz: Class<out ITrackEvent>): Int {
        try {
            val result = context.contentResolver.call(TrackEventContract.getUri(), "queryEventCount", null, Bundle().apply {
                putLong("appId", appId)
                putInt("dataType", dataType)
                putInt("eventNetType", TrackEventUtils.getEventNetType(clazz))
                putInt("uploadType", TrackEventUtils.getUploadType(clazz))
            })
            return result?.safeGetInt("count") ?: 0
        } catch (e: Throwable) {
            getLogger().debug("TrackEventDaoProviderImpl", "queryEventCount: error=$e")
        }
        return 0
    }

    override fun removeEvent(data: List<ITrackEvent>): Int {
        try {

            val jsonList = ArrayList<String>()
            data.forEach {
                // Removal sends whole events as JSON, not just their ids.
                jsonList.add(TrackEventUtils.toJsonObject(it).toString())
            }
            val result = context.contentResolver.call(TrackEventContract.getUri(), "removeEvent", null, Bundle().apply {
                putLong("appId", appId)
                putStringArrayList("eventList", jsonList)
            })
            return result?.safeGetInt("count") ?: 0
        } catch (e: Throwable) {
            getLogger().debug("TrackEventDaoProviderImpl", "removeEvent: error=$e")
        }
        return 0
    }

    override fun updateEventCacheStatus(ids: List<Long>, eventCacheStatus: Int, dataType: Int, clazz: Class<out ITrackEvent>): Int {
        try {
            val result = context.contentResolver.call(TrackEventContract.getUri(), "updateEventCacheStatus", null, Bundle().apply {
                // Ids are sent as a long array under the _id key, together with the status,
                // dataType and class codes. No appId is put in this bundle.
                putLongArray("_id", ids.toLongArray())
                putInt("dataType", dataType)
                putInt("eventCacheStatus", eventCacheStatus)
                putInt("eventNetType", TrackEventUtils.getEventNetType(clazz))
                putInt("uploadType", TrackEventUtils.getUploadType(clazz))
            })
            return result?.safeGetInt("count") ?: 0
        } catch (e: Throwable) {
            getLogger().debug("TrackEventDaoProviderImpl", "updateEventCacheStatus: error=$e")
        }
        return 0
    }

    override fun queryEvent(startIndex: Long, limit: Int, eventCacheStatus: Int, clazz: Class<out ITrackEvent>): List<ITrackEvent>? {
        // Delegates with dataType -1, which is forwarded to the provider unchanged.
        return queryEvent(startIndex, limit, -1, eventCacheStatus, clazz)
    }

    companion object
}
