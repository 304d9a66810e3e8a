/*
 * Runs upload, flush and config-update requests for one appId on a dedicated HandlerThread, so
 * they execute one at a time away from the caller's thread. Each public method builds a Message
 * with appId in arg1, a data type or version in arg2 and an optional payload in obj. It then
 * passes the message to sendImmediately or sendDelayed, which share a lock and skip a message
 * whose id is already pending. AnalyticsMessageHandler decodes the id on the looper thread and
 * calls ITrackUpload or the config manager.
 */
package com.oplus.nearx.track.internal.upload.worker

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import com.oplus.nearx.track.TrackApi
import com.oplus.nearx.track.internal.common.DataType
import com.oplus.nearx.track.internal.common.UploadType
import com.oplus.nearx.track.internal.record.TrackBean
import com.oplus.nearx.track.internal.upload.ITrackUpload
import com.oplus.nearx.track.internal.utils.logConfig

internal class Worker(private val appId: Long, trackUploadManager: ITrackUpload) {
    private val handler: Handler
    /**
     * Guards the check-then-send in both send paths, so two threads cannot both see no pending
     * message and queue the same id twice.
     */
    private val lock = Any()

    /**
     * Runs on the worker thread's looper, so messages are handled strictly in queue order.
     */
    private class AnalyticsMessageHandler(looper: Looper, private val trackUploadManager: ITrackUpload) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            try {
                // Senders store appId narrowed to Int in arg1, and this widens it back.
                val appId = msg.arg1.toLong()
                // For the notify-update ids, arg2 holds the product version rather than a data
                // type.
                val dataType = msg.arg2
                logConfig().d("Worker", "appId[$appId] do upload messageId=[" + msg.what + "]")
                when (msg.what) {
                    // timing uploads: scheduled (100/110) and delayed (101/111)
                    100, 110, 101, 111 -> trackUploadManager.flush(UploadType.TIMING.value(), dataType)
                    // hash uploads: scheduled (300/310) and delayed (301/311)
                    300, 310, 301, 311 -> trackUploadManager.flush(UploadType.HASH.value(), dataType)
                    400 -> trackUploadManager.flushAll()
                    10 -> {
                        // A wrong obj type throws ClassCastException, which the RuntimeException
                        // catch below handles.
                        val trackBean = msg.obj as TrackBean
                        trackUploadManager.uploadWithTrackBean(trackBean)
                    }
                    1281 -> {
                        val productId = msg.obj as String
                        val version = msg.arg2
                        logConfig().d("Worker", "do delay notifyUpdate($productId, $version)")
                        TrackApi.getInstance(appId).getConfigManager().notifyUpdate(productId, version)
                    }
                    50351 -> {
                        val productId = msg.obj as String
                        val version = msg.arg2
                        logConfig().d("Worker", "do delay notifyUpdate($productId, $version)")
                        TrackApi.getInstance(appId).getConfigManager().notifyUpdate(productId, version)
                    }
                    else -> logConfig().w("Worker", "Unexpected message received by TrackData worker: $msg")
                }
            } catch (e: RuntimeException) {
                // Catching here keeps one failing message from ending the looper thread; that
                // message is logged and dropped.
                logConfig().w("Worker", "Worker throw an unhandled exception", e)
            }
        }

    }

    /**
     * The caller chooses messageId, and pending messages are matched by that id, so a second call
     * with the same id while one is pending is dropped and the earlier productId and version win.
     */
    fun scheduleNotifyUpdate(messageId: Int, delayIntervalTime: Long, productId: String, productIdVersion: Int) {
        val message = Message.obtain()
        message.what = messageId
        message.arg1 = appId.toInt()
        message.arg2 = productIdVersion
        message.obj = productId
        sendDelayed(message, delayIntervalTime)
    }

    /**
     * Repeated calls while a flush-all is still queued collapse into one.
     */
    fun requestFlushAll() {
        val message = Message.obtain()
        message.what = 400
        message.arg1 = appId.toInt()
        sendImmediately(message)
    }

    fun sendTrackBean(trackBean: TrackBean) {
        val message = Message.obtain()
        // Id 10 is exempt from the pending check in sendImmediately, so every bean gets queued.
        message.what = 10
        message.obj = trackBean
        message.arg1 = appId.toInt()
        sendImmediately(message)
    }

    fun scheduleHashUpload(uploadIntervalTime: Long, dataType: Int) {
        val message = Message.obtain()
        // BIZ maps to 301 and any other type to 311, so each type keeps its own pending delayed
        // upload.
        message.what =
            if (dataType == DataType.BIZ.value()) 301 else 311

        message.arg1 = appId.toInt()
        message.arg2 = dataType
        sendDelayed(message, uploadIntervalTime)
    }

    fun sendHashUpload(dataType: Int) {
        val message = Message.obtain()
        message.what =
            if (dataType == DataType.BIZ.value()) 300 else 310
        message.arg1 = appId.toInt()
        message.arg2 = dataType
        sendImmediately(message)
    }

    fun scheduleTimingUpload(uploadIntervalTime: Long, dataType: Int) {
        val message = Message.obtain()
        // Delayed ids differ from immediate ids (101 against 100), so a pending scheduled upload
        // does not block sendTimingUpload.
        message.what =
            if (dataType == DataType.BIZ.value()) 101 else 111
        message.arg1 = appId.toInt()
        message.arg2 = dataType
        sendDelayed(message, uploadIntervalTime)
    }

    fun sendTimingUpload(dataType: Int) {
        val message = Message.obtain()
        message.what =
            if (dataType == DataType.BIZ.value()) 100 else 110
        message.arg1 = appId.toInt()
        message.arg2 = dataType
        sendImmediately(message)
    }

    private fun sendImmediately(msg: Message) {
        synchronized(lock) {
            if (null == handler) {
                logConfig().w("Worker", "Dead worker dropping a message: " + msg.what)
            } else if (msg.what == 10 || !handler.hasMessages(msg.what)) {
                // track beans are always sent; other messages are not queued twice
                logConfig().d("Worker", "appId=[" + appId + "] send immediately messageId=[" + msg.what + "]---current thread[" + Thread.currentThread() + "]")
                handler.sendMessage(msg)
            }
        }
    }

    private fun sendDelayed(msg: Message, delay: Long) {
        synchronized(lock) {
            if (null == handler) {
                logConfig().w("Worker", "Dead worker dropping a message: " + msg.what)
            } else if (!handler.hasMessages(msg.what)) {
                logConfig().d("Worker", "appId=[" + appId + "] delay " + delay + "ms send messageId=[" + msg.what + "]---current thread[" + Thread.currentThread() + "]")
                handler.sendMessageDelayed(msg, delay)
            } else {
                // The existing message keeps its original delay; this request is not rescheduled.
                logConfig().w("Worker", "appId=[" + appId + "] mHandler has Messages what: " + msg.what)
            }
        }
    }

    init {
        // The thread name includes appId, so each Worker has its own named thread.
        val thread = HandlerThread("com.oplus.nearx.track.internal.upload.TrackUploadManager.Worker.$appId", Thread.NORM_PRIORITY)
        // The thread must be started before looper is read, because the looper only exists once
        // the thread runs.
        thread.start()
        handler = AnalyticsMessageHandler(thread.looper, trackUploadManager)
    }

    companion object

}
