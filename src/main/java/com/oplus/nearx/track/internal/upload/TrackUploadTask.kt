/*
 * Uploads one queue of an app id in a loop. Each pass reads a batch from the data source, joins
 * the event bodies into one JSON array and tries the hosts in order. It then tells the optional
 * callback the outcome and removes the batch only after a success. Before the loop starts, the
 * queue's record count in the app id's flush manager is reset.
 */
package com.oplus.nearx.track.internal.upload

import com.oplus.nearx.track.TrackApi
import com.oplus.nearx.track.internal.common.EventNetType
import com.oplus.nearx.track.internal.remoteconfig.IRemoteConfig
import com.oplus.nearx.track.internal.storage.db.app.track.dao.TrackEventDao
import com.oplus.nearx.track.internal.upload.datasource.TrackUploadDataSource
import com.oplus.nearx.track.internal.upload.net.model.TrackResponse
import com.oplus.nearx.track.internal.upload.request.DebugModeUploadRequest
import com.oplus.nearx.track.internal.upload.request.TrackUploadRequest
import com.oplus.nearx.track.internal.utils.TrackEventUtils
import com.oplus.nearx.track.internal.utils.getLogger
import org.json.JSONArray

/**
 * Uploads the recorded events of one queue (a data source: data type, upload type and net type), batch by batch, to
 * the upload host (the backup host when that fails); each batch is removed once the server took it, and the callback
 * hears of each batch.
 */
internal class TrackUploadTask(
    private val appId: Long,
    private val uploadHost: String,
    private val backupHost: String,
    private val dataSource: TrackUploadDataSource,
    private val callBack: OnTrackUploadCallBack?,
    private val remoteConfigManager: IRemoteConfig? = null
) {
    /**
     * Takes the data type's host from the remote config as the upload host and the data type's
     * global host as the backup, and leaves out the callback.
     */
    constructor(
        appId: Long,
        uploadType: Int,
        dataType: Int,
        netType: EventNetType,
        trackEventDao: TrackEventDao,
        remoteConfigManager: IRemoteConfig
    ) : this(
        appId,
        TrackUploadHelper.getUploadHost(dataType, remoteConfigManager),
        TrackUploadHelper.getGlobalUploadHost(dataType),
        TrackUploadDataSource(dataType, TrackEventUtils.getEventClass(netType.value(), uploadType), trackEventDao),
        null,
        remoteConfigManager
    )

    /**
     * A missing static config counts as not debug, so the normal upload request is used.
     */
    private fun send(host: String, content: String): TrackResponse =
        if (TrackApi.staticConfig?.debugMode == true) {
            DebugModeUploadRequest(appId).upload(host, content)
        } else {
            TrackUploadRequest(appId).upload(host, content)
        }

    fun execute() {
        // Blank hosts are dropped and equal ones are merged, so the same host is never tried twice
        // in one pass.
        val hosts = listOf(uploadHost, backupHost).filter { it.isNotBlank() }.distinct()
        // With no host left, nothing is reset or read; the remote config is only asked to check
        // for updates.
        if (hosts.isEmpty()) {
            remoteConfigManager?.checkUpdate()
            return
        }
        val uploadType = TrackEventUtils.getUploadType(dataSource.classType)
        // The queue is being uploaded: its record count starts again.
        TrackApi.getInstance(appId).getFlushManager().getRecordCounter()
            .resetRecordCount(appId, dataSource.dataType, uploadType)
        while (true) {
            val events = dataSource.queryEvents(0L)
            if (events.isNullOrEmpty()) return
            val content = JSONArray().apply { events.forEach { put(it.event) } }.toString()
            // any stops at the first successful response, so the backup host is tried only after
            // the upload host fails.
            val success = hosts.any { send(it, content).isSuccess }
            getLogger().debug(TAG, "appId=[$appId] uploadType=[$uploadType] ${events.size} events, success=$success")
            callBack?.onTrackUpload(events.last()._id, events.toMutableList(), uploadType, success)
            // Stopping on a failed send or a failed removal leaves the rows for a later run.
            // Without the removal check, the loop would read and resend a batch that was never
            // removed.
            if (!success || !dataSource.removeEvents(events)) return
        }
    }

    companion object {
        private const val TAG = "TrackUploadTask"
    }
}
