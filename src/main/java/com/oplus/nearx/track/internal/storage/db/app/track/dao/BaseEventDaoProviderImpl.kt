/*
 * Implements the event DAO by forwarding each operation to a ContentProvider through
 * ContentResolver.call, so the events are stored by whichever process hosts that provider.
 * Subclasses supply the target Uri through getAuthorityUrl. Each method packs appId and its own
 * arguments into a Bundle, names the provider method by a fixed string, and reads the reply
 * Bundle. Events cross the process boundary as JSON strings that TrackEventUtils builds and
 * parses. Every failure is caught and logged, and the method then returns 0 or null instead of
 * throwing.
 */
package com.oplus.nearx.track.internal.storage.db.app.track.dao

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.oplus.nearx.track.internal.ext.getIntSafe
import com.oplus.nearx.track.internal.ext.getStringListSafe
import com.oplus.nearx.track.internal.storage.db.app.track.entity.ITrackEvent
import com.oplus.nearx.track.internal.utils.TrackEventUtils
import com.oplus.nearx.track.internal.utils.logger

/**
 * @Description 通过 ContentProvider 提供基础的查询、插入和删除能力
 */
abstract class BaseEventDaoProviderImpl(private val appId: Long, private val context: Context) :
    TrackEventDao {

    companion object {
        private const val TAG = "BaseEventDaoProviderImpl"
    }

    /**
     * Gives the provider Uri that every call here targets; it is fetched again on each call.
     */
    abstract fun getAuthorityUrl(): Uri


    /**
     * Serializes each event to JSON and sends the whole list in one call. The result is the
     * "count" the provider reports, or 0 when the reply is null, has no count, or the call throws.
     */
    override fun insertEvent(data: List<ITrackEvent>): Int {
        return try {
            val eventList = arrayListOf<String>()
            data.forEach {
                eventList.add(TrackEventUtils.toJson(it).toString())
            }
            context.contentResolver.call(getAuthorityUrl(), "insertEvent", null, Bundle().apply {
                putLong("appId", appId)
                putStringArrayList("eventList", eventList)
            })
                ?.getIntSafe("count") ?: 0
        } catch (e: Throwable) {
            logger().info(TAG, "insertEvent: error=$e")
            0
        }

    }

    /**
     * The event class is reduced to its net type and upload type ints, so the provider filters by
     * those values together with dataType, startIndex and limit.
     */
    override fun queryEvent(
        startIndex: Long,
        limit: Int,
        dataType: Int,
        clazz: Class<out ITrackEvent>
    ): List<ITrackEvent>? {
        return try {
            val bundle = context.contentResolver.call(getAuthorityUrl(), "queryEvent", null, Bundle().apply {
                putLong("appId", appId)
                putLong("startIndex", startIndex)
                putInt("limit", limit)
                putInt("dataType", dataType)
                putInt("eventNetType", TrackEventUtils.getNetType(clazz))
                putInt("uploadType", TrackEventUtils.getUploadType(clazz))
            })
            val queryData = bundle?.getStringListSafe("queryData")
            // A missing or empty reply gives null, the same value a thrown error gives, so null
            // covers both no rows and a failed call.
            if (queryData.isNullOrEmpty()) {
                return null
            }
            val eventList = arrayListOf<ITrackEvent>()
            queryData.forEach { eventJson ->
                TrackEventUtils.fromJson(eventJson)?.also { eventList.add(it) }
            }
            eventList
        } catch (e: Throwable) {
            logger().info(TAG, "queryEvent: error=$e")
            null
        }

    }


    /**
     * Sends the same filters as queryEvent without the paging values; it returns 0 on a null reply
     * or any error.
     */
    override fun queryEventCount(dataType: Int, clazz: Class<out ITrackEvent>): Int {
        return try {
            context.contentResolver.call(getAuthorityUrl(), "queryEventCount", null, Bundle().apply {
                putLong("appId", appId)
                putInt("dataType", dataType)
                putInt("eventNetType", TrackEventUtils.getNetType(clazz))
                putInt("uploadType", TrackEventUtils.getUploadType(clazz))
            })
                ?.getIntSafe("count") ?: 0
        } catch (e: Throwable) {
            logger().info(TAG, "queryEventCount: error=$e")
            0
        }
    }

    /**
     * Events are sent in their JSON form, as insertEvent sends them; the provider's "count" is
     * returned, or 0 on failure.
     */
    override fun removeEvent(data: List<ITrackEvent>): Int {
        return try {
            val eventList = arrayListOf<String>()
            data.forEach {
                eventList.add(TrackEventUtils.toJson(it).toString())
            }
            context.contentResolver.call(getAuthorityUrl(), "removeEvent", null, Bundle().apply {
                putLong("appId", appId)
                putStringArrayList("eventList", eventList)
            })
                ?.getIntSafe("count") ?: 0
        } catch (e: Throwable) {
            logger().info(TAG, "removeEvent: error=$e")
            0
        }
    }


}
