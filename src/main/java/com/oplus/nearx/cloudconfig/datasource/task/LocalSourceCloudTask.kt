/*
 * Parses a packaged config read from an input stream: a header, the config name, version, type, a
 * signature and a payload. Unless that version is already marked, or an equal or newer copy
 * already exists, it checks the payload against publicKey with ECDSA. If the check passes, it
 * writes the payload to a temp_config file, fills a trace from newTrace, and marks the version in
 * DirConfig. call wraps a trace as a valid SourceDownRet pointing at the temp file; every other
 * outcome gives an invalid result with an empty path. execute runs this on NearXThreadManager with
 * a 60 second timeout and always calls back with a non-null result.
 */
package com.oplus.nearx.cloudconfig.datasource.task

import com.oplus.baselib.utils.SecurityUtils
import com.oplus.nearx.cloudconfig.bean.ConfigData
import com.oplus.nearx.cloudconfig.bean.ConfigTrace
import com.oplus.nearx.cloudconfig.bean.fileToSink
import com.oplus.nearx.cloudconfig.bean.inputStreamToSource
import com.oplus.nearx.cloudconfig.bean.sinkToBuffer
import com.oplus.nearx.cloudconfig.bean.sourceToBuffer
import com.oplus.nearx.cloudconfig.datasource.DirConfig
import com.oplus.nearx.cloudconfig.util.LogUtils
import com.oplus.threadtask.NearXThreadManager
import com.oplus.threadtask.ResultState
import com.oplus.threadtask.TaskListener
import java.io.File
import java.io.InputStream
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/**
 * @description : 解析本地数据源
 */
class LocalSourceCloudTask(
    private val dirConfig: DirConfig,
    private val inputStream: InputStream,
    private val publicKey: String,
    private val newTrace: (cloudConfigName: String) -> ConfigTrace
) : Callable<SourceDownRet> {

    private val tag = "LocalSourceCloudTask"
    /**
     * Set during parsing and used for the version lookups and the trace.
     */
    private var configName = ""

    override fun call(): SourceDownRet {
        val trace = readConfigTrace(inputStream)
        // A null trace covers a marked version, an existing older or equal copy, a bad signature
        // and any read error.
        return if (null == trace)
            SourceDownRet(isDataValid = false, tempConfigFile = "", updateConfig = null)
        else {
            SourceDownRet(
                isDataValid = true,
                tempConfigFile = trace.configPath,
                updateConfig = ConfigData(
                    trace.configId,
                    trace.configType,
                    trace.configVersion
                )
            )
        }
    }

    /**
     * 扫描历史版本，是否存在此版本或者更高版本
     */
    private fun readConfigTrace(inputStream: InputStream): ConfigTrace? {

        try {
            // Fields are read in order: two shorts, the product length int, the name length short,
            // the name bytes, the version int and the type byte.
            val bfs = inputStream.inputStreamToSource().sourceToBuffer()
            bfs.readShort() // magic version
            bfs.readShort() // head length
            val length = bfs.readInt() // product length
            val configNameLength = bfs.readShort() // cloudConfigName length
            val cloudConfigName = bfs.readByteArray(configNameLength.toLong()) // cloudConfigName
            val cloudConfigVersion = bfs.readInt() // version
            val cloudConfigType = bfs.readByte() // type
            // The signature is what remains of the product length after the name-length short, the
            // name, the version int and the type byte. For example, length 100 and name length 10
            // give 100-2-10-4-1 = 83 signature bytes.
            val signSignature = bfs.readByteArray((length - 2 - configNameLength - 4 - 1).toLong())
            // All bytes left in the stream form the payload that is verified and written.
            val data = bfs.readByteArray()
            bfs.close()
            configName = String(cloudConfigName)
            when {
                // A version marked by an earlier run is skipped before any file or signature work.
                dirConfig.isConfigMarked(configName, cloudConfigVersion) -> {
                    return null
                }
                else -> {
                    val tempConfigVersion =
                        dirConfig.getConfigVersion(configName) // current version
                    val filePath = dirConfig.filePath(
                        configId = configName.toString(),
                        configVersion = tempConfigVersion,
                        configType = cloudConfigType.toInt()
                    )
                    // A newer package goes on to verification. An equal or older one stops if its
                    // file exists, and is verified and written anyway if the file is missing.
                    when {
                        // if it's a new config version, then continue.
                        tempConfigVersion < cloudConfigVersion -> {

                        }
                        // if it's a same or older config version,
                        // and the file is existed, then terminate the task.
                        File(filePath).exists() -> {
                            // The trace is refreshed to describe the existing file, but null is
                            // still returned, so call reports invalid data.
                            val temp = newTrace(configName)
                            temp.configType = cloudConfigType.toInt()
                            temp.configVersion = tempConfigVersion
                            temp.configPath = filePath
                            return null
                        }
                        else -> {
                        }
                    }
                    return when {
                        // A failed signature check writes nothing and leaves the version unmarked,
                        // so the same package can be tried again.
                        !SecurityUtils.ECDSA.verify(data, signSignature, publicKey) -> {
                            null
                        }
                        else -> {
                            // Type -1 with the temp_config suffix keeps this file apart from the
                            // final config path; it is named after the package's version.
                            val unzippedFileName = dirConfig.filePath(
                                configName.toString(),
                                cloudConfigVersion,
                                configType = -1,
                                endfix = "temp_config"
                            )
                            val sink = File(unzippedFileName).fileToSink().sinkToBuffer()
                            sink.write(data)
                            sink.flush()
                            sink.close()
                            // make a trace
                            val temp = newTrace(configName)
                            temp.configType = cloudConfigType.toInt()
                            temp.configVersion = cloudConfigVersion
                            temp.configPath = unzippedFileName
                            // Marking makes a later package with this name and version return null
                            // at the isConfigMarked check.
                            temp.dirConfig
                                .markConfig(temp.configId, cloudConfigVersion)
                            temp
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any error, including a short stream or an IO failure, is logged and turned into a
            // null trace.
            LogUtils.logError("CloudConfig", "异常信息:  ${e.message}")
            return null
        } finally {
            // The stream is closed on every path, so one task instance can parse it only once.
            inputStream?.close()
        }
    }
    fun execute(callback: (ret: SourceDownRet) -> Unit) {
        NearXThreadManager.getInstance().executeWithTimeout(this, object : TaskListener<SourceDownRet> {
            override fun onComplete(
                state: ResultState?,
                t: SourceDownRet?,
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
                // A missing result, as after a failure or timeout, is replaced by an invalid
                // SourceDownRet, so the callback always gets a value.
                callback(t ?: SourceDownRet(isDataValid = false, tempConfigFile = "", updateConfig = null))
            }
        }, false, 60, TimeUnit.SECONDS)
    }
}
