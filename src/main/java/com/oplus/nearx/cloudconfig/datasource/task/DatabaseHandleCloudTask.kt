/*
 * Turns a downloaded gzip temp file into a database file at the path DirConfig gives for the
 * config, then checks that the file opens read-only as SQLite. call runs decompress and then
 * checkDatabase, and returns whether the database is ready paired with the target path. execute
 * hands this Callable to NearXThreadManager with a 30 second timeout and runs the callback after
 * logging the outcome. The downloading flag is set in decompress and cleared in checkDatabase.
 * When stat is present, it receives steps 2 and 3, completion step 4 with the path, and any caught
 * errors.
 */
package com.oplus.nearx.cloudconfig.datasource.task

import android.database.sqlite.SQLiteDatabase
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
import android.database.SQLException
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The task for handle the database file delivered by the cloud .
 */
internal class DatabaseHandleCloudTask(
    private val dirConfig: DirConfig,
    private val data: SourceDownRet,
    private val stat: TaskStat?
) : Callable<Pair<Boolean, String>> {

    /**
     * updateConfig may be null, so every use goes through ?. and falls back to defaults in
     * getFilePath.
     */
    private val configItem by lazy {
        data.updateConfig
    }
    private val tag = "DatabaseHandleCloudTask"
    /**
     * Once set, a later decompress on the same instance reuses an existing target file instead of
     * writing it again.
     */
    private var downloading = AtomicBoolean(false)

    /**
     * Decompresses the downloaded temp file into the database file.
     * Returns null when the data is invalid or decompressing fails.
     */
    private fun decompress(inData: SourceDownRet): File? {
        // Stays null when the data is invalid, so invalid data makes call report not ready.
        var unzippedFile: File? = null
        if (inData.isDataValid) {
            stat?.reportStep(2) // decompress step
            // compareAndSet fails only if the flag is already true; then, if the target exists,
            // the temp file is dropped and the existing database is returned unchanged.
            if (!downloading.compareAndSet(false, true) && File(getFilePath()).exists()
            ) {
                val tempFile = File(inData.tempConfigFile ?: "")
                if (tempFile.exists()) {
                    tempFile.delete()
                }
                return File(getFilePath())
            }

            unzippedFile = File(getFilePath())
            if (unzippedFile.parentFile?.exists() == false) {
                unzippedFile.parentFile?.mkdirs()
            }
            try {
                // Streams the gunzipped temp file into the target; use closes both streams even if
                // writeAll throws.
                unzippedFile.fileToSink().sinkToBuffer().use { sink ->
                    File(inData.tempConfigFile ?: "").fileToSource().sourceToGzip().use { bfs ->
                        sink.writeAll(bfs)
                        sink.flush()
                        sink.close()
                        bfs.close()
                    }
                }
                // The temp file is deleted only after a successful write; a failure leaves it in
                // place.
                File(inData.tempConfigFile).delete()
            } catch (e: Exception) {
                stat?.reportError(e)
                return null
            }
        }
        return unzippedFile
    }

    private fun checkDatabase(databaseFile: File): Boolean {
        var isReady = false
        if (databaseFile.exists()) {
            //Check whether the database is available.
            stat?.reportStep(3) // check step
            try {
                // Made writable before opening; the open itself is read-only, so the check does
                // not modify the file.
                databaseFile.setWritable(true)
                val db = SQLiteDatabase.openDatabase(
                    databaseFile.absolutePath,
                    null, SQLiteDatabase.OPEN_READONLY
                )
                // Reached only when openDatabase returns; if it throws, the downloading flag stays
                // set.
                downloading.set(false)
                if (db.isOpen) {
                    isReady = true
                    db.close()
                    // Completion (step 4) is reported only when the database actually opened.
                    stat?.reportComplete(4, getFilePath())
                }
            } catch (exception: SQLException) {
                // Only SQLException is caught here; any other exception leaves call and reaches
                // the thread manager's listener.
                stat?.reportError(exception)
            }
        }
        return isReady
    }

    /**
     * With a null config item this resolves to filePath("", -1, 0).
     */
    private fun getFilePath(): String {
        return dirConfig.filePath(
            configItem?.configId ?: "",
            configItem?.configVersion ?: -1,
            configItem?.configType ?: 0
        )
    }

    override fun call(): Pair<Boolean, String> {
        val unzippedFile = decompress(data)
        // A null file from decompress means the database is not ready, and checkDatabase is
        // skipped.
        val isReady = if (unzippedFile != null) checkDatabase(unzippedFile) else false
        return Pair(isReady, getFilePath())
    }

    fun execute(callback: () -> Unit) {
        // The listener ignores the result t; every state, including a timeout or failure, only
        // logs and then runs the callback.
        NearXThreadManager.getInstance().executeWithTimeout(this, object : TaskListener<Pair<Boolean, String>> {
            override fun onComplete(
                state: ResultState?,
                t: Pair<Boolean, String>?,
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
                // Runs in every branch, so callers are told the task ended but not whether it
                // succeeded.
                callback()
            }
        }, false, 30, TimeUnit.SECONDS)
    }
}
