/*
 * Relays okdownload DownloadListener2 callbacks to a DownloadFileListener, the same mapping
 * DownLoadManager.downLoadFile builds inline: start, per-block progress, then success with the
 * file path or fail with a message.
 */
package com.heytap.store.platform.web

import com.heytap.store.platform.listener.DownloadFileListener
import com.heytap.store.platform.tools.LogUtils

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener2

import org.json.JSONObject

class DownloadTaskListener : DownloadListener2() {
    /**
     * Callbacks that arrive while this is null are only logged, not forwarded.
     */
    var listener: DownloadFileListener? = null

    override fun taskStart(task: DownloadTask) {
        LogUtils.log("下载开始")
        listener?.startDownLoad()
    }

    override fun connectTrialEnd(
        task: DownloadTask,
        responseCode: Int,
        responseHeaderFields: MutableMap<String, MutableList<String>>
    ) {
        LogUtils.log("连接试用结束" + responseCode)
    }

    override fun connectEnd(
        task: DownloadTask,
        blockIndex: Int,
        responseCode: Int,
        responseHeaderFields: MutableMap<String, MutableList<String>>
    ) {
        LogUtils.log("连接结束" + responseCode)
    }

    override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {
        LogUtils.log("increaseBytes=" + increaseBytes + "  ||  blockIndex=" + blockIndex)
        listener?.fetchProgress(blockIndex, increaseBytes)

    }

    /**
     * COMPLETED reports the task's file path, or "" when it has none; any other cause reports fail
     * with realCause's message, or "" when realCause is null.
     */
    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: java.lang.Exception?) {
        if (cause == EndCause.COMPLETED) {
            LogUtils.log("下载完成")
            listener?.success(task.file?.absolutePath ?: "")
        } else {
            LogUtils.log("download error:" + realCause?.message)
            listener?.fail(JSONObject(), realCause?.message ?: "")
        }
    }
}
