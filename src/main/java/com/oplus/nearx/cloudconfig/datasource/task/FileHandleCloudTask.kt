/*
 * Unpacks a downloaded gzip temp file into a plain config file at the DirConfig path for type 2,
 * then checks that the file is readable. call returns the file's absolute path, or "" when
 * decompressing failed. execute runs the task on NearXThreadManager with a 30 second timeout and
 * calls back after logging. As in the database task, the downloading flag is set during decompress
 * and cleared during the check, so a repeat run on the same instance reuses an existing target.
 */
package com.oplus.nearx.cloudconfig.datasource.task

import com.oplus.nearx.cloudconfig.bean.fileToSink
import com.oplus.nearx.cloudconfig.bean.fileToSource
import com.oplus.nearx.cloudconfig.bean.sinkToBuffer
import com.oplus.nearx.cloudconfig.bean.sourceToGzip
import com.oplus.nearx.cloudconfig.datasource.DirConfig
import com.oplus.nearx.cloudconfig.stat.TaskStat
import com.oplus.threadtask.NearXThreadManager
import com.oplus.threadtask.ResultState
import com.oplus.threadtask.TaskListener
import java.io.File
import java.sql.SQLException
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

internal class FileHandleCloudTask(
    private val dirConfig: DirConfig,
    private val data: SourceDownRet,
    private val stat: TaskStat?
) : Callable<String> {

    /**
     * updateConfig may be null; getFilePath then uses "" and -1.
     */
    private val configItem by lazy {
        data.updateConfig
    }
    private val tag = "FileHandleCloudTask"
    private var downloading = AtomicBoolean(false)

    /**
     * Returns the target file, or null when decompressing failed. With invalid data the target
     * file is returned untouched.
     */
    private fun decompress(inData: SourceDownRet): File? {
        // Built before the validity check, so invalid data returns this target path untouched
        // instead of null.
        val file = File(getFilePath())
        if (inData.isDataValid) {
            stat?.reportStep(2) // decompress step
            // The flag is already true only on a repeat run; with an existing target, the temp
            // file is removed and nothing is rewritten.
            if (!downloading.compareAndSet(false, true) && file.exists()
            ) {
                val tempFile = File(inData.tempConfigFile ?: "")
                if (tempFile.exists()) {
                    tempFile.delete()
                }
                return file
            }

            if (file.parentFile?.exists() == false) {
                file.parentFile?.mkdirs()
            }
            try {
                // Nested finally blocks close the gzip source first and then the sink, whether or
                // not the copy throws.
                val sink = file.fileToSink().sinkToBuffer()
                try {
                    val bfs = File(inData.tempConfigFile ?: "").fileToSource().sourceToGzip()
                    try {
                        sink.writeAll(bfs)
                        sink.flush()
                    } finally {
                        bfs.close()
                    }
                } finally {
                    sink.close()
                }
                // The temp file is removed only after the copy succeeded.
                File(inData.tempConfigFile).delete()
            } catch (e: Exception) {
                // The target file may be partial, so it is deleted, not reported as updated, and
                // not taken as a cached config later. The temp file is kept.
                stat?.reportError(e)
                file.delete()
                return null
            }
        }

        return file
    }

    private fun checkConfigFile(configFile: File) {
        if (configFile.exists()) {
            //Check whether the config file is available.
            stat?.reportStep(3) // check step
            try {
                configFile.setWritable(true)
                // Cleared before the readability check, so the flag resets even when the file
                // cannot be read.
                downloading.set(false)
                if (configFile.canRead()) {
                    // Without read access, no completion is reported, yet call still returns the
                    // path.
                    stat?.reportComplete(4, getFilePath())
                }
            } catch (exception: SQLException) {
                stat?.reportError(exception)
            }
        }
    }

    /**
     * The type is fixed at 2 here, while the database task uses the item's own configType.
     */
    private fun getFilePath(): String {
        return dirConfig.filePath(
            configItem?.configId ?: "",
            configItem?.configVersion ?: -1,
            2
        )
    }

    override fun call(): String {
        // An empty string is the failure signal to callers; checkConfigFile is skipped.
        val unzippedFile = decompress(data) ?: return ""
        checkConfigFile(unzippedFile)
        return unzippedFile.absolutePath
    }

    fun execute(callback: () -> Unit) {
        NearXThreadManager.getInstance().executeWithTimeout(this, object : TaskListener<String> {
            override fun onComplete(
                state: ResultState?,
                t: String?,
                thread: Thread?,
                e: Throwable?
            ) {
                when (state) {
                    ResultState.SUCCESS -> {
                        dirConfig.logError(
                            "线程池执行任务成功,线程 : ${thread?.name}",
                            tag,
                            e
                        )
                    }
                    ResultState.FAIL -> {
                        dirConfig.logError(
                            "线程池执行任务失败,线程 : ${thread?.name}",
                            tag,
                            e
                        )
                    }
                    else -> dirConfig.logError(
                        "线程池执行任务异常,线程 : ${thread?.name}",
                        tag, e
                    )
                }
                // Called in every state; the listener's result is not forwarded.
                callback()
            }
        }, false, 30, TimeUnit.SECONDS)
    }
}
