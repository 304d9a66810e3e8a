/*
 * Runs the upload side of event tracking for one appId, either in this process or by forwarding
 * each request to the upload process through content-provider calls.
 * GlobalConfigHelper.getEnableUploadProcess() decides which path is taken. On the local path,
 * flush, flushAll and flushCache build a TrackUploadTask for each pair of upload type and network
 * type, reading from trackEventDao. flushChecked and flushWithTrackBean hand event counts and
 * single beans to Worker or RealtimeWorker, which either send at once or schedule a later send.
 * Both workers receive this manager when they are created.
 */
package com.oplus.nearx.track.internal.upload

import android.os.Bundle
import com.oplus.nearx.track.internal.common.DataType
import com.oplus.nearx.track.internal.common.EventNetType
import com.oplus.nearx.track.internal.common.UploadType
import com.oplus.nearx.track.internal.common.content.GlobalConfigHelper
import com.oplus.nearx.track.internal.record.TrackBean
import com.oplus.nearx.track.internal.remoteconfig.IRemoteConfig
import com.oplus.nearx.track.internal.storage.db.app.track.dao.TrackEventDao
import com.oplus.nearx.track.internal.storage.db.interfaces.TrackEventContract
import com.oplus.nearx.track.internal.upload.worker.RealtimeWorker
import com.oplus.nearx.track.internal.upload.worker.Worker
import com.oplus.nearx.track.internal.utils.NetworkUtil
import com.oplus.nearx.track.internal.utils.ProcessUtil
import com.oplus.nearx.track.internal.utils.getLogger

/**
 * @Description : TrackUploadManager
 * 统计埋点上传管理类，针对各种上传策略，进行轨迹聚合上传
 */
internal class TrackUploadManager(
        private val appId: Long,
        private val trackEventDao: TrackEventDao,
        private val remoteConfigManager: IRemoteConfig
) :
        ITrackUpload {

    /**
     * Receives this manager, so it holds a reference back to it. Non-realtime checks and beans
     * from flushChecked and flushWithTrackBean are routed here.
     */
    private val worker = Worker(appId, this@TrackUploadManager)
    /**
     * Handles realtime beans. Its flushCachedEvents is called before every strategy flush so that
     * events cached under other strategies go out first.
     */
    private val realtimeWorker = RealtimeWorker(appId, this@TrackUploadManager)
    /**
     * Captured once at construction and used only for the contentResolver calls. The network and
     * Wi-Fi checks fetch the context again each time.
     */
    private val context = GlobalConfigHelper.getContext()

    /**
     * Has a side effect: when this process may not upload, it first asks the upload process to
     * flush this appId, then returns false so the caller stops.
     */
    private fun canUploadInProcess(): Boolean {
        return if (!GlobalConfigHelper.getEnableUploadProcess()) {
            getLogger().debug(TAG, "appId=[$appId] not allow upload in this process, it will be execute in main process")
            flushRemote(appId)
            false
        } else {
            true
        }
    }

    /**
     * 处理批量传输
     */
    override fun flush(
            uploadType: Int,
            dataType: Int
    ) {
        getLogger().debug(TAG, "appId=[$appId] dataType=[$dataType] flush isMainProcess=${ProcessUtil.isMainProcess()}, enableUploadProcess =${GlobalConfigHelper.getEnableUploadProcess()}, uploadType=$uploadType")

        // The network and permission check runs before the process check, so a remote flush is
        // requested only when upload is currently possible.
        if (!canUploadNow()) {
            return
        }
        if (!canUploadInProcess()) {
            return
        }

        when {
            uploadType == UploadType.REALTIME.value() -> {
                flushRealtime(dataType)
            }
            // Uploads over any network first, then adds a Wi-Fi-only pass for the same strategy
            // only while Wi-Fi is connected.
            uploadType == UploadType.HASH.value() -> {
                realtimeWorker.flushCachedEvents(dataType)//将之前因为其他策略缓存的轨迹数据，立即上传
                flushHashAllNet(dataType)
                if (NetworkUtil.isWifiConnected(GlobalConfigHelper.getContext())) {
                    flushHashWifi(dataType)
                }
            }
            uploadType == UploadType.TIMING.value() -> {
                realtimeWorker.flushCachedEvents(dataType)//将之前因为其他策略缓存的轨迹数据，立即上传
                flushTimingAllNet(dataType)
                if (NetworkUtil.isWifiConnected(GlobalConfigHelper.getContext())) {
                    flushTimingWifi(dataType)
                }
            }
            else -> {
                getLogger().warn(TAG, "uploadType=[$uploadType] is error")
            }
        }
    }

    /**
     * 处理所有的轨迹缓存列表
     */
    override fun flushAll() {
        // Flushes every strategy for both data types, guarded the same way as flush.
        getLogger().debug(TAG, "appId=[$appId] flushAll isMainProcess=${ProcessUtil.isMainProcess()}, enableUploadProcess =${GlobalConfigHelper.getEnableUploadProcess()}")

        if (!canUploadNow()) {
            return
        }
        if (!canUploadInProcess()) {
            return
        }

        // Data types are handled in order, BIZ then TECH.
        uploadAllTypes(DataType.BIZ.value())
        uploadAllTypes(DataType.TECH.value())
    }


    /**
     * 处理实时缓存列表
     */
    override fun flushCache() {
        // Runs only the realtime tasks over any network. The workers' caches are left alone here.
        getLogger().debug(TAG, "appId=[$appId] flushCache isMainProcess=${ProcessUtil.isMainProcess()}, enableUploadProcess =${GlobalConfigHelper.getEnableUploadProcess()}")

        if (!canUploadNow()) {
            return
        }
        if (!canUploadInProcess()) {
            return
        }

        flushRealtime(DataType.BIZ.value())
        flushRealtime(DataType.TECH.value())
    }

    /**
     * 检查数量并且上传
     */
    override fun flushChecked(
            count: Int,
            uploadType: Int,
            dataType: Int
    ) {
        // No upload-allowed or network check is made here, so scheduling still happens while
        // offline.
        getLogger().debug(TAG, "appId=[$appId] flushChecked count=$count, uploadType=$uploadType, dataType=$dataType, enableUploadProcess=${GlobalConfigHelper.getEnableUploadProcess()}")

        if (GlobalConfigHelper.getEnableUploadProcess()) {
            when {
                uploadType == UploadType.REALTIME.value() -> {
                    realtimeWorker.flushCachedEvents(dataType)
                }
                uploadType == UploadType.HASH.value() -> {
                    // Compares against the remote threshold. For example, with a threshold of 50,
                    // a count of 50 sends now, while a count of 49 schedules a send after the hash
                    // interval time.
                    if (count >= remoteConfigManager.getHashUploadIntervalCount()) {
                        worker.sendHashUpload(dataType)
                    } else {
                        worker.scheduleHashUpload(remoteConfigManager.getHashUploadIntervalTime(), dataType)
                    }
                }
                else -> {
                    if (count >= remoteConfigManager.getUploadIntervalCount()) {
                        worker.sendTimingUpload(dataType)
                    } else {
                        worker.scheduleTimingUpload(remoteConfigManager.getUploadIntervalTime(), dataType)
                    }
                }
            }
        } else {
            // Forwards the same four values to the upload process under the keys appId, num,
            // uploadType and dataType.
            flushCheckRemote(appId, count, uploadType, dataType)
        }
    }

    /**
     * 处理轨迹汇聚
     */
    override fun flushWithTrackBean(trackBean: TrackBean) {
        // Neither the network nor the upload-allowed state is checked. Realtime beans go to
        // realtimeWorker and every other upload type goes to worker.
        if (GlobalConfigHelper.getEnableUploadProcess()) {
            if (trackBean.upload_type == UploadType.REALTIME.value()) {
                realtimeWorker.sendRealtimeTrackBean(trackBean)
            } else {
                worker.sendTrackBean(trackBean)
            }
        } else {
            flushWithTrackBeanRemote(appId, trackBean)
        }
    }

    // Asks the upload process to flush through the content provider
    fun flushRemote(appId: Long) {
        getLogger().debug(TAG, "appId=[$appId] flushRemote")
        // Any failure of the provider call is caught and only logged, and the call's result is
        // ignored, so callers cannot tell whether the flush was accepted.
        runCatching {
            context.contentResolver.call(
                    TrackEventContract.getUri(),
                    "flush",
                    null,
                    Bundle().apply {
                        putLong("appId", appId)
                    }
            )
        }.onFailure { getLogger().debug(TAG, "appId=[$appId] flushRemote: error=$it") }
    }

    /**
     * Public, so callers outside this class can also forward a count check to the upload process.
     */
    fun flushCheckRemote(
            appId: Long,
            num: Int,
            uploadType: Int,
            dataType: Int
    ) {
        getLogger().debug(TAG, "appId=[$appId] flushCheckRemote count=$num, uploadType=$uploadType, dataType=$dataType enableUploadProcess=${GlobalConfigHelper.getEnableUploadProcess()}")

        runCatching {
            context.contentResolver.call(
                    TrackEventContract.getUri(),
                    "flushCheck",
                    null,
                    Bundle().apply {
                        putLong("appId", appId)
                        putInt("num", num)
                        putInt("uploadType", uploadType)
                        putInt("dataType", dataType)
                    }
            )
        }.onFailure { getLogger().debug(TAG, "appId=[$appId] dataType=[$dataType] flushCheckRemote: error=$it") }
    }

    private fun flushWithTrackBeanRemote(
            appId: Long,
            trackBean: TrackBean
    ) {
        getLogger().debug(TAG, "appId=[$appId] flushWithTrackBeanRemote trackBean=$trackBean enableUploadProcess=${GlobalConfigHelper.getEnableUploadProcess()}")

        runCatching {
            context.contentResolver.call(
                    TrackEventContract.getUri(),
                    "flushWithTrackBean",
                    null,
                    Bundle().apply {
                        putLong("appId", appId)
                        // The bean crosses the process boundary as a JSON string, so the receiving
                        // side must parse it back with the same TrackBean format.
                        putString("trackBean", TrackBean.toJsonObject(trackBean).toString())
                    }
            )
        }.onFailure { getLogger().error(TAG, "appId=[$appId] trackBean=[$trackBean] flushWithTrackBeanRemote: error=$it") }
    }

    override fun uploadWithTrackBean(trackBean: TrackBean) {

        getLogger().debug(TAG, "appId=[$appId] trackBean=[$trackBean] uploadWithTrackBean isMainProcess=${ProcessUtil.isMainProcess()}, enableUploadProcess =${GlobalConfigHelper.getEnableUploadProcess()}")

        // Only the network and upload-allowed check applies. Unlike the flush methods, the
        // enable-upload-process flag is not consulted, so the upload runs in whichever process
        // calls this.
        if (!canUploadNow()) {
            return
        }

        val dataType = trackBean.data_type
        // Both hosts depend on the bean's data_type; a value other than BIZ or TECH passes empty
        // strings as both hosts.
        TrackUploadWithTrackBeanTask(
                appId,
                TrackUploadHelper.getUploadHost(dataType, remoteConfigManager),
                TrackUploadHelper.getGlobalUploadHost(dataType),
                trackBean,
                remoteConfigManager
        ).startUpload()
    }

    /**
     * Unlike flush, which runs a single strategy, this runs timing before hash. The Wi-Fi passes
     * for both strategies follow only when Wi-Fi is connected.
     */
    private fun uploadAllTypes(dataType: Int) {
        realtimeWorker.flushCachedEvents(dataType)//将之前因为其他策略缓存的轨迹数据，立即上传
        flushTimingAllNet(dataType)//文件定时上传策略
        flushHashAllNet(dataType)
        if (NetworkUtil.isWifiConnected(GlobalConfigHelper.getContext())) {
            flushTimingWifi(dataType)
            flushHashWifi(dataType)
        }

    }

    private fun canUploadNow(): Boolean {
        // Both conditions must hold: the global upload permission and any network connection. If
        // either is false, uploading is skipped and the reason is logged.
        val isCanUpload = (GlobalConfigHelper.isUploadAllowed() && NetworkUtil.isNetworkConnected(GlobalConfigHelper.getContext()))
        if (!isCanUpload) {
            getLogger().debug("UploadTaskStart", "appId=[$appId], flush isCanUpload:$isCanUpload")
        }
        return isCanUpload

    }

    /**
     * Each helper below creates a fresh TrackUploadTask for one combination of upload type and
     * network type and runs it immediately.
     */
    private fun flushHashWifi(dataType: Int) {
        TrackUploadTask(
                appId,
                UploadType.HASH.value(),
                dataType,
                EventNetType.NET_TYPE_WIFI,
                trackEventDao,
                remoteConfigManager
        ).execute()
    }

    private fun flushHashAllNet(dataType: Int) {
        TrackUploadTask(
                appId,
                UploadType.HASH.value(),
                dataType,
                EventNetType.NET_TYPE_ALL_NET,
                trackEventDao,
                remoteConfigManager
        ).execute()
    }

    /**
     * Realtime uploads use only the all-network type. No Wi-Fi-only realtime task exists.
     */
    private fun flushRealtime(dataType: Int) {
        TrackUploadTask(
                appId,
                UploadType.REALTIME.value(),
                dataType,
                EventNetType.NET_TYPE_ALL_NET,
                trackEventDao,
                remoteConfigManager
        ).execute()
    }

    private fun flushTimingWifi(dataType: Int) {
        TrackUploadTask(
                appId,
                UploadType.TIMING.value(),
                dataType,
                EventNetType.NET_TYPE_WIFI,
                trackEventDao,
                remoteConfigManager
        ).execute()
    }

    private fun flushTimingAllNet(dataType: Int) {
        TrackUploadTask(
                appId,
                UploadType.TIMING.value(),
                dataType,
                EventNetType.NET_TYPE_ALL_NET,
                trackEventDao,
                remoteConfigManager
        ).execute()
    }

    /**
     * Delegates straight to worker, without the upload or process checks the flush methods apply.
     */
    override fun notifyFlushUpload() {
        worker.requestFlushAll()
    }

    /**
     * Exposes the worker instances created by this manager, so callers share the same state rather
     * than getting new copies.
     */
    fun getRealtimeWorker(): RealtimeWorker {
        return realtimeWorker
    }

    fun getWorker(): Worker {
        return worker
    }

    companion object {
        private const val TAG = "TrackUploadManager"
    }
}
