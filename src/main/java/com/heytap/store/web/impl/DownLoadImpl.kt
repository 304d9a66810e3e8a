/*
 * Downloads an offline package file with OkDownload: download checks the PackageInfo, builds the
 * URL from domain, path and filename, and enqueues a DownloadTask into the directory from
 * FileUtils.getWebDirPath under a name from buildFileName. Every listener stage except taskEnd
 * only writes a log line, and taskEnd turns the end cause into one onSuccess or onFailure call.
 * The callback may be null, in which case results are dropped.
 */
package com.heytap.store.web.impl

import android.content.Context
import android.text.TextUtils
import com.heytap.store.web.entity.PackageInfo
import com.heytap.store.web.iInterface.Downloader
import com.heytap.store.web.listener.DownloadCallback
import com.heytap.store.web.utils.FileUtils
import com.heytap.store.web.utils.MimeTypeMapUtils
import com.heytap.store.web.utils.OfflinePkgLogUtils
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * description ：离线包下载实现
 */
class DownLoadImpl(private var context: Context) : Downloader {
    override fun download(packageInfo: PackageInfo?, callback: DownloadCallback?) {
        // A null package fails at once with an empty message and nothing is enqueued.
        if (packageInfo == null) {
            callback?.onFailure("")
            return
        }
        // All three URL parts must be non-empty, since each is joined into the URL below.
        if (TextUtils.isEmpty(packageInfo.domain)
                || TextUtils.isEmpty(packageInfo.path)
                || TextUtils.isEmpty(packageInfo.filename)) {
            callback?.onFailure("")
            return
        }
        // Example: domain D, path /p and filename f.zip give D/p/f.zip; only the slash before the
        // filename is added, so the path must carry its own separator.
        val url = "${packageInfo.domain}${packageInfo.path}/${packageInfo.filename}"
        val packageWorkName = FileUtils.getWebDirPath(context, packageInfo)
        //IO线程下载
        CoroutineScope(Dispatchers.IO).launch {
            // The file name is built from pkgId, or from an empty string when pkgId is null; the
            // enqueue call itself runs on an IO dispatcher thread.
            DownloadTask.Builder(url, packageWorkName, buildFileName(url, packageInfo.pkgId?:""))
                    .setAutoCallbackToUIThread(true).build().enqueue(object : DownloadListener {
                        override fun taskStart(task: DownloadTask) {
                            OfflinePkgLogUtils.log("taskStart")
                        }

                        override fun connectTrialStart(task: DownloadTask,
                                                       requestHeaderFields: MutableMap<String, MutableList<String>>) {
                            OfflinePkgLogUtils.log("connectTrialStart")
                        }

                        override fun connectTrialEnd(task: DownloadTask, responseCode: Int,
                                                     responseHeaderFields: MutableMap<String, MutableList<String>>) {
                            OfflinePkgLogUtils.log("connectTrialEnd")
                        }

                        override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {
                            OfflinePkgLogUtils.log("downloadFromBreakpoint")
                        }

                        override fun downloadFromBeginning(task: DownloadTask, info: BreakpointInfo,
                                                           cause: ResumeFailedCause) {
                            OfflinePkgLogUtils.log("downloadFromBeginning")
                        }

                        override fun connectStart(task: DownloadTask, blockIndex: Int,
                                                  requestHeaderFields: MutableMap<String, MutableList<String>>) {
                            OfflinePkgLogUtils.log("connectStart")
                        }

                        override fun connectEnd(task: DownloadTask, blockIndex: Int, responseCode: Int,
                                                responseHeaderFields: MutableMap<String, MutableList<String>>) {
                            OfflinePkgLogUtils.log("connectEnd")
                        }

                        override fun fetchStart(task: DownloadTask, blockIndex: Int, contentLength: Long) {
                            OfflinePkgLogUtils.log("fetchStart")
                        }

                        override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {
                            OfflinePkgLogUtils.log("fetchProgress")
                        }

                        override fun fetchEnd(task: DownloadTask, blockIndex: Int, contentLength: Long) {
                            OfflinePkgLogUtils.log("fetchEnd")
                        }

                        // COMPLETED reports the downloaded file's absolute path, or an empty
                        // string if the task has no file; any other cause reports realCause's
                        // message, or an empty string when there is none.
                        override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
                            if (cause == EndCause.COMPLETED) {
                                if (callback != null) {
                                    callback.onSuccess(task.file?.absolutePath ?: "")
                                }
                            } else {
                                callback?.onFailure(realCause?.message ?: "")
                            }
                        }

                    })
        }
    }

    /**
     * A non-empty name containing a dot is used as is, while an empty name becomes the current
     * time in milliseconds followed by the extension MimeTypeMapUtils derives from the url.
     */
    private fun buildFileName(url: String, fileName: String): String {
        val ext = MimeTypeMapUtils.getExtensionFromMimeType(url)
        var handledName = if (!TextUtils.isEmpty(fileName)) {
            if (fileName.contains(".")) {
                /*已带扩展名，直接使用*/
                fileName
            } else {
                ""
            }
        } else {
            //沒有文件名，随机名称，加扩展
            System.currentTimeMillis().toString() + ext
        }
        return handledName
    }
}
