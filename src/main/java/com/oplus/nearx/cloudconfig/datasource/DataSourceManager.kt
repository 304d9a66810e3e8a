/*
 * Coordinates where config data comes from. Hardcoded asset sources are verified and copied into
 * storage by a task chosen by config type. Validated local configs are then loaded. Network update
 * checks go to a lazily built ConfigsUpdateLogic. Each step reports to one
 * CloudConfigStateListener, which holds the known config ids and their traces. The manager is also
 * the Callback for finished configs: a result clears that config from the pending set, while a
 * failure is only logged.
 */
package com.oplus.nearx.cloudconfig.datasource

import android.content.Context
import com.oplus.nearx.cloudconfig.CloudConfigCtrl
import com.oplus.nearx.cloudconfig.api.AreaHost
import com.oplus.nearx.cloudconfig.api.Callback
import com.oplus.nearx.cloudconfig.api.IHardcodeSources
import com.oplus.nearx.cloudconfig.bean.ConfigData
import com.oplus.nearx.cloudconfig.bean.ConfigTrace
import com.oplus.nearx.cloudconfig.bean.UpdateConfigItem
import com.oplus.nearx.cloudconfig.datasource.task.DatabaseHandleCloudTask
import com.oplus.nearx.cloudconfig.datasource.task.FileHandleCloudTask
import com.oplus.nearx.cloudconfig.datasource.task.LocalSourceCloudTask
import com.oplus.nearx.cloudconfig.datasource.task.PluginFileHandlerCloudTask
import com.oplus.nearx.cloudconfig.device.MatchConditions
import com.oplus.nearx.cloudconfig.impl.CloudConfigStateListener
import com.oplus.nearx.cloudconfig.retry.DefaultRetryPolicy
import com.oplus.nearx.cloudconfig.retry.IRetryPolicy
import com.oplus.nearx.cloudconfig.stat.TaskStat
import com.oplus.nearx.env.ConstEnv
import com.oplus.nearx.net.DefaultHttpClient
import com.oplus.nearx.net.ICloudHttpClient
import java.io.ByteArrayInputStream
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Instances come only from create, which passes its arguments through unchanged. The class is both
 * the result callback and the ILogic that update tasks use for stats, events and error reporting.
 */
class DataSourceManager private constructor(
    private val controller: CloudConfigCtrl,
    private val productId: String,
    private val sampleRatio: Int,
    private val dirConfig: DirConfig,
    private val matchConditions: MatchConditions
) : Callback<ConfigData>, ILogic {

    val conditions: MatchConditions
        get() = matchConditions

    /**
     * Takes this manager as its owner. getConfigTrace, failPendingRequests and requestUpdate all
     * read config ids and traces from it, so it is the state they share.
     */
    val stateListener = CloudConfigStateListener(this, dirConfig, controller.logger)

    /**
     * Cached copy of the dimension stored in dirConfig, so that setDimen only writes when the
     * value really changes.
     */
    private var currentDimen = dirConfig.getConditionsDimen() //多维匹配


    /**
     * Built on first access, which happens in onResult, requestConfig, requestUpdate or
     * stopUpdate. When no AreaHost component is registered it stays null. Every call through it
     * then does nothing, and requestUpdate returns false.
     */
    private val configsLogic by lazy {
        // Uses the registered HTTP client if there is one, otherwise DefaultHttpClient. The same
        // client is passed to both the update logic and its CheckUpdateRequest.
        val httpClient =
            controller.getComponent(ICloudHttpClient::class.java)
                ?: DefaultHttpClient
        val areaHost = controller.getComponent(AreaHost::class.java)
        val retryPolicy = controller.getComponent(IRetryPolicy::class.java) ?: DefaultRetryPolicy()
        areaHost?.let {
            ConfigsUpdateLogic(
                dirConfig, controller.logger, stateListener, httpClient, it, retryPolicy,
                CheckUpdateRequest(httpClient, controller.logger, productId, matchConditions),
                buildSignatureKey(), this
            )
        }
    }


    /**
     * Calls callback once per item that finishes or fails validation, each time with the same
     * growing list. An empty input calls it once with an empty list. Items whose config type is
     * not 1, 2 or 3 never call it; an item whose task throws calls it without being added.
     */
    private fun copyAssetsConfigs(
        localConfigs: List<IHardcodeSources>,
        callback: (CopyOnWriteArrayList<ConfigData>) -> Unit
    ) {
        // A single list is shared by every completion of this call. The plugin branch finishes
        // through runAsync, so items may be added while an earlier callback is still reading the
        // list. A copy-on-write list allows that.
        val newConfigs = CopyOnWriteArrayList<ConfigData>()
        if (localConfigs.isNotEmpty()) {
            localConfigs.forEach { configItem ->
                try {
                    // The item's bytes are wrapped in a stream and checked against the signature
                    // key. newTrace lets the task get a config's trace from the state listener by
                    // its id.
                    LocalSourceCloudTask(
                        dirConfig,
                        inputStream = ByteArrayInputStream(configItem.sourceBytes()),
                        publicKey = buildSignatureKey(),
                        newTrace = {
                            getConfigTrace(it)
                        }
                    ).execute {
                        // Only verified data is dispatched by type. For example, one type-1 item
                        // and one type-2 item produce two callbacks: the first sees a list of one,
                        // the second a list of two.
                        if (it.isDataValid) {
                            // config type: 2 = file, 1 = database, 3 = plugin zip
                            when (it.updateConfig?.configType) {
                                2 -> {
                                    log(
                                        "Local unzip ConfigItem[${it.updateConfig?.configId}] and copy to file dir: $it",
                                        "Asset"
                                    )
                                    FileHandleCloudTask(dirConfig, it, null).execute {
                                        newConfigs.add(it.updateConfig)
                                        callback(newConfigs)
                                        log("local unZip File Task down", "DataSource")
                                    }
                                }
                                1 -> {
                                    log(
                                        "Local unzip ConfigItem[${it.updateConfig?.configId}] and copy to database dir: $it",
                                        "Asset"
                                    )
                                    DatabaseHandleCloudTask(dirConfig, it, null).execute {
                                        newConfigs.add(it.updateConfig)
                                        callback(newConfigs)
                                        log("local unZip DataBase Task down", "DataSource")
                                    }
                                }
                                3 -> {
                                    log(
                                        "Local unzip ConfigItem[${it.updateConfig?.configId}] and copy to ZipFile dir: $it",
                                        "Asset"
                                    )
                                    PluginFileHandlerCloudTask(dirConfig, it, null).runAsync {
                                        newConfigs.add(it.updateConfig)
                                        callback(newConfigs)
                                        log("local unZip Plugin Task down", "DataSource")
                                    }
                                }
                            }
                        } else {
                            log(
                                "Local ConfigItem[${it.updateConfig?.configId}] ," +
                                        "$it taskName:LocalSourceCloudTask checkFileFailed",
                                "Asset"
                            )
                            callback(newConfigs)
                        }
                    }
                } catch (e: Exception) {
                    log("copy default assetConfigs failed: $e", "Asset")
                    // A null exception message is replaced by fixed text, so the controller always
                    // gets a non-null message.
                    controller.onUnexpectedException(e.message ?: "copy default assetConfigs failed: ", e)
                    callback(newConfigs)
                }
            }
        } else {
            callback(newConfigs)
        }

    }

    private fun log(obj: Any?, tag: String) {
        controller.logger.d(tag, obj.toString())
    }

    private fun buildSignatureKey(): String {
        return ConstEnv.getSignatureKey(controller)
    }

    private fun getConfigTrace(configId: String): ConfigTrace {
        return stateListener.getTrace(configId)
    }

    private fun loadLocalConfigs(): List<ConfigData> {
        log("start checkout local configFiles and do merge when duplicated.", "DataSource")
        // Any exception while validating gives an empty list instead, so callers still go on to
        // report cache loading.
        val newConfigList: List<ConfigData> = try {
            dirConfig.validateLocalConfigs()
        } catch (e: Exception) {
            log("checkUpdateRequest failed, reason is $e", "Request")
            controller.onUnexpectedException(e.message ?: "", e)
            CopyOnWriteArrayList()
        }

        log("refresh local configs and newConfigList is $newConfigList", "DataSource")

        return newConfigList

    }

    /**
     * Synchronized so that concurrent callers do not interleave their failure reports. Each id the
     * listener knows is failed with version 0 and code -4.
     */
    @Synchronized
    fun failPendingRequests() {
        stateListener.getAllConfigIds().forEach {
            stateListener.onConfigLoadFailed(
                0, it, -4,
                IllegalStateException("request configs failed [timeInterval or network Useless] when checking update..")
            )
        }
    }

    /**
     * The arguments are passed in a different order: the controller takes the type first, then the
     * id, then the version.
     */
    fun notifyConfigItemChecked(configId: String, configType: Int, version: Int) {
        this.controller.onConfigItemChecked(configType, configId, version)
    }

    /**
     * Does nothing when the dimension is unchanged, which avoids a needless write to dirConfig.
     */
    fun setDimen(dimen: Int) {
        if (currentDimen != dimen) {
            currentDimen = dimen
            dirConfig.setConditionsDimen(dimen)
        }
    }


    fun buildConfigs(configList: List<String>) {
        stateListener.onConfigBuild(configList)
    }

    override fun recordCustomEvent(
        context: Context,
        categoryId: String,
        eventId: String,
        map: MutableMap<String, String>
    ) {
        this.controller.recordCustomEvent(context, categoryId, eventId, map)
    }

    /**
     * Return success, clear pending Task
     */
    override fun onResult(result: ConfigData) {
        // The lazy value is read once into a local. If there is no update logic, nothing pending
        // is removed.
        val configsLogic = this.configsLogic
        configsLogic?.removePendingConfig(result.configId, result.configType, result.configVersion)
    }

    override fun onFailure(t: Throwable) {
        log("on config Data loaded failure: $t", "DataSource")
    }

    /**
     * Expected Or UnExpected Exception
     */
    override fun onUnexpectedException(msg: String, throwable: Throwable) {
        this.controller.onUnexpectedException(msg, throwable)
    }

    fun requestConfig(context: Context, configId: String, networkEnable: Boolean) {
        // Only configs with no stored version (0 or less) are requested. When a version exists,
        // the call does nothing and reports nothing.
        if (dirConfig.getConfigVersion(configId) <= 0) {
            // Without network, the listener gets a failure with code -4 instead of a request.
            if (networkEnable.not()) {
                stateListener.onConfigLoadFailed(
                    0, configId, -4,
                    IllegalStateException("request configs failed [timeInterval or network Useless] when checking update..")
                )
            } else {
                val configsLogic = this.configsLogic
                configsLogic?.requestUpdateConfigs(context, listOf(configId))
            }
        }
    }

    fun validateLocalConfigs(
        localConfigs: List<IHardcodeSources>,
        defaultConfigs: List<String>,
        callback: (List<ConfigData>, () -> Unit) -> Unit
    ) {
        // Default ids are registered with the listener before any asset task runs.
        stateListener.onConfigBuild(defaultConfigs)
        // Runs once for each callback from copyAssetsConfigs, so local configs can be reloaded and
        // the caller's callback invoked several times. If every item has a valid but unhandled
        // type, this block never runs.
        copyAssetsConfigs(localConfigs) {
            stateListener.onHardCodeLoaded(it)
            val configList = loadLocalConfigs()
            // The caller gets the configs together with a function. onCacheConfigLoaded is
            // reported only when the caller invokes that function.
            callback(configList) {
                stateListener.onCacheConfigLoaded(configList)
            }
        }
    }

    fun requestUpdate(context: Context, keyList: List<String>): Boolean {
        // Merges the caller's keys with the ids already known, keeping the first occurrence of
        // each. For example, keys [a, b] and known [b, c] give [a, b, c].
        val toList = (keyList + stateListener.getAllConfigIds()).distinct()
        if (toList.isEmpty()) {
            // An empty merged list returns before configsLogic is touched, so the update logic is
            // not built.
            return false
        }
        val configsLogic = this.configsLogic
        return configsLogic?.requestUpdateConfigs(context, toList) ?: false
    }

    fun stopUpdate() {
        // Touching the lazy value here builds the update logic if it has not been built yet.
        configsLogic?.clearPending()
    }


    override fun newStat(
        configItem: UpdateConfigItem
    ): TaskStat {
        // A missing id becomes an empty string, a missing type becomes 0 and a missing version
        // becomes -1. Messages from the stat are logged under the TASK tag.
        return TaskStat.getInstance(
            sampleRatio,
            productId,
            configItem.configId() ?: "",
            configItem.type ?: 0,
            configItem.version ?: -1,
            conditions.packageName,
            conditions.appVersion,
            controller,
            stateListener
        ) {
            log(it, "TASK")
        }
    }


    companion object {
        fun create(
            controller: CloudConfigCtrl,
            productId: String,
            sampleRatio: Int,
            dirConfig: DirConfig,
            matchConditions: MatchConditions
        ): DataSourceManager {
            // Passes every argument straight to the private constructor.
            return DataSourceManager(
                controller,
                productId,
                sampleRatio,
                dirConfig,
                matchConditions
            )
        }
    }
}
