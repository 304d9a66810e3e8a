/*
 * Saves a base64 data string into the public Downloads directory, or fetches a URL through
 * DownloadUtils, and reports either path to a DownloadFileListener. Both paths pick the name with
 * buildFileName and getExtensionFromMimeType. For base64, saveBase64FromBlobData gets storage
 * permission where the SDK needs it, then convertToFileAndProcess names and checks the target,
 * then writeBase64ToFile decodes and writes it on a background task.
 */
package com.heytap.store.platform.web

import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.util.Base64

import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.base.core.util.DownloadUtils
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.platform.listener.DownloadFileListener
import com.heytap.store.platform.permission.requestStoragePermission
import com.heytap.store.platform.tools.LogUtils

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener2

import java.io.File
import java.io.FileOutputStream

import org.json.JSONObject

/**
 * Holds no fields; each call carries its own listener, so calls share no state.
 */
object DownLoadManager {

    private fun convertToFileAndProcess(
        base64Data: String,
        fileName: String,
        downloadSuccessListener: (DownloadFileListener?)
    ) {

        // The part before the first comma is the data URL header, e.g.
        // "data:image/png;base64,iVBOR..." gives "data:image/png;base64" and so the suffix ".png";
        // with no comma the whole string is taken as the header.
        val mType = base64Data.split(",")[0]
        val mSuffix: String = getExtensionFromMimeType(mType)
        // A name without an extension gets the data's one (buildFileName leaves it empty, which a
        // URL download takes as "name from the response").
        val mDownLoadFileName: String = buildFileName(mType, fileName).ifEmpty { fileName + mSuffix }

        val downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val file = File(
            downloadDir.absolutePath,
            "/$mDownLoadFileName"
        )
        // Canonical paths resolve ".." segments, so a name like "../x" that leaves Downloads is
        // rejected here before anything is decoded or written.
        if (!isInsideDirectory(file, downloadDir)) {
            LogUtils.log("invalid file name: $mDownLoadFileName")
            downloadSuccessListener?.fail(JSONObject(), "invalid file name")
            return
        }
        doAsync {
            writeBase64ToFile(base64Data, file, downloadSuccessListener)
        }
    }


    /**
     * Returns false on any exception from canonicalPath, so a path that cannot be resolved counts
     * as outside.
     */
    private fun isInsideDirectory(file: File, dir: File): Boolean {
        return try {
            val dirPath = dir.canonicalPath
            val filePath = file.canonicalPath
            // Appending the separator stops a sibling with a shared prefix, such as "/Download2/a"
            // against "/Download", from matching; the directory itself also fails, as its path
            // lacks the trailing separator.
            filePath.startsWith(if (dirPath.endsWith(File.separator)) dirPath else dirPath + File.separator)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 从 MIME 类型转换为后缀名
     *
     * @param mimeType MIME 类型的字符串
     * @return 对应的文件后缀名
     */
    private fun getExtensionFromMimeType(mimeType: String): String {
        if (TextUtils.isEmpty(mimeType)) {
            return ""
        }
        // Substring tests in a fixed order where the first match wins: "gzip" sits before "zip"
        // because "application/gzip" also contains "zip", and "image/jpeg" maps to ".jpg".
        // Anything unmatched gives an empty suffix.
        val extension: String =
            if (mimeType.contains("audio/mpeg")) ".mp3" else if (mimeType.contains("pdf")) ".pdf" else if (mimeType.contains(
                    "gif"
                )
            ) ".gif" else if (mimeType.contains("png")) ".png" else if (mimeType.contains("jpeg")) ".jpg" else if (mimeType.contains(
                    "word"
                )
            ) ".doc" else if (mimeType.contains("excel")) ".xls" else if (mimeType.contains("powerpoint")) ".ppt" else if (mimeType.contains(
                    "gzip"
                )
            ) ".gz" else if (mimeType.contains("zip")) ".zip" else if (mimeType.contains("bin")) ".bin" else if (mimeType.contains(
                    "rar"
                )
            ) ".rar" else if (mimeType.contains("x-7z-compressed")) ".7z" else if (mimeType.contains(
                    "txt"
                ) || mimeType.contains("text/plain")
            ) ".txt" else if (mimeType.contains("dxf")) ".dxf" else if (mimeType.contains("webp")) ".webp" else if (mimeType.contains(
                    "bmp"
                )
            ) ".bmp" else if (mimeType.contains("mp4")) ".mp4" else if (mimeType.contains("csv")) ".csv" else ""
        return extension
    }


    /**
     * 构建文件名
     *
     * @param url 用于推断后缀名的字符串
     * @param fileName 原文件名
     * @return 构建好的文件名
     */
    private fun buildFileName(url: String, fileName: String): String {
        val suffix = getExtensionFromMimeType(url)
        // An empty name becomes the current milliseconds plus the suffix, e.g. "<millis>.png"; a
        // name with a dot is kept as is, even if its extension differs from the data.
        if (TextUtils.isEmpty(fileName)) {
            return (System.currentTimeMillis().toString() + suffix)
        } else if (!fileName.contains(".")) {
            return ""
        }
        return fileName
    }

    private fun writeBase64ToFile(
        base64Data: String,
        filePath: File,
        downloadSuccessListener: DownloadFileListener?
    ) {
        var `is`: FileOutputStream? = null
        try {
            // Keeps only the text between the first and second comma, so "data:...;base64,AAAA"
            // decodes "AAAA"; text without a comma is decoded whole, and malformed base64 throws
            // into the catch below, which reports fail.
            val mBase64Data = if (base64Data.contains(",")) base64Data.split(",")[1] else base64Data
            val base64Bytes = Base64.decode(mBase64Data, Base64.DEFAULT)
            // 创建一个文件输出流
            `is` = FileOutputStream(filePath, false)
            // 写入数据
            `is`.write(base64Bytes)
            `is`.flush()
            downloadSuccessListener?.success(filePath.absolutePath)

        } catch (e: Exception) {
            LogUtils.log(e.message ?: "")
            downloadSuccessListener?.fail(JSONObject(), e.message ?: "")
        } finally {
            // 关闭文件输出流
            `is`?.close()
        }
    }


    /**
     * The name comes from buildFileName with the URL as the suffix source; each okdownload
     * callback is logged and relayed to the listener.
     */
    fun downLoadFile(url: String, fileName: String, downloadFileListener: DownloadFileListener?) {

        val mDownLoadFileName = buildFileName(url, fileName)

        // 下载文件
        DownloadUtils.downloadFile(url, mDownLoadFileName, object : DownloadListener2() {

            override fun taskStart(task: DownloadTask) {
                LogUtils.log("下载开始")
                downloadFileListener?.startDownLoad()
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

            // increaseBytes is what one block gained since the last call, not a running total, so
            // a listener wanting totals has to add them up.
            override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {
                LogUtils.log("increaseBytes=" + increaseBytes + "  ||  blockIndex=" + blockIndex)
                downloadFileListener?.fetchProgress(blockIndex, increaseBytes)

            }

            override fun taskEnd(
                task: DownloadTask,
                cause: EndCause,
                realCause: java.lang.Exception?
            ) {
                // Only COMPLETED counts as success, with the task's file path or "" when it has
                // none; every other EndCause goes to fail with realCause's message, or "" when it
                // is null.
                if (cause == EndCause.COMPLETED) {
                    LogUtils.log("下载完成")
                    downloadFileListener?.success(task.file?.absolutePath ?: "")
                } else {
                    LogUtils.log("download error:" + realCause?.message)
                    downloadFileListener?.fail(JSONObject(), realCause?.message ?: "")
                }
            }

        })

    }

    fun saveBase64FromBlobData(
        base64Data: String,
        fileName: String,
        downloadSuccessListener: DownloadFileListener?
    ) {

        // From API 30 (R) no permission prompt is made and conversion starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            doAsync {
                convertToFileAndProcess(base64Data, fileName, downloadSuccessListener)
            }
        } else {
            // Below R, storage permission is asked on the current activity; with no current
            // activity nothing runs and the listener is not called.
            val activity = ActivityHelper.currentActivity()
            activity?.requestStoragePermission {
                if (it) {
                    doAsync {
                        convertToFileAndProcess(base64Data, fileName, downloadSuccessListener)
                    }
                } else {
                    downloadSuccessListener?.fail(JSONObject(), "denial storage permissions")
                }
            }
        }


    }


}
