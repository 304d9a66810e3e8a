/*
 * Downloads one cloud config item, checks its signed header and writes the verified payload to a
 * temporary config file, running as a Callable. call() feeds the path from downloadConfig into
 * verifyConfigFile and wraps the outcome with the item's id, type and version in a SourceDownRet.
 * With a DefaultHttpClient the download first opens a Range request from progress stored in
 * dirConfig. Large or already-started downloads continue into a RandomAccessFile whose path is
 * kept in dirConfig; otherwise the whole body is fetched by a fresh request. downloadAsync runs
 * the same task on the thread manager with a 30-second timeout.
 */
package com.oplus.nearx.cloudconfig.datasource.task

import com.oplus.baselib.utils.SecurityUtils
import com.oplus.nearx.cloudconfig.bean.ConfigData
import com.oplus.nearx.cloudconfig.bean.UpdateConfigItem
import com.oplus.nearx.cloudconfig.bean.fileToSink
import com.oplus.nearx.cloudconfig.bean.fileToSource
import com.oplus.nearx.cloudconfig.bean.sinkToBuffer
import com.oplus.nearx.cloudconfig.bean.sourceToBuffer
import com.oplus.nearx.cloudconfig.datasource.DirConfig
import com.oplus.nearx.cloudconfig.stat.TaskStat
import com.oplus.nearx.cloudconfig.util.LogUtils
import com.oplus.nearx.net.DefaultHttpClient
import com.oplus.nearx.net.ICloudHttpClient
import com.oplus.nearx.net.IRequest
import com.oplus.threadtask.NearXThreadManager
import com.oplus.threadtask.ResultState
import com.oplus.threadtask.TaskListener
import okio.BufferedSource
import java.io.File
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/**
 * publicKey is used only for the signature check; retryTimeOut is capped at 30_000 before it
 * becomes the request's second timeout value.
 */
class NetSourceDownCloudTask(
    private val dirConfig: DirConfig,
    private val httpClient: ICloudHttpClient,
    private val taskStat: TaskStat?,
    private val configItem: UpdateConfigItem,
    private val publicKey: String,
    private val retryTimeOut: Int
) : Callable<SourceDownRet> {
    private val TAG: String = "NetSourceDownCloudTask"

    companion object {
        const val FLAG_TEMP_FILE_SUFFIX = "_temp_file"
        const val FLAG_TEMP_FILE_PREFIX = "temp_file"
        const val FLAG_TEMP_CONFIG_SUFFIX = "temp_config"
        /**
         * 25 * 1024 * 1024 = 26,214,400 bytes; a reported content length above this sends the
         * download down the range path.
         */
        const val MAX_WHOLE_DOWNLOAD_SIZE = 25 * 1024 * 1024
    }

    /**
     * A null configId becomes the text "null" here, while the filePath calls elsewhere substitute
     * an empty string.
     */
    fun configKey(): String = "${configItem.configId()}"

    /** *
     * 请求成功，下载文件并返回文件名
     */
    private fun downloadRangeToTempFile(progressKey: String, progress: Long, request: HttpURLConnection): String? {
        // For a progressKey of "abc3" the stored path key is "abc3_temp_file".
        val tempFileKey = progressKey + FLAG_TEMP_FILE_SUFFIX

        LogUtils.logVerbose(TAG, "tempFileKey  :  $tempFileKey")
        var tempFilePath = dirConfig.getConfigString(tempFileKey)
        LogUtils.logVerbose(TAG, "临时文件sp存储路径  :  $tempFilePath")
        // A stored path is reused so that a resumed download keeps writing to the same file as the
        // earlier attempt.
        if (tempFilePath.isNullOrEmpty()) {
            // 存储配置文件的路径
            tempFilePath = dirConfig.filePath(configItem.configId() ?: "", configItem.version() ?: -1,
                configType = -1, endfix = FLAG_TEMP_FILE_PREFIX
            )
            dirConfig.setConfigFilePath(tempFileKey, tempFilePath)
        }
        LogUtils.logVerbose(TAG, "临时存储文件路径  :  $tempFilePath")
        // Seeking to the saved progress makes new bytes land after those already written; with
        // progress 0 the file is written from its start.
        val file = RandomAccessFile(tempFilePath, "rw")

        //从断点开始写入
        file.seek(progress)

        // The cast relies on downloadConfig calling this method only when httpClient is a
        // DefaultHttpClient.
        val response = (httpClient as DefaultHttpClient).downloadRange(request, dirConfig, file, progressKey)
        LogUtils.logVerbose(TAG,
            "请求完成，返回值 : 请求状态码 : ${response.code} 错误信息 : ${response.message} 下载数据: ${response.body?.size ?: 0}"
        )
        // 206 (Partial Content) is the normal reply to a Range request, so it counts as success
        // even when isSuccess is false.
        if (!response.isSuccess) {
            if (response.code != 206) {
                LogUtils.logInfo(TAG, "下载失败！！")
                return null
            }
        }
        LogUtils.logInfo(TAG, "下载成功！！")

        return tempFilePath

    }

    /** *
     * 校验文件签名是否一致
     * 正式文件存放在指定路径并返回文件路径
     */
    private fun verifyConfigFile(filePath: String?): Pair<Boolean, String?> {
        // A failed download passes null here and yields an invalid result with no path.
        filePath ?: return Pair(false, null)
        var openedSource: BufferedSource? = null
        try {
            taskStat?.setStep(1)

            val bufferedSource: BufferedSource = File(filePath).fileToSource().sourceToBuffer()
            openedSource = bufferedSource
            // Header layout: magic (2 bytes), version (2), contentLength (4), signSize (2), sign,
            // configVersion (4), abFlag (1), then content; every remaining byte is read into data.
            val magic = bufferedSource.readShort()
            val version = bufferedSource.readShort() //2 bytes
            val contentLength = bufferedSource.readInt()
            val signSize = bufferedSource.readShort()
            val sign = bufferedSource.readByteArray(signSize.toLong())
            val configVersion = bufferedSource.readInt()
            val abFlag = bufferedSource.readByte() //1 byte
            // contentLength covers signSize, sign, configVersion, abFlag and content, so the other
            // fields are subtracted; for example contentLength 200 and signSize 71 give 200 - 2 -
            // 71 - 4 - 1 = 122 content bytes.
            val contentSize = (contentLength - 2 - signSize - 4 - 1).toLong()
            val content = bufferedSource.readByteArray(contentSize)
            val data = bufferedSource.readByteArray()
            bufferedSource.close()

            //数据校验
            val verifyResult = SecurityUtils.ECDSA.verify(data, content, publicKey)
            if (verifyResult) {
                // The output path uses configVersion read from the file header, not the version on
                // configItem.
                val tempConfigPath = dirConfig.filePath(configKey(), configVersion,
                    configType = -1, endfix = FLAG_TEMP_CONFIG_SUFFIX
                )
                val fileToSinkTempConfig = File(tempConfigPath).fileToSink().sinkToBuffer()
                fileToSinkTempConfig.write(data)
                fileToSinkTempConfig.flush()
                fileToSinkTempConfig.close()
                // The downloaded file is deleted only after the verified data has been written
                // out.
                File(filePath).delete()
                return Pair(true, tempConfigPath)
            }

            // Step -101 marks a signature mismatch, as distinct from a thrown exception, which is
            // recorded in the catch below.
            taskStat?.setStep(-101)
            taskStat?.setException(IllegalArgumentException("配置项文件头部签名校验失败....请检查下载配置项文件是否正常"))
        } catch (e: Exception) {
            taskStat?.setException(e)
        } finally {
            // This close also covers exceptions thrown before the explicit close above.
            openedSource?.close()
        }
        return Pair(false, null)
    }

    /** *
     * 下载整个文件
     * 配置在 25M 以内，直接下载完整个配置到临时文件中
     */
    private fun downloadWholeFile(request: IRequest): String? {
        // The whole body arrives in memory, which is why this path is limited to smaller configs.
        val response = httpClient.sendRequest(request)
        LogUtils.logInfo(TAG, "请求完成，返回值 : 请求状态码 : ${response.code} 错误信息 : ${response.message} 下载数据: ${response.body?.size ?: 0}")
        if (!response.isSuccess) {
            LogUtils.logInfo(TAG, "下载失败！！")
            return null
        }
        // This uses the same naming as the range temp file but does not record the path in
        // dirConfig.
        val filePath = dirConfig.filePath(configItem.configId() ?: "", configItem.version() ?: -1,
            configType = -1, endfix = FLAG_TEMP_FILE_PREFIX
        )
        val bufferedSink = File(filePath).fileToSink().sinkToBuffer()
        // A null body leaves an empty file, which then fails header parsing during verification.
        response.body?.apply {
            bufferedSink.write(this)
        }
        bufferedSink.flush()
        bufferedSink.close()
        LogUtils.logInfo(TAG, "下载成功！！")
        return filePath
    }


    /** *
     * 下载配置项文件
     * 配置在 25M 以内，直接下载完整个配置到临时文件中
     * 大于 25M，直接从断开位置继续下载
     */
    private fun downloadConfig(): String? {
        try {
            // A missing URL ends the download with null, so call() reports invalid data.
            val downUrl = configItem.url() ?: return null
            LogUtils.logVerbose(TAG, "开始下载 : ${configItem.url()}")
            taskStat?.setStep(0)

            // Config id and version are concatenated, e.g. "abc" and 3 give "abc3"; this key
            // indexes both saved progress and the temp file path.
            val progressKey = "${configItem.configId()}${configItem.version()}"
            LogUtils.logVerbose(TAG, "progressKey :  $progressKey")
            val completedSize = dirConfig.getConfigLong(progressKey)
            LogUtils.logVerbose(TAG, "download_progress :  $completedSize")
            // The second timeout is the smaller of retryTimeOut and 30_000, e.g. 45_000 becomes
            // 30_000.
            val request = IRequest.Builder()
                    .url(downUrl)
                    .timeout(
                        10000,
                        if (retryTimeOut > 30_000) 30_000 else retryTimeOut,
                        -1
                    )
                    .build()
            LogUtils.logVerbose(TAG,
                "构建Requset 请求体: url: ${request.url()} header:${request.header()} configs:${request.configs()}，准备发送请求 "
            )

            var needRestartDownload: Boolean
            var tempFilePath: String?
            when ((httpClient is DefaultHttpClient)) {
                true -> {
                    // Asks for bytes from the saved offset onward; with no saved progress this is
                    // "bytes=0-", which is the whole file.
                    request.header()["Range"] = "bytes=$completedSize-"
                    val reqRC = (httpClient as DefaultHttpClient).openConnection(request)
                    val contentLength = reqRC.contentLength
                    LogUtils.logVerbose(TAG, "请求数据size :  $contentLength")

                    // For example, no saved progress and a 10 MiB length fall below the limit, so
                    // the whole-file path is taken.
                    needRestartDownload = (contentLength > MAX_WHOLE_DOWNLOAD_SIZE || completedSize > 0)
                    if (needRestartDownload) {
                        tempFilePath = downloadRangeToTempFile(progressKey, completedSize, reqRC)
                    } else {
                        // The Range header is dropped and the probe connection closed so that
                        // downloadWholeFile sends a fresh full request.
                        request.header().remove("Range")
                        reqRC.disconnect()
                        tempFilePath = downloadWholeFile(request)
                    }
                }
                else -> {
                    // Other clients have no range support, so each attempt downloads from the
                    // start.
                    tempFilePath = downloadWholeFile(request)
                }
            }
            return tempFilePath
        } catch (e: Exception) {
            taskStat?.setException(e)
            return null
        }
    }


    override fun call(): SourceDownRet {
        val downloadRet = verifyConfigFile(downloadConfig())
        return SourceDownRet(
            downloadRet.first,
            downloadRet.second,
            ConfigData(configItem.configId()?:"", configItem.configType()?: 0, configItem.version()?: -1)
        )
    }

    fun downloadAsync(callback: (SourceDownRet) -> Unit) {
        NearXThreadManager.getInstance().executeWithTimeout(this, object : TaskListener<SourceDownRet> {
            override fun onComplete(state: ResultState?, ret: SourceDownRet?, thread: Thread?, throwable: Throwable?) {
                // A missing result becomes an invalid SourceDownRet with an empty path and no
                // config data.
                val sourceDownRet = ret ?: SourceDownRet(isDataValid = false, tempConfigFile = "", updateConfig = null)
                when(state){
                    ResultState.SUCCESS -> {
                        // Every branch logs through logError, success included, and passes the
                        // same result to the callback.
                        dirConfig.logError("线程池执行任务成功,线程 : ${thread?.name}", TAG, throwable)
                        callback(sourceDownRet)
                    }
                    ResultState.FAIL -> {
                        dirConfig.logError("线程池执行任务失败,线程 : ${thread?.name}", TAG, throwable)
                        callback(sourceDownRet)
                    }
                    else -> {
                        dirConfig.logError("线程池执行任务异常,线程 : ${thread?.name}", TAG, throwable)
                        callback(sourceDownRet)
                    }
                }
            }
        }, false, 30, TimeUnit.SECONDS)
    }
}
