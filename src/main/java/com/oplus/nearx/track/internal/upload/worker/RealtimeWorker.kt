package com.oplus.nearx.track.internal.upload.worker

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import com.oplus.nearx.track.internal.common.UploadType
import com.oplus.nearx.track.internal.record.TrackBean
import com.oplus.nearx.track.internal.upload.ITrackUpload

/** The upload thread of one app id's real-time events: each is uploaded at once, the cached ones on a flush. */
internal class RealtimeWorker(appId: Long, private val trackUpload: ITrackUpload) {

    private val handler: Handler

    init {
        val thread = HandlerThread("com.oplus.nearx.track.internal.upload.RealtimeWorker.$appId")
        thread.start()
        handler = Handler(thread.looper) { msg ->
            when (msg.what) {
                MSG_TRACK_BEAN -> trackUpload.uploadWithTrackBean(msg.obj as TrackBean)
                MSG_FLUSH_CACHED -> trackUpload.flush(UploadType.REALTIME.value(), msg.arg1)
            }
            true
        }
    }

    /** Uploads the real-time events recorded for this data type and not uploaded yet. */
    fun flushCachedEvents(dataType: Int) {
        // The data type is also the message's obj, so a queued flush holds back only one of its own type: hasMessages
        // compares obj by identity, and small boxed Ints are the same cached Integer instances.
        if (!handler.hasMessages(MSG_FLUSH_CACHED, dataType)) {
            handler.sendMessage(Message.obtain(handler, MSG_FLUSH_CACHED, dataType, 0, dataType))
        }
    }

    fun sendRealtimeTrackBean(trackBean: TrackBean) {
        handler.sendMessage(Message.obtain(handler, MSG_TRACK_BEAN, trackBean))
    }

    companion object {
        private const val MSG_TRACK_BEAN = 20
        private const val MSG_FLUSH_CACHED = 21
    }
}
