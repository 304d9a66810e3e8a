/*
 * Starts file downloads through OkDownload tasks and asks for storage permission first on releases
 * before Android R. The single-argument downloadFile builds a task for the app cache directory
 * that carries the WebView cookie. It runs the task inside doAsync with a private listener that
 * toasts and reports the outcome. On success from Android Q the file is copied into the MediaStore
 * Downloads collection; on earlier releases its cached path is toasted. The listener-taking
 * overloads save to public Downloads or a given path and pass every callback to the caller's
 * listener.
 */
package com.heytap.store.base.core.util

import android.annotation.TargetApi
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.CookieManager
import android.widget.Toast
import com.heytap.store.base.core.R
import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.base.core.datareport.helper.ReportDownLoadHelper
import com.heytap.store.platform.permission.requestStoragePermission
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.GotoSettingsUtil
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.platform.tools.ToastUtils
import com.heytap.store.platform.tools.UriUtils
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener2
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File

internal object DownloadUtils {

    /**
     * Header name used in getDownloadTask to attach the WebView cookie for the URL.
     */
    private const val COOKIE = "cookie"

    /**
     * Fire-and-forget download into the app cache directory. The outcome reaches the user only
     * through toasts and ReportDownLoadHelper, never through a callback to the caller.
     */
    fun downloadFile(url: String) {
        // Any host starting with oxygenos is dropped silently, with no report or toast. A URL
        // without a host gives null, which is not == true, so it proceeds.
        if (Uri.parse(url).host?.startsWith("oxygenos") == true) {
            return
        }
        // Start is reported before permission is known, so a denied request reports start and then
        // failed.
        ReportDownLoadHelper.reportDownLoadStart(url)
        // From Android R no permission is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            doAsync {
                getDownloadTask(url).execute(getDownloadListener())
            }
        } else {
            // With no current activity nothing further happens, and the start report is never
            // followed by success or failure.
            ActivityHelper.currentActivity()?.let { currentActivity ->
                requestStoragePermission(currentActivity) { isGranted ->
                    if (isGranted) {
                        doAsync {
                            getDownloadTask(url).execute(getDownloadListener())
                        }
                    } else {
                        ToastUtils.show(
                            R.string.str_need_storeage_permission
                        )
                        // Opens the settings screen after denial; the download is not retried when
                        // the user returns.
                        GotoSettingsUtil.gotoSettings(currentActivity)
                        ReportDownLoadHelper.reportDownLoadFailed(
                            url,
                            ResourcesUtils.getString(R.string.str_need_storeage_permission)
                        )
                    }
                }
            }
        }
    }

    /**
     * Saves to the public Downloads directory under fileName. Every lifecycle callback goes
     * straight to listener, and nothing is reported to ReportDownLoadHelper.
     */
    fun downloadFile(
        url: String,
        fileName: String,
        listener: DownloadListener2
    ) {
        if (Uri.parse(url).host?.startsWith("oxygenos") == true) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            doAsync {
                getDownloadTaskForDirectoryDownloads(url, fileName).execute(listener)
            }
        } else {
            ActivityHelper.currentActivity()?.let { currentActivity ->
                requestStoragePermission(currentActivity) { isGranted ->
                    if (isGranted) {
                        doAsync {
                            getDownloadTaskForDirectoryDownloads(url, fileName).execute(listener)
                        }
                    } else {
                        // The task is built only to have a DownloadTask to pass to taskEnd and is
                        // never executed. The caller sees EndCause.ERROR with the message "denial
                        // storage permissions".
                        getDownloadTaskForDirectoryDownloads(url, fileName).apply {
                            listener.taskEnd(this, EndCause.ERROR, Exception("denial storage permissions"))
                        }
                    }
                }
            }
        }
    }

    /**
     * Same flow as the two-argument overload, but the file is saved under cachePath.
     */
    fun downloadFile(
        url: String,
        fileName: String,
        cachePath: String,
        listener: DownloadListener2
    ) {
        if (Uri.parse(url).host?.startsWith("oxygenos") == true) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            doAsync {
                getDownloadTaskForDirectoryDownloads(url, fileName, cachePath).execute(listener)
            }
        } else {
            ActivityHelper.currentActivity()?.let { currentActivity ->
                requestStoragePermission(currentActivity) { isGranted ->
                    if (isGranted) {
                        doAsync {
                            getDownloadTaskForDirectoryDownloads(url, fileName, cachePath).execute(listener)
                        }
                    } else {
                        getDownloadTaskForDirectoryDownloads(url, fileName, cachePath).apply {
                            listener.taskEnd(this, EndCause.ERROR, Exception("denial storage permissions"))
                        }
                    }
                }
            }
        }
    }

    /**
     * App-private cache directory; it is the default path of the three-parameter getDownloadTask.
     */
    fun getDownloadCachePath(): String {
        return ContextGetterUtils.getContext().cacheDir.absolutePath
    }

    /**
     * Adds no cookie header. A call such as getDownloadTask(url, name) resolves here rather than
     * to the defaulted overload, because Kotlin prefers the candidate that needs no default
     * arguments.
     */
    fun getDownloadTask(
        url: String,
        fileName: String
    ): DownloadTask {
        val downloadCachePath = getDownloadCachePath()
        return DownloadTask.Builder(url, downloadCachePath, fileName)
            .setAutoCallbackToUIThread(true)
            .build()
    }

    fun getDownloadTask(
        url: String,
        path: String = getDownloadCachePath(),
        fileName: String? = null
    ): DownloadTask {
        return DownloadTask.Builder(url, path, fileName)
            .setAutoCallbackToUIThread(true)
            .apply {
                // getCookie returns null when WebView holds no cookie for this URL, and then no
                // header is added.
                CookieManager.getInstance().getCookie(url)?.let { addHeader(COOKIE, it) }
            }
            .build()
    }

    fun getDownloadTaskForDirectoryDownloads(
        url: String,
        fileName: String
    ): DownloadTask {
        val absolutePath = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        ).absolutePath
        return DownloadTask.Builder(url, absolutePath, fileName)
            .setAutoCallbackToUIThread(true)
            .build()
    }

    fun getDownloadTaskForDirectoryDownloads(
        url: String,
        fileName: String,
        cachePath: String
    ): DownloadTask {
        // cachePath is used as given; nothing here checks or creates it.
        return DownloadTask.Builder(url, cachePath, fileName)
            .setAutoCallbackToUIThread(true)
            .build()
    }

    /**
     * Used only by the single-argument downloadFile; it owns the user-facing toasts and the
     * success or failure reports.
     */
    private fun getDownloadListener(): DownloadListener2 {
        return object : DownloadListener2() {
            override fun taskStart(task: DownloadTask) {
            }

            override fun taskEnd(
                task: DownloadTask,
                cause: EndCause,
                realCause: Exception?
            ) {
                // Every cause other than COMPLETED, such as CANCELED or ERROR, counts as a
                // failure.
                if (cause == EndCause.COMPLETED) {
                    ReportDownLoadHelper.reportDownLoadSuccess(task.url)
                    // Success is reported before the copy, so a copy that later fails still counts
                    // as a successful download.
                    onTaskEnd(task)
                } else {
                    ToastUtils.show(
                        ResourcesUtils.getString(R.string.download_failed)
                    )
                    // With no realCause, the report message falls back to the enum name, for
                    // example "ERROR".
                    ReportDownLoadHelper.reportDownLoadFailed(
                        task.url,
                        realCause?.message ?: cause.toString()
                    )
                    realCause?.let {
                        LogUtils.logError(
                            "download error: " + it.message
                        )
                    }
                }
            }
        }
    }

    private fun onTaskEnd(task: DownloadTask) {
        // Only here is the downloaded file moved out of the private cache and made visible to the
        // user.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android Q the cached file is copied into the public Downloads collection
            doAsync {
                // Without a current activity or a file, the copy is skipped silently and no toast
                // appears.
                val currentActivity = ActivityHelper.currentActivity() ?: return@doAsync
                task.file ?: return@doAsync
                UriUtils.getUriForFile(task.file).also { uri ->
                    moveUriToExternalDownloadDir(
                        currentActivity,
                        uri!!,
                        task.filename ?: ""
                    ) {
                        // Receives the File resolved from the new MediaStore entry, so the toast
                        // shows that path rather than the cache path.
                        DownloadSuccessToast(it).invoke()
                    }
                }
            }
        } else {
            // Before Q the file stays where OkDownload wrote it, and that path is toasted.
            val file = task.file ?: return
            ToastUtils.show(
                ResourcesUtils.getString(R.string.download_success) + " " + file.absolutePath,
                Toast.LENGTH_LONG
            )
        }
    }

    /**
     * Copies the content at uri into a new MediaStore Downloads entry named fileName, then passes
     * the resolved File to callback. Any exception is printed and swallowed, so callback is simply
     * not called.
     */
    @TargetApi(Build.VERSION_CODES.Q)
    fun moveUriToExternalDownloadDir(
        context: Context,
        uri: Uri,
        fileName: String,
        callback: (File) -> Unit
    ) {
        val contentResolver = context.contentResolver
        try {
            contentResolver.openInputStream(uri).use { inputStream ->
            val bufferedInputStream = BufferedInputStream(inputStream)
            val contentValues = ContentValues()
            contentValues.put(MediaStore.Downloads.DISPLAY_NAME, fileName)
            contentValues.put(
                MediaStore.Downloads.RELATIVE_PATH,
                Environment.DIRECTORY_DOWNLOADS
            )
            // If insert returns null, nothing is written and callback is not called.
            val uriNewFile = contentResolver.insert(
                MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                contentValues
            )
            if (uriNewFile != null) {
                contentResolver.openOutputStream(uriNewFile)?.use {
                    val bufferedOutputStream = BufferedOutputStream(it)
                    // read returns -1 at end of stream, which ends the loop. A 2500-byte file is
                    // copied in chunks of 1024, 1024 and 452.
                    val byteArray = ByteArray(1024)
                    var offset = bufferedInputStream.read(byteArray)
                    while (offset >= 0) {
                        bufferedOutputStream.write(byteArray, 0, offset)
                        bufferedOutputStream.flush()
                        offset = bufferedInputStream.read(byteArray)
                    }
                    // callback runs while the output stream is still open. Every chunk has already
                    // been flushed by then, and callback is skipped when no File can be resolved
                    // for the new entry.
                    UriUtils.getFileFromUri(uriNewFile)?.also { file ->
                        callback.invoke(file)
                    }
                    bufferedOutputStream.close()
                }
            }
            bufferedInputStream.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
