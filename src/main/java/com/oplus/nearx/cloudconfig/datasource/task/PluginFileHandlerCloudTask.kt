/*
 * Turns a downloaded gzip plugin package into a checked plugin directory and returns its
 * TapManifest. call() runs three steps in order: prepareConfigFile writes the package to a temp
 * path and moves it with renameFile, convertTapManifest checks the directory it returns, and
 * markFileReady runs only if plugins came back. The downloading flag links the first and last
 * steps, and progress and errors go to the optional TaskStat. runAsync submits the same task to
 * NearXThreadManager with a 30-second timeout.
 */
package com.oplus.nearx.cloudconfig.datasource.task

import com.oplus.nearx.cloudconfig.bean.ConfigData
import com.oplus.nearx.cloudconfig.bean.TapManifest
import com.oplus.nearx.cloudconfig.bean.fileToSink
import com.oplus.nearx.cloudconfig.bean.fileToSource
import com.oplus.nearx.cloudconfig.bean.sinkToBuffer
import com.oplus.nearx.cloudconfig.bean.sourceToGzip
import com.oplus.nearx.cloudconfig.datasource.DirConfig
import com.oplus.nearx.cloudconfig.stat.TaskStat
import com.oplus.nearx.cloudconfig.util.getFileMd5
import com.oplus.nearx.cloudconfig.util.renameFile
import com.oplus.threadtask.NearXThreadManager
import com.oplus.threadtask.ResultState
import com.oplus.threadtask.TaskListener
import java.io.File
import java.io.FileFilter
import java.sql.SQLException
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

internal class PluginFileHandlerCloudTask(
    private val dirConfig: DirConfig,
    private val data: SourceDownRet,
    private val stat: TaskStat?
) : Callable<TapManifest> {

    private val tag = "PluginFileHandlerCloudTask"

    /**
     * Set by the prepareConfigFile call that starts a write and cleared only in markFileReady.
     * While it is set, later calls write only if the temp file is missing.
     */
    private var downloading = AtomicBoolean(false)

    /**
     * May be null, so the path helpers fall back to version -1.
     */
    private val configItem: ConfigData? by lazy {
        data.updateConfig
    }

    /**
     * The last filePath argument is 2 here and 3 in getConfigDirPath, so the temp file and the
     * config directory get separate paths.
     */
    private fun getTempFilePath(): String =
        dirConfig.filePath(
            configItem?.configId + "_plugin_temp",
            configItem?.configVersion ?: -1, 2
        )

    /**
     * 将插件配置文件转换为TapManifest对象
     */
    private fun convertTapManifest(pluginDir: File): TapManifest {
        val md5List = CopyOnWriteArrayList<String>()
        // Anything that is not a directory gives an empty manifest, including the temp file
        // returned when another write is in progress.
        return if (pluginDir.exists() && pluginDir.isDirectory) {
            // 解析TapManifest文件
            val pluginConfigFile = pluginDir.listFiles(FileFilter { it.name == "TapManifest" })?.firstOrNull()
            // A missing, unreadable or zero-byte TapManifest becomes an empty TapManifest, which
            // the check below returns at once.
            val pluginConfig = pluginConfigFile?.takeIf { it.canRead() }?.let {
                val bytes = it.readBytes()
                if (bytes.isNotEmpty()) {
                    TapManifest.ADAPTER.decode(bytes)
                } else {
                    null
                }
            } ?: TapManifest()

            // An empty plugin list makes call() skip markFileReady.
            if (pluginConfig.plugins.isNullOrEmpty()) {
                return TapManifest()
            }

            // 遍历plugin，拿到md5列表
            pluginConfig.plugins.iterator().forEach {
                // One plugin with no MD5 rejects the whole manifest, not just that plugin.
                if (it.md5.isNullOrEmpty()) {
                    stat?.recordError(RuntimeException("TapManifest中${it.pluginName}插件文件MD5值为空...请检查TapManifest文件!"))
                    return TapManifest()
                } else {
                    md5List.add(it.md5 ?: "")
                }
            }

            // Every other file must match some listed MD5, by membership only. Two identical files
            // pass against one entry, and listed plugins with no file are not detected.
            pluginDir.listFiles()?.filter {
                //忽略TapManifest配置文件
                it.name != "TapManifest"
            }?.forEach { pluginFile ->
                //计算插件md5值，并比对
                val pluginMd5 = getFileMd5(pluginFile)
                if (pluginMd5 !in md5List) {
                    stat?.let {
                        // Status -6 marks an MD5 mismatch.
                        it.updateStatus(-6)
                    }
                    stat?.recordError(RuntimeException("${pluginFile.name}文件MD5值校验失败，${pluginFile.name} MD5：$pluginMd5 PluginInfo MD5：$md5List ...请检查插件文件！"))
                    return TapManifest()

                }
            }
            pluginConfig
        } else {
            TapManifest()
        }
    }

    /**
     * 将gzip压缩的临时配置文件解压写入pluginTempZipFile，再移动到配置目录中
     */
    private fun prepareConfigFile(inData: SourceDownRet): File {
        val pluginTempZipFile = File(getTempFilePath())
        val configDir = File(getConfigDirPath())
        if (!configDir.exists()) {
            //createConfigDir
            configDir.mkdirs()
        }
        // With invalid data nothing is written, and the existing config directory is returned and
        // checked as it stands.
        if (!inData.isDataValid) {
            //无可用数据
        } else {
            stat?.apply {
                updateStatus(2)
            }
            // A write runs if no other write is in progress, or if the temp file does not exist
            // yet.
            if (downloading.compareAndSet(false, true)
                || !pluginTempZipFile.exists()
            ) {
                // A null tempConfigFile gives File(""), so opening it fails and the catch below
                // records the error.
                val tmpConfigFile = File(inData.tempConfigFile ?: "")
                try {
                    val sink = sinkToBuffer(fileToSink(pluginTempZipFile))
                    try {
                        val source = sourceToGzip(fileToSource(tmpConfigFile))
                        try {
                            sink.writeAll(source)
                            sink.flush()
                        } finally {
                            source.close()
                        }
                    } finally {
                        sink.close()
                    }
                    // The source temp file is deleted after the copy, whether or not the rename
                    // below succeeds.
                    tmpConfigFile.delete()

                    if (pluginTempZipFile.renameFile(configDir, stat)) {
                        pluginTempZipFile.delete()
                    }

                } catch (e: Exception) {
                    stat?.recordError(e)
                }
            } else {
                // 已在写入中，删除本次的临时文件
                val tmpConfigFile = File(inData.tempConfigFile ?: "")
                if (tmpConfigFile.exists()) {
                    tmpConfigFile.delete()
                }
                // Returning the temp file, not a directory, makes convertTapManifest return an
                // empty manifest for this call.
                return pluginTempZipFile
            }
        }
        return configDir
    }


    private fun markFileReady(configFile: File) {
        if (configFile.exists()) {
            stat?.apply {
                updateStatus(3)
            }
            try {
                configFile.setWritable(true)
                // This is the only place the flag is cleared, so a run that fails checking leaves
                // it set.
                downloading.set(false)
                if (configFile.canRead()) {
                    stat?.reportScene(
                        4,
                        configFile.absolutePath
                    )
                }
            } catch (e: SQLException) {
                stat?.recordError(e)
            }

        }
    }

    private fun getConfigDirPath(): String =
        dirConfig.filePath(
            configItem?.configId ?: "",
            configItem?.configVersion ?: -1, 3
        )


    override fun call(): TapManifest {
        val configFile = prepareConfigFile(data)
        val tapManifest = convertTapManifest(configFile)
        // A non-empty plugin list means the directory passed every MD5 check.
        if (tapManifest.plugins.isNotEmpty()) {
            markFileReady(configFile)
        }
        return tapManifest
    }

    fun runAsync(callback: () -> Unit) {
        NearXThreadManager.getInstance().executeWithTimeout(this, object : TaskListener<TapManifest> {
            override fun onComplete(
                state: ResultState?,
                result: TapManifest?,
                thread: Thread?,
                throwable: Throwable?
            ) {
                // Every outcome logs and calls the callback. The result is not passed on, so
                // callers must read the files themselves.
                when (state) {
                    ResultState.SUCCESS -> {
                        dirConfig.logError(
                            "线程池执行任务成功,线程 : ${thread?.name}",
                            tag,
                            throwable
                        )
                        callback()
                    }
                    ResultState.FAIL -> {
                        dirConfig.logError(
                            "线程池执行任务失败,线程 : ${thread?.name}",
                            tag,
                            throwable
                        )
                        callback()
                    }
                    else -> {
                        dirConfig.logError(
                            "线程池执行任务异常,线程 : ${thread?.name}",
                            tag,
                            throwable
                        )
                        callback()
                    }
                }
            }
        }, false, 30, TimeUnit.SECONDS)
    }
}
