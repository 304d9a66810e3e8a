/*
 * Records tracking events for one appId, reporting each outcome through a callback. Each event is
 * filtered, stamped with a time, encrypted and inserted into the local database. track queues work
 * on one of two single-thread executors, and the private track then runs eventFilter,
 * eventSaveToDb and eventEncrypt in that order. Subclasses supply getDataType, whose non-null
 * value overrides the bean's data type before storage, and flushAfterUpdateEventCacheStatus. After
 * a successful insert, the flush manager's record counter grows, and for non-tech data with the
 * balance switch on a balance event is queued.
 */
package com.oplus.nearx.track.internal.record

import com.oplus.nearx.track.TrackApi
import com.oplus.nearx.track.TrackFilter
import com.oplus.nearx.track.internal.balance.BalanceEvent
import com.oplus.nearx.track.internal.balance.TrackBalanceManager
import com.oplus.nearx.track.internal.common.DataType
import com.oplus.nearx.track.internal.common.EventNetType
import com.oplus.nearx.track.internal.common.UploadType
import com.oplus.nearx.track.internal.common.content.ContextManager
import com.oplus.nearx.track.internal.common.ntp.NtpHelper
import com.oplus.nearx.track.internal.remoteconfig.IRemoteConfig
import com.oplus.nearx.track.internal.storage.db.app.track.dao.TrackEventDao
import com.oplus.nearx.track.internal.storage.db.app.track.entity.ITrackEvent
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventAllNet
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventHashAllNet
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventHashWifi
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventRealTime
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventWifi
import com.oplus.nearx.track.internal.utils.AESUtils
import com.oplus.nearx.track.internal.utils.TrackEventUtils
import com.oplus.nearx.track.internal.utils.TrackParseUtil
import com.oplus.nearx.track.internal.utils.getLogger
import com.oplus.nearx.track.internal.utils.toTrackProperties
import org.json.JSONObject
import java.util.concurrent.Executors

abstract class BaseRecordManager(
    private val appId: Long,
    private val trackEventDao: TrackEventDao,
    private val remoteConfigManager: IRemoteConfig,
    private val trackBalanceManager: TrackBalanceManager
) {
    /**
     * Normal events share this executor, which runs one task at a time, so they are filtered and
     * stored in submission order.
     */
    private val executorTrack = Executors.newSingleThreadExecutor()
    /**
     * Realtime events get their own thread so they do not wait behind queued normal events.
     */
    private val executorTrackRealTime = Executors.newSingleThreadExecutor()
    abstract fun getDataType(): DataType?
    abstract fun flushAfterUpdateEventCacheStatus()

    fun track(
        eventGroup: String,
        eventId: String,
        properties: JSONObject,
        filter: TrackFilter?,
        callBack: (TrackBean, Int, Boolean, Boolean, Int) -> Unit
    ) {
        val runnable = Runnable {
            // Only an explicit false drops the event here; a null filter or true lets it through,
            // and a dropped event reaches no callback at all.
            if (filter?.onTrackEvent(eventGroup, eventId, properties) == false) return@Runnable
            var eventTime: Long = 0L
            var eventTimeType = 1
            // The bean uses whatever this callback has set by the time getTime returns; if it has
            // not run, time 0 and type 1 remain.
            NtpHelper.getTime { time, timeType ->
                eventTime = time
                eventTimeType = timeType
            }
            val bean =
                TrackBean(eventGroup, eventId, eventTime, properties.toTrackProperties(), eventTimeType)
            track(bean, callBack)
        }
        if (EventRuleService.isRealtimeEvent(appId, eventGroup, eventId)) {
            executorTrackRealTime.execute(runnable)
        } else {
            executorTrack.execute(runnable)
        }
    }

    private fun track(
        trackBean: TrackBean,
        callBack: (TrackBean, Int, Boolean, Boolean, Int) -> Unit
    ) {
        getLogger().i(
            "TrackEvent",
            "appId=[$appId], data=[$trackBean]]"
        )
        //事件过滤
        val eventTrackBean = eventFilter(trackBean)
        // Callback arguments are (bean, count, result, isRealtime, code); a filtered event reports
        // 0, false, false, -100, and the save path below forwards in this same order.
        if (eventTrackBean == null) {
            callBack.invoke(
                trackBean, 0, false, false,
                -100
            )
            return
        }
        //保存事件到数据库
        eventSaveToDb(eventTrackBean) { any, isRealtime, result, code ->
            callBack.invoke(eventTrackBean, any, result, isRealtime, code)
        }
    }

    /**
     * 事件过滤
     */
    private fun eventFilter(trackBean: TrackBean): TrackBean? {
        // A non-null blacklist result means the event passed; sampling then decides, using the
        // original trackBean, and its result is returned as is.
        if (BlackEventRuleService.applyBlackList(trackBean, appId) != null) {
            return EventRuleService.filterBySample(trackBean, appId)
        } else {
            getLogger().i(
                "TrackRecord",
                "appId=[$appId], result=[success:false, msg:\"event is filtered by the blacklist\"], data=[$trackBean]"
            )
            return null
        }
    }

    /**
     * 事件保存数据库
     */
    private fun eventSaveToDb(
        trackBean: TrackBean,
        callBack: (Int, Boolean, Boolean, Int) -> Unit
    ) {
        //修改成正常业务类型
        this.getDataType()?.apply { trackBean.data_type = value() }

        // Read after getDataType has been applied, so dataType reflects the subclass override used
        // by the balance check and the counter.
        val isRealtime: Boolean = trackBean.is_realtime
        val uploadType: Int = trackBean.upload_type
        val dataType: Int = trackBean.data_type

        // If encryption returns null, nothing is inserted and callBack is never invoked, so the
        // caller gets no outcome for that event.
        eventEncrypt(trackBean)?.apply {
            val insertEvent = trackEventDao.insertEvent(mutableListOf(this))
            // insertEvent returns -1 on failure; the caller then sees -1 as the count, with result
            // false and code -200.
            val result = insertEvent != -1
            if (!result) {
                getLogger().i(
                    "TrackRecord",
                    "appId=[$appId], result=[success:false, msg:\"event save database failed\"], data=[$trackBean]"
                )
                callBack.invoke(insertEvent, isRealtime, result, -200)
                // apply is inline, so this return leaves eventSaveToDb, and neither the balance
                // nor the counter is touched.
                return
            }
            // 保存到数据库之后才产生账单核算的创建标志
            val isTech = dataType == DataType.TECH.value()
            // result is already true here; TECH data never produces a balance entry.
            if (result && !isTech) {
                // 更新账单核算
                updateBalanceCreateNum(trackBean)
            }
            // Adds insertEvent's return for this appId, data type and upload type, and the new
            // total goes to the callback with code 200.
            val noFlush = TrackApi.getInstance(appId).getFlushManager().getRecordCounter()
            val currentCount =
                noFlush.addAndGetRecordCount(appId, dataType, uploadType, insertEvent)
            callBack.invoke(currentCount, isRealtime, result, 200)
        }


    }

    /**
     * 对事件加密，生成数据库实体
     */
    private fun eventEncrypt(trackBean: TrackBean): ITrackEvent? {
        // Compared by value(); for hash and default upload types, anything other than
        // NET_TYPE_ALL_NET is stored in a Wifi entity.
        val isAllNet = trackBean.event_net_type.value() == EventNetType.NET_TYPE_ALL_NET.value()
        val uploadType = trackBean.upload_type
        val dataType = trackBean.data_type
        val eventJSON = TrackParseUtil.toJson(trackBean, appId)
        getLogger().d(
            "TrackRecord",
            "appId=[$appId] uploadType[$uploadType], " +
                "track event unencrypted data=[${TrackEventUtils.toLogString(eventJSON)}]"
        )
        // Uses the per-appId secret key from ContextManager; a null result is logged with the
        // plain JSON and returns null.
        val encryptedEventBody = AESUtils.encrypt(
            eventJSON.toString(),
            ContextManager.getContext(appId).getSecretKey()
        ) ?: run {
            getLogger().i(
                "TrackRecord",
                "appId=[$appId], result=[success:false, msg:\"event encrypt failed\"], " +
                    "data=[$eventJSON]"
            )
            return null
        }
        // For example, REALTIME ignores net type, and HASH with ALL_NET gives
        // TrackEventHashAllNet. Any other upload type without ALL_NET gives TrackEventWifi. Every
        // variant copies event_time as createAt and event_cache_status.
        val event = when {
            uploadType == UploadType.REALTIME.value() -> TrackEventRealTime(
                id = 0L,
                event = encryptedEventBody,
                createAt = trackBean.event_time,
                dataType = dataType,
                actual_data_length = 1,
                event_cache_status = trackBean.event_cache_status
            )

            uploadType == UploadType.HASH.value() -> {
                if (isAllNet) {
                    TrackEventHashAllNet(
                        id = 0L,
                        event = encryptedEventBody,
                        createAt = trackBean.event_time,
                        dataType = dataType,
                        actual_data_length = 1,
                        event_cache_status = trackBean.event_cache_status
                    )
                } else {
                    TrackEventHashWifi(
                        id = 0L,
                        event = encryptedEventBody,
                        createAt = trackBean.event_time,
                        dataType = dataType,
                        actual_data_length = 1,
                        event_cache_status = trackBean.event_cache_status
                    )
                }
            }

            else -> {
                if (isAllNet) {
                    TrackEventAllNet(
                        id = 0L,
                        event = encryptedEventBody,
                        createAt = trackBean.event_time,
                        dataType = dataType,
                        actual_data_length = 1,
                        event_cache_status = trackBean.event_cache_status
                    )
                } else {
                    TrackEventWifi(
                        id = 0L,
                        event = encryptedEventBody,
                        createAt = trackBean.event_time,
                        dataType = dataType,
                        actual_data_length = 1,
                        event_cache_status = trackBean.event_cache_status
                    )
                }
            }
        }
        return event
    }

    private fun updateBalanceCreateNum(trackBean: TrackBean) {
        // Only with the remote balance switch on; each stored event adds one balance event
        // carrying its upload type and a single creation time.
        if (remoteConfigManager.getBalanceSwitch()) {
            val event = BalanceEvent.create()
            event.setUploadType(trackBean.upload_type)
            event.setCreateTimeList(mutableListOf(trackBean.event_time))
            trackBalanceManager.addBalanceEvent(event)
        }
    }
}
