/*
 * Schedules upload work for one app id on a dedicated handler thread that is started at
 * construction. Each public send method builds a Message carrying a code and the app id in arg1,
 * and the flush methods also put a data type in arg2. runMessage sends the message at once and
 * runMessageOnce sends it after a delay, both under mHandlerLock. Both drop a message whose code
 * is already queued, except that runMessage always enqueues track-bean messages. On the worker
 * thread, the nested handler maps each code to an ITrackUpload call and logs and swallows any
 * RuntimeException.
 */
package com.oplus.nearx.track.autoevent.internal.upload.worker

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import com.oplus.nearx.track.autoevent.AutoTrackLog
import com.oplus.nearx.track.internal.common.UploadType
import com.oplus.nearx.track.internal.record.TrackBean
import com.oplus.nearx.track.internal.upload.ITrackUpload

class AutoWorker(private val appId: Long, trackUpload: ITrackUpload) {

    companion object {
        private const val TAG = "AutoWorker"

        /**
         * Message codes. The delayed variants pair with immediate ones (121 with 120, 321 with
         * 320), and the handler treats each pair the same way. They are still deduplicated
         * separately, because hasMessages compares exact codes.
         */
        const val FLUSH_TIMING_AUTO = 120

        const val FLUSH_DELAY_TIMING_AUTO = 121

        const val FLUSH_REALTIME_AUTO = 220

        const val FLUSH_HASH_AUTO = 320

        const val FLUSH_DELAY_HASH_AUTO = 321

        const val FLUSH_All_AUTO = 420

        /**
         * This is the only code that carries a payload in obj, and runMessage never deduplicates
         * it.
         */
        const val FLUSH_AUTO_WITH_TRACK_BEAN = 12
    }

    /**
     * Makes the hasMessages check and the following send atomic for callers of this class, so two
     * threads cannot both see no pending message and enqueue duplicates.
     */
    private val mHandlerLock = Any()

    private val mHandler: Handler

    init {
        // The thread must be started before its looper is read, because the handler is bound to
        // that looper.
        val mHandlerThread = HandlerThread(
            "com.oplus.nearx.track.autoevent.internal.upload.worker.AutoWorker",
            Thread.NORM_PRIORITY
        )
        mHandlerThread.start()
        mHandler = AutoAnalyticsMessageHandler(
            mHandlerThread.looper,
            trackUpload
        )
    }

    /**
     * 发送立即上报的消息
     *
     * @param msg 消息
     */
    private fun runMessage(msg: Message) {
        synchronized(mHandlerLock) {
            if (null == mHandler) {
                AutoTrackLog.i(
                    TAG, "Dead worker dropping a message: " + msg.what
                )
            } else {
                // 其它消息，如果有相同的就不重复放
                if (msg.what != FLUSH_AUTO_WITH_TRACK_BEAN && mHandler.hasMessages(msg.what)) {
                    // A second FLUSH_HASH_AUTO arriving while one is still queued returns here.
                    // Two FLUSH_AUTO_WITH_TRACK_BEAN messages are both sent, because each carries
                    // its own bean.
                    return
                }
                AutoTrackLog.d(
                    TAG,
                    "appId=[" + appId + "] send immediately messageId=[" + msg.what + "]---current thread[" + Thread.currentThread() + "]"
                )
                mHandler.sendMessage(msg)
            }
        }
    }

    /**
     * 发送延迟上报的消息
     *
     * @param msg 消息
     * @param delay 延迟时间
     */
    private fun runMessageOnce(msg: Message, delay: Long) {
        synchronized(mHandlerLock) {
            if (null == mHandler) {
                AutoTrackLog.i(
                    TAG, "Dead worker dropping a message: " + msg.what
                )
            } else {
                // 其它消息，如果有相同的就不重复放
                if (mHandler.hasMessages(msg.what)) {
                    AutoTrackLog.i(TAG, "appId=[" + appId + "] mHandler has Messages what: " + msg.what)
                    // There is no track-bean exemption here. A pending delayed flush keeps its
                    // original timer, so a later call with a shorter delay does not bring it
                    // forward.
                    return
                }
                AutoTrackLog.d(
                    TAG,
                    "appId=[" + appId + "] delay " + delay + "ms send messageId=[" + msg.what + "]---current thread[" + Thread.currentThread() + "]"
                )
                // The delay is in milliseconds, counted from now on the handler's uptime clock.
                mHandler.sendMessageDelayed(msg, delay)
            }
        }
    }

    /**
     * No data type is set here, and the handler does not read arg2 for this code.
     */
    fun sendFlushAllMessage() {
        val msg = Message.obtain()
        msg.what = FLUSH_All_AUTO
        msg.arg1 = appId.toInt()
        runMessage(msg)
    }

    fun sendFlushWithTrackBeanMessage(trackBean: TrackBean) {
        val msg = Message.obtain()
        msg.what = FLUSH_AUTO_WITH_TRACK_BEAN
        msg.obj = trackBean
        msg.arg1 = appId.toInt()
        runMessage(msg)
    }

    /**
     * uploadIntervalTime is the delay in milliseconds before a hash-type flush; dataType reaches
     * flush as its second argument.
     */
    fun sendHashDelayFlushMessage(uploadIntervalTime: Long, dataType: Int) {
        val msg = Message.obtain()
        msg.what = FLUSH_DELAY_HASH_AUTO
        msg.arg1 = appId.toInt()
        msg.arg2 = dataType
        runMessageOnce(msg, uploadIntervalTime)
    }

    fun sendHashFlushMessage(dataType: Int) {
        val msg = Message.obtain()
        msg.what = FLUSH_HASH_AUTO
        msg.arg1 = appId.toInt()
        msg.arg2 = dataType
        runMessage(msg)
    }

    fun sendRealtimeFlushMessage(dataType: Int) {
        val msg = Message.obtain()
        msg.what = FLUSH_REALTIME_AUTO
        msg.arg1 = appId.toInt()
        msg.arg2 = dataType
        runMessage(msg)
    }

    fun sendTimingDelayFlushMessage(uploadIntervalTime: Long, dataType: Int) {
        val msg = Message.obtain()
        msg.what = FLUSH_DELAY_TIMING_AUTO
        msg.arg1 = appId.toInt()
        msg.arg2 = dataType
        runMessageOnce(msg, uploadIntervalTime)
    }

    fun sendTimingFlushMessage(dataType: Int) {
        val msg = Message.obtain()
        msg.what = FLUSH_TIMING_AUTO
        msg.arg1 = appId.toInt()
        msg.arg2 = dataType
        runMessage(msg)
    }

    /**
     * Runs on the worker thread. The upload calls go through trackUploadManager, and the app id
     * decoded from the message is used only for logging.
     */
    private class AutoAnalyticsMessageHandler(
        looper: Looper,
        private val trackUploadManager: ITrackUpload
    ) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            try {
                // The app id passes through Int, so an id outside Int range comes back changed.
                // For example, 4294967297 is sent as 1 and read back as 1.
                val appId = msg.arg1.toLong()
                // The senders do not set arg2 for FLUSH_All_AUTO or track-bean messages, and
                // neither branch reads it.
                val networkFlag = msg.arg2
                AutoTrackLog.d(TAG, "appId[" + appId + "] do upload messageId=[" + msg.what + "]")
                when (msg.what) {
                    FLUSH_AUTO_WITH_TRACK_BEAN -> {
                        // Only sendFlushWithTrackBeanMessage sets obj for this code. Any other
                        // type would throw ClassCastException, which the catch below absorbs.
                        val trackBean = msg.obj as TrackBean
                        trackUploadManager.uploadWithTrackBean(trackBean)
                    }
                    FLUSH_All_AUTO -> trackUploadManager.flushAll()
                    // The immediate and delayed variants end in the same flush call, and each pair
                    // differs from the others only in upload type.
                    FLUSH_TIMING_AUTO, FLUSH_DELAY_TIMING_AUTO -> trackUploadManager.flush(
                        UploadType.TIMING.value(),
                        networkFlag
                    )
                    FLUSH_REALTIME_AUTO -> trackUploadManager.flush(
                        UploadType.REALTIME.value(),
                        networkFlag
                    )
                    FLUSH_HASH_AUTO, FLUSH_DELAY_HASH_AUTO -> trackUploadManager.flush(
                        UploadType.HASH.value(),
                        networkFlag
                    )
                    else -> AutoTrackLog.i(
                        TAG,
                        "Unexpected message received by TrackData worker: $msg"
                    )
                }
            } catch (e: RuntimeException) {
                // Only RuntimeException is caught, so a failed upload is logged here instead of
                // ending handleMessage with an uncaught runtime error.
                AutoTrackLog.i(TAG, "AutoWorker threw an unhandled exception", e)
            }
        }
    }
}
