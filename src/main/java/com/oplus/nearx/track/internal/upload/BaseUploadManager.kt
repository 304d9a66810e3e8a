/*
 * Decides where and how the tracked events of one appId get uploaded. The entry points first check
 * GlobalConfigHelper.isEnableUploadProcess; when this process may not upload, the request goes
 * through ContentResolver.call to the provider of the uploading process. In the uploading process,
 * flush checks the upload switch, the network and a configured host, then starts one
 * TrackUploadTask per event class, chosen by upload type and net type. Each task reads from
 * trackEventDao through a TrackUploadDataSource. All tasks share trackUploadCallBack, which adds
 * successful uploads to the balance stats, and subclasses supply the provider Uri and the
 * in-process handling.
 */
package com.oplus.nearx.track.internal.upload

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import com.oplus.nearx.track.internal.balance.BalanceEvent
import com.oplus.nearx.track.internal.balance.TrackBalanceManager
import com.oplus.nearx.track.internal.common.EventNetType
import com.oplus.nearx.track.internal.common.UploadType
import com.oplus.nearx.track.internal.common.content.GlobalConfigHelper
import com.oplus.nearx.track.internal.record.TrackBean
import com.oplus.nearx.track.internal.remoteconfig.IRemoteConfig
import com.oplus.nearx.track.internal.storage.db.app.track.dao.TrackEventDao
import com.oplus.nearx.track.internal.storage.db.app.track.entity.ITrackEvent
import com.oplus.nearx.track.internal.storage.db.interfaces.TrackEventContract
import com.oplus.nearx.track.internal.upload.datasource.TrackUploadDataSource
import com.oplus.nearx.track.internal.utils.NetworkUtil
import com.oplus.nearx.track.internal.utils.ProcessUtil
import com.oplus.nearx.track.internal.utils.TrackEventUtils
import com.oplus.nearx.track.internal.utils.logger

abstract class BaseUploadManager(
    private val appId: Long,
    private val trackEventDao: TrackEventDao,
    private val remoteConfigManager: IRemoteConfig,
    private val balanceManager: TrackBalanceManager
) : ITrackUpload {

    /**
     * 发送实时上报的 flush 消息
     */
    abstract fun sendRealtimeFlushMessage(dataType: Int)

    /**
     * 当前进程不允许上传时，通过 ContentProvider 通知上传进程上传指定 appId 下的事件
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun flushRemote(appId: Long) {
        // The reply Bundle is ignored and an exception is only logged, so the caller never learns
        // whether the remote flush ran.
        logger().info(TAG, "appId=[$appId] flushRemote")
        try {
            context.contentResolver.call(getAuthorityUrl(), "flush", null, Bundle().apply {
                putLong("appId", appId)
            })
        } catch (e: Throwable) {
            logger().info(TAG, "appId=[$appId] flushRemote: error=$e")
        }
    }

    /**
     * Forwards a flushChecked request to the uploading process with the same count, upload type
     * and data type; errors are logged and swallowed.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun flushCheckRemote(appId: Long, num: Int, uploadType: Int, dataType: Int) {
        logger().info(
            TAG,
            "appId=[$appId] flushCheckRemote count=$num, uploadType=$uploadType, dataType=$dataType enableUploadProcess=${GlobalConfigHelper.isEnableUploadProcess()}"
        )
        try {
            context.contentResolver.call(getAuthorityUrl(), "flushCheck", null, Bundle().apply {
                putLong("appId", appId)
                putInt("num", num)
                putInt("uploadType", uploadType)
                putInt("dataType", dataType)
            })
        } catch (e: Throwable) {
            logger().info(TAG, "appId=[$appId] dataType=[$dataType] flushCheckRemote: error=$e")
        }
    }

    /**
     * flushWithTrackBean calls this only when this process may upload.
     */
    abstract fun flushWithTrackBeanInCurrentProcess(trackBean: TrackBean)

    /**
     * flushChecked calls this only when this process may upload; otherwise flushCheckRemote
     * receives the same arguments.
     */
    abstract fun flushCheckedInCurrentProcess(count: Int, uploadType: Int, dataType: Int)


    private fun flushWithTrackBeanRemote(appId: Long, trackBean: TrackBean) {
        logger().info(
            TAG,
            "appId=[$appId] flushWithTrackBeanRemote trackBean=$trackBean enableUploadProcess=${GlobalConfigHelper.isEnableUploadProcess()}"
        )
        try {
            // Unlike the other remote calls, this one targets TrackEventContract.getUri() instead
            // of getAuthorityUrl(), and the bean travels as a JSON string.
            context.contentResolver.call(TrackEventContract.getUri(), "flushWithTrackBean", null, Bundle().apply {
                putLong("appId", appId)
                putString("trackBean", TrackBean.toJson(trackBean).toString())
            })
        } catch (e: Throwable) {
            logger().debug(TAG, "appId=[$appId] trackBean=[$trackBean] flushWithTrackBeanRemote: error=$e")
        }
    }

    /**
     * Returns true when this process may upload. Otherwise it calls flushRemote for this appId as
     * a side effect and returns false, so a caller that gets false must not forward the request
     * again.
     */
    fun enableTrackInCurrentProcess(): Boolean {
        if (!GlobalConfigHelper.isEnableUploadProcess()) {
            logger().info(TAG, "appId=[$appId] not allow upload in this process, it will be execute in main process")
            flushRemote(appId)
            return false
        }
        return true
    }

    /**
     * The order of the gates matters. The switch and network come first, then the process check,
     * which may hand the flush to the other process, then the host check. The upload type is
     * dispatched only after all of them pass.
     */
    override fun flush(uploadType: Int, dataType: Int) {
        logger().info(
            TAG,
            "appId=[$appId] dataType=[$dataType] " +
                    "flush isMainProcess=${ProcessUtil.isMainProcess()}, " +
                    "enableUploadProcess =${GlobalConfigHelper.isEnableUploadProcess()}, uploadType=$uploadType"
        )
        if (!isCanUpload()) {
            return
        }
        if (!enableTrackInCurrentProcess()) {
            return
        }
        // Stops only when both the per-dataType host and the global host are blank; one non-blank
        // host is enough to go on. With no host it asks for a config refresh, and this flush is
        // dropped.
        if (TrackUploadHelper.getUploadHost(dataType, remoteConfigManager).isBlank()
            && TrackUploadHelper.getGlobalUploadHost(dataType).isBlank()
        ) {
            //上传地址为空，请求一次配置
            remoteConfigManager.checkUpdate()

            return
        }
        when {
            // REALTIME uploads only the all-network realtime class, whether or not Wi-Fi is
            // connected.
            uploadType == UploadType.REALTIME.value() -> {
                flushRealTimeEvent(dataType)
            }

            uploadType == UploadType.HASH.value() -> {

                // HASH and TIMING first send the realtime flush message and upload the all-network
                // class. They add the Wi-Fi-only class only when Wi-Fi is connected at this
                // moment.
                sendRealtimeFlushMessage(dataType)

                flushHashAllNetEvent(dataType)
                if (NetworkUtil.isWifiConnected(GlobalConfigHelper.getContext()))
                    flushHashWifiEvent(dataType)
            }

            uploadType == UploadType.TIMING.value() -> {
                sendRealtimeFlushMessage(dataType)

                flushTimingAllNetEvent(dataType)
                if (NetworkUtil.isWifiConnected(GlobalConfigHelper.getContext()))
                    flushTimingWifiEvent(dataType)
            }
            else -> {
                // An unknown upload type is only logged, and nothing is uploaded.
                logger().warn(TAG, "uploadType=[$uploadType] is error")

            }

        }
    }

    override fun flushAll() {
    }

    fun asyncFlushAll() {

    }

    /**
     * Routes by process only; the switch, network and host checks that flush performs are not done
     * here.
     */
    override fun flushChecked(count: Int, uploadType: Int, dataType: Int) {
        logger().info(
            TAG,
            "appId=[$appId] flushChecked count=$count, uploadType=$uploadType, dataType=$dataType, enableUploadProcess=${GlobalConfigHelper.isEnableUploadProcess()}"
        )
        if (GlobalConfigHelper.isEnableUploadProcess()) {
            flushCheckedInCurrentProcess(count, uploadType, dataType)
        } else {
            flushCheckRemote(appId, count, uploadType, dataType)
        }
    }

    /**
     * There is no upload-process check here, only the switch and network gate. The task gets both
     * hosts as they are, even if they are blank.
     */
    override fun uploadWithTrackBean(trackBean: TrackBean) {
        logger().info(
            TAG,
            "appId=[$appId] trackBean=[$trackBean] uploadWithTrackBean isMainProcess=${ProcessUtil.isMainProcess()}, " +
                    "enableUploadProcess =${GlobalConfigHelper.isEnableUploadProcess()}"
        )
        if (!isCanUpload()) {
            return
        }

        val dataType = trackBean.data_type
        TrackUploadWithTrackBeanTask(
            appId,
            TrackUploadHelper.getUploadHost(dataType, remoteConfigManager),
            TrackUploadHelper.getGlobalUploadHost(dataType),
            trackBean,
            remoteConfigManager
        ).execute()
    }

    /**
     * Handles the bean here when this process may upload; otherwise sends it to the uploading
     * process through flushWithTrackBeanRemote.
     */
    override fun flushWithTrackBean(trackBean: TrackBean) {
        if (GlobalConfigHelper.isEnableUploadProcess()) {
            flushWithTrackBeanInCurrentProcess(trackBean)
        } else {
            flushWithTrackBeanRemote(appId, trackBean)
        }
    }

    /**
     * True only when the global upload switch is on and a network is available; a false result is
     * logged under its own tag.
     */
    fun isCanUpload(): Boolean {
        val result = GlobalConfigHelper.isUploadSwitchOn()
                && NetworkUtil.isNetworkAvailable(GlobalConfigHelper.getContext())
        if (!result) {
            logger().info("UploadTaskStart", "appId=[$appId], flush isCanUpload:$result")
        }
        return result
    }

    /**
     * Uploads the timing and hash all-network classes every time, and both Wi-Fi-only classes only
     * when Wi-Fi is connected. Realtime events are not uploaded here; only the realtime flush
     * message is sent. Unlike flush, it checks neither isCanUpload nor the process.
     */
    protected fun flushAll(dataType: Int) {
        if (TrackUploadHelper.getUploadHost(dataType, remoteConfigManager).isBlank()
            && TrackUploadHelper.getGlobalUploadHost(dataType).isBlank()
        ) {
            remoteConfigManager.checkUpdate()
            return
        }

        sendRealtimeFlushMessage(dataType)
        flushTimingAllNetEvent(dataType)
        flushHashAllNetEvent(dataType)
        if (NetworkUtil.isWifiConnected(GlobalConfigHelper.getContext())) {
            flushTimingWifiEvent(dataType)
            flushHashWifiEvent(dataType)
        }
    }


    /**
     * 刷新定时触发的所有网络下的事件
     */
    private fun flushTimingAllNetEvent(dataType: Int) {
        // Each flush helper builds a new TrackUploadTask for one event class and looks up both
        // hosts again when it is called.
        val timingClazzAll =
            TrackEventUtils.getEventClass(EventNetType.NET_TYPE_ALL_NET.value(), UploadType.TIMING.value())
        TrackUploadTask(
            appId,
            TrackUploadHelper.getUploadHost(dataType, remoteConfigManager),
            TrackUploadHelper.getGlobalUploadHost(dataType),
            TrackUploadDataSource(dataType, timingClazzAll, trackEventDao),
            trackUploadCallBack
        ).execute()
    }

    /**
     * Hash-uploaded events that may be sent on any network.
     */
    private fun flushHashAllNetEvent(dataType: Int) {
        val hashClazzAll =
            TrackEventUtils.getEventClass(EventNetType.NET_TYPE_ALL_NET.value(), UploadType.HASH.value())
        TrackUploadTask(
            appId, TrackUploadHelper.getUploadHost(dataType, remoteConfigManager),
            TrackUploadHelper.getGlobalUploadHost(dataType),
            TrackUploadDataSource(dataType, hashClazzAll, trackEventDao),
            trackUploadCallBack
        ).execute()
    }

    /**
     * 刷新仅仅WIFI网络下的数据
     */
    private fun flushTimingWifiEvent(dataType: Int) {
        // Timing events restricted to Wi-Fi; the caller checks Wi-Fi before calling this.
        val timingClazzWifi =
            TrackEventUtils.getEventClass(EventNetType.NET_TYPE_WIFI.value(), UploadType.TIMING.value())
        TrackUploadTask(
            appId, TrackUploadHelper.getUploadHost(dataType, remoteConfigManager),
            TrackUploadHelper.getGlobalUploadHost(dataType),
            TrackUploadDataSource(dataType, timingClazzWifi, trackEventDao),
            trackUploadCallBack
        ).execute()
    }

    /**
     * Hash events restricted to Wi-Fi; the caller checks Wi-Fi before calling this.
     */
    private fun flushHashWifiEvent(dataType: Int) {
        val hashClazzWifi = TrackEventUtils.getEventClass(EventNetType.NET_TYPE_WIFI.value(), UploadType.HASH.value())
        TrackUploadTask(
            appId, TrackUploadHelper.getUploadHost(dataType, remoteConfigManager),
            TrackUploadHelper.getGlobalUploadHost(dataType),
            TrackUploadDataSource(dataType, hashClazzWifi, trackEventDao),
            trackUploadCallBack
        ).execute()
    }

    /**
     * 刷新实时上报的数据
     */
    private fun flushRealTimeEvent(dataType: Int) {
        // Realtime events use the all-network class only.
        val realTimeClazz =
            TrackEventUtils.getEventClass(EventNetType.NET_TYPE_ALL_NET.value(), UploadType.REALTIME.value())
        TrackUploadTask(
            appId, TrackUploadHelper.getUploadHost(dataType, remoteConfigManager),
            TrackUploadHelper.getGlobalUploadHost(dataType),
            TrackUploadDataSource(dataType, realTimeClazz, trackEventDao),
            trackUploadCallBack
        ).execute()
    }

    abstract fun getAuthorityUrl(): Uri

    /**
     * Taken from GlobalConfigHelper when the object is built; the remote calls use it to reach the
     * ContentResolver.
     */
    val context: Context = GlobalConfigHelper.getContext()


    /**
     * One callback shared by every TrackUploadTask started here. Failed uploads are ignored, so
     * only events that were sent reach the balance stats.
     */
    private val trackUploadCallBack = object : OnTrackUploadCallBack {
        override fun onTrackUpload(
            dataIndex: Long,
            eventList: MutableList<out ITrackEvent>,
            uploadType: Int,
            isUploadSuccess: Boolean
        ) {
            if (isUploadSuccess) {
                //只有事件上传成功才统计
                updateBalanceUploadNum(eventList, uploadType)
            }
        }
    }

    /**
     * 把上传成功的事件时间记录到平衡统计中
     */
    fun updateBalanceUploadNum(dataList: MutableList<out ITrackEvent>, uploadType: Int) {
        // Nothing is recorded when the remote balance switch is off. Otherwise one BalanceEvent
        // carries the eventTime of each uploaded event: three events from one batch give one
        // BalanceEvent with three times.
        val canBalance = remoteConfigManager.getBalanceSwitch()
        if (canBalance) {
            val balanceEvent = BalanceEvent.obtain()
            balanceEvent.uploadType = uploadType
            val times = arrayListOf<Long>()
            dataList.forEach {
                times.add(it.eventTime)
            }
            balanceEvent.eventTimes = times
            balanceManager.addEvent(balanceEvent)
        }
    }

    companion object {
        private const val TAG = "BaseUploadManager"
    }
}
