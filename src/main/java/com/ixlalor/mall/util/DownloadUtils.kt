/*
 * Downloads files and images with OkDownload once storage access is granted, reports start,
 * success and failure through ReportDownLoadHelper, and shows the outcome as toasts or through a
 * callback. downloadFile runs its task synchronously on a background thread. On Android 10 and
 * later it saves into the app cache and, when finished, copies the file into MediaStore Downloads;
 * older releases save straight to public Downloads. downloadImage enqueues a task into public
 * Pictures, then decodes the finished file and writes it as a JPEG into a new MediaStore Images
 * entry before calling back. Both entry points ask for permission through the current activity
 * from ActivityHelper, and the Android 10+ copy step needs a current activity as well.
 */
package com.ixlalor.mall.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.CookieManager
import com.heytap.store.base.core.R
import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.base.core.datareport.helper.ReportDownLoadHelper
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.platform.tools.ToastUtils
import com.heytap.store.platform.tools.UriUtils
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener2
import com.ixlalor.mall.context.AppContext
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File

object DownloadUtils {

    fun downloadFile(url: String?) {

        // 解析URL
        val uri = Uri.parse(url?: "")
        val host = uri.host

        // 如果host不为null，检查是否以"oxygenos"开始
        if (host != null && host.startsWith("oxygenos")) {
            return
        }

        ReportDownLoadHelper.reportDownLoadStart(url ?: "")

        val contextRef = ActivityHelper.currentActivity()
        // The whole download runs inside the permission result. A denial only reports a failure
        // with the permission-needed string.
        PermissionUtil.requestStorageAccess(contextRef) { isGranted ->

            if (isGranted) {
                doAsync {
                    val downloadDirectoryPath: String
                    // The filename is always null here, so the task is built without a fixed file
                    // name.
                    val filename: String? = null

                    // 确定下载路径
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        downloadDirectoryPath = AppContext.getInstance().cacheDir.absolutePath
                    } else {
                        val downloadDirectory =
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        downloadDirectoryPath = downloadDirectory.absolutePath
                    }

                    // 创建下载任务
                    val task = buildDownloadTask(url ?: "", downloadDirectoryPath, filename)

                    // 开始下载
                    task.execute(object : DownloadListener2() {
                        override fun taskStart(task: DownloadTask) {}

                        override fun taskEnd(
                            task: DownloadTask,
                            cause: EndCause,
                            realCause: Exception?
                        ) {
                            // Only COMPLETED counts as success. Any other cause shows the failure
                            // toast and reports realCause's message, or the cause's name when
                            // there is no message.
                            if (cause == EndCause.COMPLETED) {
                                ReportDownLoadHelper.reportDownLoadSuccess(task.url)
                                // 处理下载完成后的操作
                                handleCompletedTask(task)
                            } else {
                                ToastUtils.show(ResourcesUtils.getString(com.ixlalor.store.R.string.download_failed))
                                ReportDownLoadHelper.reportDownLoadFailed(
                                    task.url,
                                    realCause?.message ?: cause.toString()
                                )
                                realCause?.let {
                                    LogUtils.error("download error: ${it.message}")
                                }
                            }
                        }
                    })
                }
            } else {
                ReportDownLoadHelper.reportDownLoadFailed(
                    url,
                    ResourcesUtils.getString(R.string.str_need_storeage_permission)
                )
            }
        }
    }



    fun downloadImage(url: String, callback: (Boolean) -> Unit) {
        val contextRef = ActivityHelper.currentActivity()
        PermissionUtil.requestStorageAccess(contextRef) { isGranted ->
            if (isGranted) {
                // 确定下载路径
                val downloadDirectoryPath =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath

                // getImageFileName fixes the name used both on disk and as the MediaStore display
                // name. enqueue returns at once and the listener fires later.
                val task = DownloadTask.Builder(url, downloadDirectoryPath, getImageFileName(url)).build()
                task.enqueue(object : DownloadListener2() {
                        override fun taskStart(task: DownloadTask) {}

                        override fun taskEnd(
                            task: DownloadTask,
                            cause: EndCause,
                            realCause: Exception?
                        ) {
                            if (cause == EndCause.COMPLETED) {
                                // When the finished task has no file, neither the MediaStore
                                // insert nor the callback runs.
                                task.file
                                    ?.let {
                                        insertBitmapToMediaStore(task.filename ?: "", it.path)
                                        callback(true)
                                    }

                            } else {
                                callback(false)
                                ToastUtils.show(ResourcesUtils.getString(com.ixlalor.store.R.string.download_failed))
                                ReportDownLoadHelper.reportDownLoadFailed(
                                    task.url,
                                    realCause?.message ?: cause.toString()
                                )
                            }
                        }
                    })
            } else {
                ReportDownLoadHelper.reportDownLoadFailed(
                    url,
                    ResourcesUtils.getString(R.string.str_need_storeage_permission)
                )
            }
        }
    }

    /**
     * Uses the last path segment if it contains a dot, and otherwise adds ".png" to that segment.
     * For example, "/img/a.jpg" gives "a.jpg" and "/img/banner" gives "banner.png". A URL with no
     * path gets a millisecond timestamp plus ".png".
     */
    private fun getImageFileName(url: String): String {
        // 解析 URL
        val parsedUrl = Uri.parse(url)
        val path = parsedUrl.path
        if (path != null) {
            // 按 / 分割路径，并获取最后一个部分
            val segments = path.split("/")
            val fileName = segments.lastOrNull()

            if (fileName != null && fileName.contains(".")) {
                return fileName
            } else {
                return "${(fileName ?: System.currentTimeMillis())}.png"
            }
        }

        return "${System.currentTimeMillis()}.png"
    }

    private fun insertBitmapToMediaStore(filename : String, filepath : String) {
        val contentResolver = ContextGetterUtils.getContext().contentResolver

        try {
            // DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds, and the entry is
            // placed under the Pictures relative path.
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/*")
                put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
                put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())

                // 设置下载目录
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }

            var uri: Uri? = null
            uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

            // A null insert result skips the write. Any exception in this method is printed and
            // swallowed, so downloadImage's callback has already been told true.
            uri?.let {
                contentResolver.openOutputStream(it)?.use { outputStream ->
                    val bitmap = BitmapFactory.decodeFile(filepath)
                    // The downloaded file is decoded and written again as a JPEG at quality 100,
                    // whatever its original format.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun handleCompletedTask(task : DownloadTask) {
        // The MediaStore copy and file lookup run on a background thread rather than on the thread
        // that delivered taskEnd.
        doAsync {
            openOrNotifyDownloaded(task)
        }
    }

    private fun openOrNotifyDownloaded(task : DownloadTask) {
        // Android 10 and later copy the cached file into shared Downloads and show the new file's
        // path. Older releases show the original file's path, since it already sits in public
        // Downloads.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val context = ActivityHelper.currentActivity()
            val file = task.file
            if (context != null && file != null) {
                val uri = UriUtils.fileToUri(file)
                val title = task.filename ?: ""
                copyToDownloads(context, uri!!, title, {
                    runOnUiThread { showSuccessToast(it) }
                })
            }
        } else {
            val file = task.file
            if (file != null) {
                runOnUiThread { showSuccessToastForTask(task) }
            }
        }
    }

    /**
     * Streams the content at uri into a new MediaStore Downloads entry in 1024-byte chunks. It
     * then maps the new entry back to a File and passes it to callback on the calling thread
     * before closing the output. If the insert or output stream is null, nothing is copied and no
     * error is raised; exceptions are printed and swallowed.
     */
    fun copyToDownloads(context: Context, uri: Uri, fileName: String, callback: (File) -> Unit) {
        val contentResolver = context.contentResolver
        try {
            contentResolver.openInputStream(uri).use { inputStream ->
            val fileInputStream = BufferedInputStream(inputStream)
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            }
            val newUri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
            newUri?.let {
                contentResolver.openOutputStream(it)?.use { outputStream ->
                    val fileOutputStream = BufferedOutputStream(outputStream)
                    val dataBuffer = ByteArray(1024)
                    var readData: Int
                    // read returns -1 at the end of the stream, which ends the loop. Each chunk of
                    // readData bytes is written and flushed before the next read.
                    while (fileInputStream.read(dataBuffer).also { bytesRead ->
                            readData = bytesRead
                        } >= 0) {
                        fileOutputStream.write(dataBuffer, 0, readData)
                        fileOutputStream.flush()
                    }
                    val file = UriUtils.uriToFile(it)
                    // The callback runs only when UriUtils can resolve the new entry to a File;
                    // otherwise the copy finishes without any success toast.
                    if (file != null) {
                        callback(file)
                    }
                    fileOutputStream.close()
                }
            }
            fileInputStream.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showSuccessToast(file: File) {
        // The toast text is the success string, a space and the file's absolute path.
        ToastUtils.show(ResourcesUtils.getString(com.ixlalor.store.R.string.download_success) + " " + file.absolutePath, 1)
    }

    private fun showSuccessToastForTask(task : DownloadTask) {
        ToastUtils.show(ResourcesUtils.getString(com.ixlalor.store.R.string.download_success) + " " + task.file!!.absolutePath, 1)
    }

    // Helper method to build the download task
    private fun buildDownloadTask(url: String, dir: String, filename: String?): DownloadTask {
        val builder: DownloadTask.Builder

        // setAutoCallbackToUIThread(true) asks OkDownload to deliver listener callbacks on the UI
        // thread.
        builder = DownloadTask.Builder(url, dir, filename)
            .setAutoCallbackToUIThread(true)
        // The request carries the cookies that the in-app web views hold for this URL, if any.
        val cookie = CookieManager.getInstance().getCookie(url)
        if (cookie != null) builder.addHeader("cookie", cookie)
        return builder.build()
    }

}
