/*
 * Sends one tracked event, wrapped as a one-element JSON array, to the upload host and then to the
 * backup host. It answers true at the first success and false when neither host succeeds.
 */
package com.oplus.nearx.track.internal.upload

import com.oplus.nearx.track.internal.record.TrackBean
import com.oplus.nearx.track.internal.remoteconfig.IRemoteConfig
import com.oplus.nearx.track.internal.upload.request.TrackUploadRequest
import com.oplus.nearx.track.internal.utils.getLogger
import org.json.JSONArray

/** Uploads one event as it is tracked (a real-time event), to the app's upload host or else the backup host. */
internal class TrackUploadWithTrackBeanTask(
    private val appId: Long,
    private val uploadHost: String,
    private val backupHost: String,
    private val trackBean: TrackBean,
    private val remoteConfigManager: IRemoteConfig
) {
    fun startUpload(): Boolean {
        val content = JSONArray().put(TrackBean.toJsonObject(trackBean)).toString()
        for (host in listOf(uploadHost, backupHost)) {
            // A blank host is skipped; when both hosts are equal and the first fails, the same
            // host is tried again.
            if (host.isBlank()) continue
            val response = TrackUploadRequest(appId).upload(host, content)
            getLogger().debug("TrackUploadWithTrackBeanTask", "appId=[$appId] host=[$host] code=${response.code}")
            if (response.isSuccess) return true
        }
        // Only when both hosts are blank is the remote config asked to check for updates; a failed
        // send does not ask.
        if (uploadHost.isBlank() && backupHost.isBlank()) remoteConfigManager.checkUpdate()
        return false
    }

    fun execute(): Boolean = startUpload()
}
