/*
 * Stores track events in a local TapDatabase, with one table per concrete event class, and runs
 * every public operation under a single lock. Before inserting, it compares the database file size
 * with the app's configured maximum cache size. When storage is full, makeRoomForEvents deletes up
 * to REMOVE_EVENT_COUNT of the oldest events, TECH before BIZ, and the batch is inserted only if
 * something was removed. Batches are split by concrete class before insertion, so each class lands
 * in its own table. Queries, counts, deletes and cache-status updates build SQL selections on _id,
 * event_cache_status and data_type.
 */
package com.oplus.nearx.track.internal.storage.db.app.track.dao

import android.content.ContentValues
import android.os.SystemClock
import com.heytap.baselib.database.ITapDatabase
import com.heytap.baselib.database.TapDatabase
import com.heytap.baselib.database.param.QueryParam
import com.oplus.nearx.track.TrackApi
import com.oplus.nearx.track.internal.common.DataType
import com.oplus.nearx.track.internal.storage.db.app.track.entity.ITrackEvent
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventAllNet
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventHashAllNet
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventHashWifi
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventRealTime
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventWifi
import com.oplus.nearx.track.internal.utils.getLogger
import java.io.File

class TrackEventDaoImpl(private val appId: Long,
                        private val database: TapDatabase,
                        private val databaseFile: File
) : TrackEventDao {

    /**
     * Guards every database operation of this instance. deleteOldestEvents calls removeEvent,
     * which takes this lock again while insertEvent already holds it; this works because JVM
     * monitors are reentrant.
     */
    private val lock = Any()

    private fun isStorageFull(): Boolean {
        if (databaseFile.exists()) {
            getLogger().debug(TAG, "database size is:" + databaseFile.length() / (1024 * 1024f) + "M")
            // Compares the raw file length in bytes with the max cache size configured for this
            // appId. A database file that does not exist yet counts as not full.
            return databaseFile.length() >= TrackApi.getInstance(appId).getMaxCacheSize()
        }
        return false
    }

    // 按类型分组
    private fun groupEventsByClass(beanList: List<ITrackEvent>): Map<Class<*>, MutableList<ITrackEvent>> {
        // A LinkedHashMap keeps classes in order of first appearance, so groups are later inserted
        // in that order. For example, [Wifi a, AllNet b, Wifi c] gives Wifi->[a,c] and
        // AllNet->[b].
        val beanMap = LinkedHashMap<Class<*>, MutableList<ITrackEvent>>()
        for (trackEvent in beanList) {
            if (beanMap.containsKey(trackEvent.javaClass)) {
                beanMap[trackEvent.javaClass]!!.apply {
                    add(trackEvent)
                }
            } else {
                val insertList = ArrayList<ITrackEvent>()
                insertList.add(trackEvent)
                beanMap[trackEvent.javaClass] = insertList
            }
        }
        return beanMap
    }

    // 删除指定数量的指定类型事件,选择条件由外界传入
    private fun deleteOldestEvents(deleteDataCount: Int, clazz: Class<out ITrackEvent>, selection: String): Int {
        var deletedMetaCount: Int = 0

        try {
                // Selects up to deleteDataCount rows of clazz that match selection, oldest
                // event_time first, then deletes them by _id through removeEvent. Any exception
                // leaves the count at 0, so the caller just moves on to the next table.
                database.query(QueryParam(limit = deleteDataCount.toString(), selection = selection, orderBy = "event_time ASC"), clazz)
                        ?.let {
                            deletedMetaCount = removeEvent(it)
                        }
        } catch (e: Throwable) {
        }

        return deletedMetaCount
    }

    // 分类型挤掉旧数据,type顺序决定挤掉策略
    private fun makeRoomForEvents(data: List<ITrackEvent>): Int {
        var deletedMetaCount: Int = 0

        // Fallback order of tables tried after the incoming batch's own class: hashed Wifi, hashed
        // all-network, Wifi, all-network, then real-time.
        var eventTypes = listOf(TrackEventHashWifi::class.java,
                TrackEventHashAllNet::class.java,
                TrackEventWifi::class.java,
                TrackEventAllNet::class.java,
                TrackEventRealTime::class.java
        )

        val deleteDataCount = REMOVE_EVENT_COUNT

        var start = SystemClock.elapsedRealtime()
        // TECH类型
        var selection = "data_type = ${DataType.TECH.value()}"
        // The table of the batch's first event is tried first for TECH rows. If it yields 40 of
        // 100, the loop asks the next listed table for 60, and so on until 100 are counted or the
        // list ends.
        deletedMetaCount = deleteOldestEvents(deleteDataCount, data[0].javaClass, selection)
        if (deletedMetaCount < deleteDataCount) {
            for (i in eventTypes.indices) {
                //第一条数据已处理过了
                if (eventTypes[i] !== data[0].javaClass) {
                    deletedMetaCount += deleteOldestEvents(deleteDataCount - deletedMetaCount, eventTypes[i], selection)
                }
                if (deletedMetaCount >= deleteDataCount) {
                    break
                }
            }
        }
        getLogger().debug("TrackRecord", "appId=[$appId], deleted [$deletedMetaCount] TECH oldest events. " + "耗时:${SystemClock.elapsedRealtime() - start} ms")


        // BIZ类型
        if (deletedMetaCount < deleteDataCount) {
            start = SystemClock.elapsedRealtime()
            selection = "data_type = ${DataType.BIZ.value()}"
            deletedMetaCount += deleteOldestEvents(deleteDataCount - deletedMetaCount, data[0].javaClass, selection)
            if (deletedMetaCount < deleteDataCount) {
                for (i in eventTypes.indices) {
                    //第一条数据已处理过了
                    if (eventTypes[i] !== data[0].javaClass) {
                        deletedMetaCount += deleteOldestEvents(deleteDataCount - deletedMetaCount, eventTypes[i], selection)
                    }
                    if (deletedMetaCount >= deleteDataCount) {
                        break
                    }
                }
            }
            getLogger().debug("TrackRecord", "appId=[$appId], deleted [$deletedMetaCount] BIZ oldest events. " + "耗时:${SystemClock.elapsedRealtime() - start} ms")

        }

        // The total counts rows picked for removal across both passes. A result of 0 makes
        // insertEvent skip the insert.
        return deletedMetaCount
    }

    private fun insertGroupedEvents(eventList: List<ITrackEvent>): Int {
        // Starts at -1 so that an exception thrown before any group is inserted reports failure.
        var rst = -1
        try {
            val beanMap = groupEventsByClass(eventList)
            rst = 0
            beanMap.values.forEach { list ->
                val array = database.insert(list, ITapDatabase.InsertType.TYPE_INSERT_IGNORE_ON_CONFLICT)
                getLogger().debug(TAG, "appId[$appId] insertTrackMetaBean array=${array?.get(0)}")
                // An id of -1 for a group's first row marks that insert as failed. Any failed group
                // makes the final result a failure.
                if (array == null || array[0] == -1L) rst = -1
            }
            // On success the result is the size of the whole input, not the number of rows
            // actually written; ignored conflicts are not subtracted.
            if (rst == 0) {
                rst = eventList.size
            }
        } catch (e: Throwable) {
            rst = -1
        }
        return rst
    }

    override fun insertEvent(data: List<ITrackEvent>): Int {
        getLogger().info(TAG, "insert ITrackEventList:${data.size}")
        // An empty batch returns -1 without taking the lock or touching the database.
        if (data.isNullOrEmpty()) {
            return -1
        }
        // 插入前判断是否接近磁盘大小上限
        synchronized(lock) {
            var count = -1
            if (isStorageFull()) {
                getLogger().info(TAG, "There is not enough space left on the device to store events, so will delete ${REMOVE_EVENT_COUNT} oldest events")
                // When no old event could be removed, count stays -1 and the batch is not stored.
                if (makeRoomForEvents(data) > 0) {
                    count = insertGroupedEvents(data)
                }
            } else {
                count = insertGroupedEvents(data)
            }
            return count

        }


    }

    override fun queryEvent(startIndex: Long, limit: Int, dataType: Int, eventCacheStatus: Int, clazz: Class<out ITrackEvent>): List<ITrackEvent>? {
        getLogger().debug(TAG, "appId[$appId]  queryTrackMetaBeanList start, clazz=${clazz.simpleName}" + ", eventCacheStatus:$eventCacheStatus" + " , dataType:$dataType")
        synchronized(lock) {
            // With startIndex 50, status 0 and dataType 2, this builds "_id >= 50 AND
            // event_cache_status=0 AND data_type=2". A dataType of -1 leaves out the data_type
            // condition.
            val builder = StringBuilder().apply {
                append("_id >= $startIndex")
                append(" AND ")
                append("event_cache_status=$eventCacheStatus")

                if (dataType != -1) {
                    append(" AND ")
                    append("data_type=$dataType")
                }
            }

            // Rows come back in ascending _id order, at most limit of them.
            val param = QueryParam(selection = builder.toString(), orderBy = "_id ASC", limit = limit.toString())
            return database.query(param, clazz)
        }
    }

    override fun queryEventCount(dataType: Int, clazz: Class<out ITrackEvent>): Int {
        synchronized(lock) {
            // Counts rows in clazz's table with the given data_type, whatever their cache status.
            return database.queryDataCount(clazz,"data_type=${dataType}")
        }
    }

    override fun removeEvent(data: List<ITrackEvent>): Int {

        // Returning early avoids building an empty id list, whose trailing-comma trim below would
        // fail.
        if (data.isEmpty()) {
            getLogger().debug("TrackRecord", "appId=[$appId], delete event data is null or empty.")
            return 0
        }
        synchronized(lock) {
            return try {
                val builder = StringBuilder()
                data.forEach {
                    builder.append(it._id)
                    builder.append(",")
                }
                // Drops the trailing comma, so ids 3 and 7 give "_id in (3,7)".
                val where = builder.substring(0, builder.length - 1)
                // All rows are deleted from the table of the first event's class, so the list is
                // expected to hold a single class.
                database.delete("_id in ($where)", data[0].javaClass)
                // Returns the list size on success, and 0 if the delete throws.
                data.size
            } catch (e: Throwable) {
                0
            }
        }
    }

    override fun updateEventCacheStatus(ids: List<Long>, eventCacheStatus: Int, dataType: Int, clazz: Class<out ITrackEvent>): Int {
        synchronized(lock) {
            return try {
                val builder = StringBuilder()
                ids.forEach {
                    builder.append(it)
                    builder.append(",")
                }
                // An empty ids list makes this substring call throw, and the catch turns that into
                // a result of 0.
                val where = builder.substring(0, builder.length - 1)
                val contentValues = ContentValues()
                contentValues.put("event_cache_status", eventCacheStatus)
                // Only event_cache_status is changed. The result is whatever the database update
                // returns.
                database.update(contentValues, "_id in ($where)", clazz)
            } catch (e: Throwable) {
                0
            }
        }
    }


    /**
     * Delegates with dataType -1, which drops the data_type filter.
     */
    override fun queryEvent(startIndex: Long, limit: Int, eventCacheStatus: Int, clazz: Class<out ITrackEvent>): List<ITrackEvent>? {
        return queryEvent(startIndex, limit, -1, eventCacheStatus, clazz)
    }

    companion object {
        private const val TAG = "Track.TrackEventDaoImpl"
        /**
         * Number of oldest events that makeRoomForEvents tries to delete when storage is full.
         */
        private const val REMOVE_EVENT_COUNT = 100
    }
}
