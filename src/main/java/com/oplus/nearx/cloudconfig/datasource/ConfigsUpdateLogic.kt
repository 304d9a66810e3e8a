/*
 * Runs check-update rounds for cloud config items. requestUpdateConfigs queues a Scheduler job
 * that pairs each key with its local version and hands the list to doCheckUpdate, which posts it
 * to the area's update URL through checkUpdateRequest. A response whose codes match the request
 * and whose error_code is 200 splits into items with positive versions, which are downloaded, and
 * the rest, which are cleared locally and reported as deleted or unpublished. Each download passes
 * through NetSourceDownCloudTask and then a file, database or plugin handler chosen by configType.
 * The per-item results fold into one batch result that updates dirConfig's product version and
 * code and the retry policy, while checkingConfigIds and networkTypes are shared across calls.
 */
package com.oplus.nearx.cloudconfig.datasource

import android.content.Context
import com.oplus.common.Logger
import com.oplus.nearx.cloudconfig.CloudConfigCtrl
import com.oplus.nearx.cloudconfig.api.AreaHost
import com.oplus.nearx.cloudconfig.api.IConfigStateListener
import com.oplus.nearx.cloudconfig.bean.CheckUpdateConfigItem
import com.oplus.nearx.cloudconfig.bean.CheckUpdateConfigResponse
import com.oplus.nearx.cloudconfig.bean.UpdateConfigItem
import com.oplus.nearx.cloudconfig.datasource.task.DatabaseHandleCloudTask
import com.oplus.nearx.cloudconfig.datasource.task.FileHandleCloudTask
import com.oplus.nearx.cloudconfig.datasource.task.NetSourceDownCloudTask
import com.oplus.nearx.cloudconfig.datasource.task.PluginFileHandlerCloudTask
import com.oplus.nearx.cloudconfig.device.DeviceInfo
import com.oplus.nearx.cloudconfig.observable.Scheduler
import com.oplus.nearx.cloudconfig.retry.IRetryPolicy
import com.oplus.nearx.cloudconfig.stat.Const
import com.oplus.nearx.cloudconfig.stat.TaskStat
import com.oplus.nearx.cloudconfig.util.isNetworkAvailable
import com.oplus.nearx.net.ICloudHttpClient
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Description：配置项检查更新与下载逻辑
 *
 */
class ConfigsUpdateLogic(private val dirConfig: DirConfig,
    private val logger: Logger,
    private val stateListener: IConfigStateListener,
    private val httpClient: ICloudHttpClient,
    private val areaHost: AreaHost,
    private val retryPolicy: IRetryPolicy,
    private val checkUpdateRequest: CheckUpdateRequest,
    private val signatureKey: String,
    private val logic: ILogic) {

    /**
     * Evaluates to the simple class name and is used as the log tag for requestUpdateConfigs.
     */
    val logTag = ConfigsUpdateLogic::class.java.simpleName

    /**申请更新使用的列表*/
    private val pendingConfigIds = CopyOnWriteArrayList<String>()
    /**
     * An empty array used only as a monitor, held by removePendingConfig while it checks and
     * removes an id.
     */
    private val lock = ByteArray(0)//同步锁

    /**
     * An id is added here before its request is sent and removed in doCheckUpdate's finally block,
     * so a second check of the same id is skipped while the first is in flight; the set is also
     * locked on directly.
     */
    private val checkingConfigIds = CopyOnWriteArraySet<String>()//正在检查更新的配置项列表

    /**下载失败时记录的网络原因：0 无网络，1 仅Wi-fi下载的配置项  */
    private val networkTypes = CopyOnWriteArrayList<Int>()

    /**
     * 根据后台获取的最新配置项更新本地
     * @param responseList List<UpdateConfigItem> 本次检查更新请求后收到的响应结果
     * @param downloadList List<UpdateConfigItem>? 可以下载的配置项内容
     */
    private fun updateLocalConfigs(responseList: List<UpdateConfigItem>,
        downloadList: List<UpdateConfigItem>?) {
        // Copies the response so removing the download items does not change response.item_list.
        // For example, response versions [3, -2, -1] with download list [3] leave [-2, -1], which
        // are cleared from disk and then reported below.
        val deleteConfigs = responseList.toMutableList()
        // A null or empty download list means no item has a positive version, so every item in the
        // response is cleared as stale.
        if (downloadList.isNullOrEmpty()) {
            // 全部清除,此时已经不存在可更新的配置项数据
            dirConfig.clearStaleConfigs(deleteConfigs)
        } else {//配置项数据没有全部清除，可从本地删除的配置项
            // removeAll compares with equals; if no download item is found in the copy, nothing is
            // cleared on disk, but the remaining items are still reported in the loop below.
            if (deleteConfigs.removeAll(downloadList)) {
                dirConfig.clearStaleConfigs(deleteConfigs)
            } else {
                log("删除停用配置项数据 : $deleteConfigs 处理异常", "DataSource")
            }
        }
        // Version -2 is reported as unpublished with code -2; any other leftover version, null
        // being read as -1, is reported as deleted with code -8.
        deleteConfigs.forEach {
            if (it.version == -2) {
                //通知配置项未发布
                notifyUnpublishedConfig(it.config_code ?: "", it.configType ?: -1)
            } else {
                //后台删除了响应的配置项
                notifyDeletedConfig(it, it.version ?: -1)
            }
        }
    }

    //后台删除了响应的配置项
    private fun notifyDeletedConfig(updateConfigItem: UpdateConfigItem, configCacheVersion: Int) {
        // The version in the message is the item's reported version, or -1 when it is null.
        val message = "后台已删除停用配置，配置项code [${updateConfigItem.config_code}]，配置项Version [$configCacheVersion]，请检查对应配置项是否正确！！"
        val throwable =  IllegalArgumentException(message)
        stateListener.onConfigLoadFailed(updateConfigItem.configType
            ?: 0, updateConfigItem.config_code ?: "", -8, throwable)
    }


    //没有可进行更新的数据时需通知
    private fun notifyNoUpdate(updateConfigItem: UpdateConfigItem) {
        // A missing type or code falls back to 0 or an empty string so the listener always
        // receives non-null values.
        val updateConfigType = updateConfigItem.configType ?: 0
        val updateConfigCode = updateConfigItem.config_code ?: ""
        val throwable = IllegalArgumentException("此配置项无更新!!")
        // Reported with code -5 when the stored version already equals the version offered by the
        // server.
        stateListener.onConfigLoadFailed(updateConfigType, updateConfigCode, -5, throwable)
    }

    //预检查更新发生异常
    private fun notifyCheckUpdateError(checkUpdateList: List<CheckUpdateConfigItem>) {
        // The retry policy is told of the failure once per call, with the current time in
        // milliseconds as a string; each item then gets its own code -101 failure with type 0.
        retryPolicy.onCheckUpdateFailed("${System.currentTimeMillis()}")

        checkUpdateList.forEach {
            stateListener.onConfigLoadFailed(0, it.config_code
                ?: "", -101, IllegalStateException("配置项 ：${it.config_code} 请求检查更新出错....."))
        }
    }

    /**
     * 返回配置项未发布..
     */
    private fun notifyUnpublishedConfig(id: String, configType: Int?) {
        // The message is both logged as a warning and wrapped in the exception sent to the
        // listener with code -2.
        val message = "此配置项 [$id]，未发布。请检查配置后台对应配置项是否正确!!将使用业务自定义默认配置"

        logger.w("DataSource", message)
        stateListener.onConfigLoadFailed(configType ?: 0, id, -2, IllegalArgumentException(message))

    }

    //通知网络状态异常
    private fun notifyNetworkError(checkUpdateList: List<CheckUpdateConfigItem>) {
        // Same shape as notifyCheckUpdateError, but used when the device has no network; each item
        // is reported with code -4 and type 0.
        retryPolicy.onCheckUpdateFailed("${System.currentTimeMillis()}")

        checkUpdateList.forEach {
            stateListener.onConfigLoadFailed(0, it.config_code
                ?: "", -4, IllegalStateException("网络状态异常,请检查网络!!"))
        }
    }

    /**
     * Returns whether the task stat recorded success, reports a failure to the listener with the
     * stat's own error code, and records why the network may be at fault before forwarding the
     * stat map as a custom event.
     */
    private fun reportDownloadStat(taskStat: TaskStat, config: UpdateConfigItem, context: Context, tag: String): Boolean {
        val success = taskStat.isSuccess()
        if (!success) {
            //通知下载失败...
            stateListener.onConfigLoadFailed(config.configType ?: 0,
                config.config_code ?: "",
                taskStat.getErrorCode(),
                IllegalStateException("下载失败异常配置项：${config.config_code}, 错误信息 ：message-> " + taskStat.getErrorMessage()))
            // An "UNKNOWN" network type adds 0 to networkTypes, and a failed Wi-Fi-only item on
            // Wi-Fi adds 1; the 1 is what later makes a failed batch set product code 1.
            val networkType = DeviceInfo.getNetworkType(context)
            log("cloudConfig:[${config.config_code}].... 下载失败了,当前网络状态：$networkType", tag)
            if (networkType == "UNKNOWN") {
                //没网络时记录 0
                networkTypes.add(0)
            }
            if (networkType == "WIFI" && config.networkType == 1) {
                //配置项要求仅Wi-fi下载，当前为Wi-fi但下载失败
                networkTypes.add(1)
            }
        }

        //上报下载统计...
        val map = taskStat.statMap(context)
        // The event is recorded on both success and failure, but only when the stat produces a
        // map.
        if (map != null) {
            logic.recordCustomEvent(context, "10010", "10011", map)
        }
        // The returned flag becomes the item's result in the batch counter built by
        // downloadAndDeleteConfigs.
        return success
    }

    //判断配置项code和响应配置项code是否一一匹配,no matches不进行配置项的更新
    private fun checkResponseMatches(willCheckList: List<CheckUpdateConfigItem>, response: CheckUpdateConfigResponse): Boolean {
        // Holds the codes from the response; a null code is stored as an empty string.
        val checkList = CopyOnWriteArrayList<String>()
        val configs = response.item_list
        // An empty or null item_list skips the check and returns true, leaving doCheckUpdate to
        // handle the empty list.
        if (!configs.isNullOrEmpty()) {
            configs.forEach { config ->
                checkList.add(config.config_code ?: "")
            }
            // Only requested codes missing from the response are checked; extra codes in the
            // response are allowed. The first missing code is reported with -11 and stops the
            // check.
            willCheckList.forEach { config ->
                if (!checkList.contains(config.config_code)) {
                    stateListener.onConfigLoadFailed(0, config.config_code
                        ?: "", -11,
                        IllegalStateException("response config_code:$checkList no match request config_code:${config.config_code}, response data:$configs"))
                    return false
                }
            }
        }
        return true
    }

    //检查更新 下载-解压校验-删除 配置项
    private fun downloadAndDeleteConfigs(context: Context, downloadList: List<UpdateConfigItem>, callback: (Boolean) -> Unit) {
        // Counts down once per item. With three items where one fails, left goes 3, 2, 1, 0 and
        // the callback runs once with false. An empty list gives the counter no item to count
        // down, so the callback is not called.
        val left = AtomicInteger(downloadList.size)
        // Starts true and can only be switched to false, so a single failed item marks the whole
        // batch as failed.
        val allSuccess = AtomicBoolean(true)
        val onItemDone = { success: Boolean ->
            if (!success) allSuccess.set(false)
            if (left.decrementAndGet() == 0) callback(allSuccess.get())
        }
        // Items may finish on different threads, so the counter and flag are atomic and the last
        // decrement, wherever it happens, fires the callback.
        downloadList.forEach { config ->
            val localVersion = config.config_code?.let { getLocalVersion(it) } ?: -1
            //目标配置项本地 已存在此版本 不重复更新
            if (config.version != null && localVersion == config.version) {
                // Matching only happens when the server gives a version; a null version always
                // goes to download.
                notifyNoUpdate(config)
                // The callback runs once per batch, after its last item. An item that is already
                // current counts as a success, and any failed item makes the batch a failure.
                onItemDone(true)
            } else {//不存在对应版本，需进行更新操作
                // downloadConfig calls its callback once on every path, so each item decrements
                // the counter exactly once.
                downloadConfig(context, config) { success -> onItemDone(success) }
            }
        }
    }

    /**
     * Reads the version stored for the id from dirConfig; the result is sent to the server and
     * compared with offered versions.
     */
    private fun getLocalVersion(configId: String): Int {
        return dirConfig.getConfigVersion(configId)
    }

    /**
     * 检查更新数据的接口服务
     */
    private fun doCheckUpdate(context: Context, checkUpdateList: List<CheckUpdateConfigItem>) {
        // Any exception from the request or response handling is caught below, logged and passed
        // to logic.onUnexpectedException instead of reaching the Scheduler job.
        try {
            val willUpdateList = mutableListOf<CheckUpdateConfigItem>()
            // The filter and the marking happen in one synchronized block, so two concurrent calls
            // cannot both claim the same id.
            synchronized(checkingConfigIds) {
                checkUpdateList.forEach {
                    if (!checkingConfigIds.contains(it.config_code)) {
                        willUpdateList.add(it)
                    }
                }
                // When every requested id is already being checked, the method returns without any
                // listener notification.
                if (willUpdateList.isEmpty()) {
                    return
                }
                val idList = mutableListOf<String?>()
                willUpdateList.forEach {
                    val id = it.config_code
                    //发出一个配置项开始检查更新的通知
                    stateListener.onConfigVersionChecking(id.toString())
                    idList.add(id)
                }
                checkingConfigIds.addAll(idList)
            }
            log("will checking $willUpdateList", "Request")

            val response = try {
                checkUpdateRequest
                    .checkUpdate(areaHost.getConfigUpdateUrl(), willUpdateList, dirConfig.getConditionsDimen())
            } finally {
                // The ids are unmarked right after the request returns or throws, before the
                // response is handled, so a failed request does not block later checks of them.
                synchronized(checkingConfigIds) {
                    val idList = mutableListOf<String?>()
                    willUpdateList.forEach {
                        idList.add(it.config_code)
                    }
                    checkingConfigIds.removeAll(idList)
                }
            }

            // When the codes do not match, nothing else in the response is processed;
            // checkResponseMatches has already notified the listener.
            if (checkResponseMatches(willUpdateList, response)) {
                if (response.error_code == 200) {
                    //请求接口通信正常
                    if (!response.item_list.isNullOrEmpty()) {
                        // Updates proceed only when the server's maximum version is at least the
                        // stored product version. With a stored 5, a response of 7 downloads,
                        // while 4 reports every item as deleted or unpublished.
                        if (response.product_max_version != null && (response.product_max_version ?: -1) >= dirConfig.productVersion) {
                            //可更新数据
                            //找出可以进行更新的相关的配置项
                            val downloadList = filterPositiveVersionItems(response.item_list)
                            //更新本地配置缓存列表
                            updateLocalConfigs(response.item_list, downloadList)
                            // The flag is reset inside the callback, after the last item of the
                            // batch finishes.
                            downloadAndDeleteConfigs(context, downloadList) { success ->
                                CloudConfigCtrl.checkUpdateFlag().set(false)
                                // This runs once per batch. A success stores maxVersion and sets
                                // productCode to -1. A failure sets productCode to 1 if any
                                // Wi-Fi-only item has failed so far, and to 0 otherwise.
                                if (success) {
                                    // The stored product version is raised only when every item in
                                    // the batch succeeded, so a failed batch is offered again on
                                    // the next check.
                                    response.product_max_version?.run {
                                        dirConfig.setProductVersion(this)
                                    }
                                    dirConfig.setProductCode(-1)
                                    retryPolicy.onRetrySuccess()

                                } else {
                                    //下载失败
                                    if (networkTypes.contains(1)) {
                                        //存在仅Wi-fi下载的配置项
                                        dirConfig.setProductCode(1)
                                    } else {
                                        //非wi-fi原因导致网络更新失败，暂不处理
                                        dirConfig.setProductCode(0)
                                    }
                                    retryPolicy.onCheckUpdateFailed("${System.currentTimeMillis()}")

                                }

                            }

                        } else {//不可更新数据
                            // The flag is reset here because no downloads follow on this branch.
                            CloudConfigCtrl.checkUpdateFlag().set(false)
                            log("unavailable checkUpdate Request, maxVersion is 0", "Request")

                            response.item_list.forEach {
                                if (it.version == -2) {
                                    //对应配置项后台未发布
                                    notifyUnpublishedConfig(it.config_code ?: "", it.configType)
                                } else {
                                    //配置项已删除
                                    notifyDeletedConfig(it, it.version ?: -1)
                                }
                            }
                        }
                    } else {
                        // An empty item list with status 200 is treated as a check failure for
                        // every requested item, and the retry policy is told.
                        CloudConfigCtrl.checkUpdateFlag().set(false)
                        log("config update list is empty, need not to pull new configs", "Request")
                        //未找到可以更新的配置项....
                        notifyCheckUpdateError(willUpdateList)

                        //更新本地存储 productVersion
                        response.product_max_version?.run {
                            // Only a positive maximum version is stored, so 0 or a negative value
                            // leaves the current product version in place.
                            if (this > 0)
                                dirConfig.setProductVersion(this)
                        }
                    }

                } else {//errorCode != 200 请求失败
                    log("request failed, errorCode is ${response.error_code}. please check network , request params or server response", "Request")
                    // A non-200 code is reported as a network error when the device is offline,
                    // and as a check failure otherwise.
                    CloudConfigCtrl.checkUpdateFlag().set(false)
                    //网络 或者 请求参数 问题
                    val networkAvailable = isNetworkAvailable(context)
                    if (!networkAvailable) {
                        //网络异常通知回调
                        notifyNetworkError(willUpdateList)
                    } else {
                        //请求检查更新失败
                        notifyCheckUpdateError(willUpdateList)
                    }
                }
            }

        } catch (ex: Exception) {
            log("checkUpdateRequest failed, reason is $ex", "Request")
            // The whole round is reported to logic when it throws; ids marked as checking were
            // already unmarked by the finally block.
            logic.onUnexpectedException(ex.message ?: "", ex)
        }

    }

    /**
     * 下载配置，按配置项类型分别存放至文件目录、数据库或插件包目录
     */
    private fun downloadConfig(context: Context, config: UpdateConfigItem, callback: (Boolean) -> Unit) {
        // Each branch below sets this flag and passes it to the callback; the lambdas also write
        // to it.
        var success = true
        val networkType = DeviceInfo.getNetworkType(context)
        // One stat object follows the item through download and storage and is read by
        // reportDownloadStat at the end.
        val taskStat = logic.newStat(config)
        val tag = "Down[${config.config_code}]"//将属于某个配置项的日志输出打上TAG
        // networkType 1 means Wi-Fi only; any other value allows download on any network.
        log("检查网络状态: 当前为「" + (if (config.networkType != 1) "有网络均可下载" else "仅Wifi下载") + '」', tag)
        //当前配置项给定的网络条件下不允许在进行下载
        if (config.networkType == 1 && networkType != "WIFI") {
            // Recording 1 here makes a failed batch set product code 1, as if a Wi-Fi-only
            // download failed.
            networkTypes.add(1)
            success = false
            taskStat.setErrorCode(-12)
            stateListener.onConfigLoadFailed(config.configType
                ?: 0, config.config_code
                ?: "", taskStat.getErrorCode(),
                IllegalStateException("当前设备网络类型 [" + networkType + "] 与下载配置项：" + config.config_code + " 设置网络类型 [WIFI] 不匹配 ,请检查当前设置网络...")
            )
            //网络类型不匹配，直接回调失败
            callback(success)
            // Returning here skips the network task, so the callback runs exactly once on this
            // path.
            return
        }
        // The retry timeout comes from the retry policy's retryTime, converted to Int.
        NetSourceDownCloudTask(dirConfig = dirConfig,
            httpClient = httpClient,
            taskStat = taskStat,
            configItem = config,
            publicKey = signatureKey,
            retryTimeOut = retryPolicy.retryTime.toInt())
            .downloadAsync { downloadRet ->
                if (downloadRet.isDataValid) {//下载校验成功
                    val data = downloadRet.updateConfig
                    log("配置项 [${data?.configId}]下载校验成功，文件目录为: ${downloadRet.tempConfigFile}", tag)
                    // Type 2 is stored as files, 1 in the database and 3 as a plugin package. Each
                    // handler reports the stat and calls back once its work ends; the plugin
                    // handler uses runAsync instead of execute.
                    when (config.configType) {
                        2 -> {
                            val data = downloadRet.updateConfig
                            log("解压配置项[${data?.configId}] 并存放至文件目录", tag)
                            FileHandleCloudTask(dirConfig, downloadRet, taskStat)
                                .execute {
                                    success = reportDownloadStat(taskStat, config, context, tag)
                                    callback(success)
                                }
                        }
                        1 -> {
                            val data = downloadRet.updateConfig
                            log("解压配置项[${data?.configId}] 并存放至 数据库", tag)
                            DatabaseHandleCloudTask(dirConfig, downloadRet, taskStat)
                                .execute {
                                    success = reportDownloadStat(taskStat, config, context, tag)
                                    callback(success)
                                }
                        }
                        3 -> {
                            val data = downloadRet.updateConfig
                            log("解压配置项[${data?.configId}] 存放至插件包目录", tag)
                            PluginFileHandlerCloudTask(dirConfig, downloadRet, taskStat)
                                .runAsync {
                                    success = reportDownloadStat(taskStat, config, context, tag)
                                    callback(success)
                                }
                        }
                        else -> {
                            // An unknown type skips storage and still reports the stat and calls
                            // back, so the batch counter keeps moving.
                            success = reportDownloadStat(taskStat, config, context, tag)
                            callback(success)
                            val data = downloadRet.updateConfig
                            log("未知的配置项" + data?.configId + "]，解压失败", tag)
                        }
                    }

                } else {//下载配置项失败
                    // A failed download or a failed check is reported through the stat, which also
                    // records the network reason.
                    success = reportDownloadStat(taskStat, config, context, tag)
                    callback(success)
                    val data = downloadRet.updateConfig
                    log("配置项 [${data?.configId}] 下载失败...", tag)
                }
            }
    }

    /**
     * Every message is logged at debug level with toString, so any object can be passed in.
     */
    private fun log(message: Any, tag: String) {
        logger.d(tag, message.toString())
    }

    /**
     * Copies items whose version is above 0 into a new list. A null version counts as -1, so 0, -1
     * and -2 are all dropped.
     */
    private fun filterPositiveVersionItems(checkList: List<UpdateConfigItem>): List<UpdateConfigItem> {
        //可以下载的新配置项
        val downloadList = mutableListOf<UpdateConfigItem>()
        for (config in checkList) {
            val configVersion = config.version ?: -1
            if (configVersion > 0) {
                //可以下载
                downloadList.add(config)
            }
        }
        return downloadList
    }

    /**
     * Only the id is used; type and version do not affect the removal.
     */
    fun removePendingConfig(configId: String, configType: Int, version: Int) {
        synchronized(lock, {
            if (pendingConfigIds.contains(configId)) {
                pendingConfigIds.remove(configId)
            }
        })
    }

    /**
     * Clears both sets without taking either lock, so ids whose checks are still running can be
     * checked again.
     */
    fun clearPending() {
        pendingConfigIds.clear()
        checkingConfigIds.clear()
    }


    /**
     * Always returns true right away; the check runs later on the Scheduler, and its result
     * reaches callers only through stateListener.
     */
    fun requestUpdateConfigs(context: Context, keyList: List<String?>): Boolean {
        Scheduler.executeTask(Callable {
            val configUpdateUrl = areaHost.getConfigUpdateUrl()
            log("正在请求更新 方法：requestUpdateConfigs  请求Host ： $configUpdateUrl   ", logTag)
            // When the update URL does not match Const.urlRegex, the job ends and nothing is
            // requested or reported.
            if (Const.urlRegex().matches(configUpdateUrl)) {
                //待检查的配置项列表
                val willCheckIds = mutableListOf<String?>()
                // Null and empty keys are dropped, so they never reach the server or the listener.
                keyList.forEach {
                    if (!it.isNullOrEmpty()) {
                        willCheckIds.add(it)
                    }
                }
                // Each remaining key is paired with its stored version; map is used only for its
                // side effect of filling checkList.
                val checkList = ArrayList<CheckUpdateConfigItem>(willCheckIds.size)
                willCheckIds.map {
                    checkList.add(CheckUpdateConfigItem(it, getLocalVersion(it ?: "")))
                }
                // Runs on the Scheduler thread, so the request and the downloads it starts run off
                // the caller's thread.
                doCheckUpdate(context, checkList)
            }
        })
        return true
    }
}
