/*
 * Keeps one ConfigTrace per config id and moves it through the config lifecycle as
 * IConfigStateListener events arrive. Each event creates or updates that id's trace in traceMap,
 * then forwards the same event to every listener in stateListeners. Failure, new-version and
 * update events also report to the DataSourceManager once the listeners have run. onConfigBuild
 * records preloaded ids, and the cache and hardcode events read them to set each trace's
 * isPreloaded flag. All shared state is kept in concurrent collections.
 */
package com.oplus.nearx.cloudconfig.impl

import com.oplus.common.Logger
import com.oplus.nearx.cloudconfig.api.IConfigStateListener
import com.oplus.nearx.cloudconfig.bean.ConfigData
import com.oplus.nearx.cloudconfig.bean.ConfigTrace
import com.oplus.nearx.cloudconfig.datasource.DataSourceManager
import com.oplus.nearx.cloudconfig.datasource.DirConfig
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class CloudConfigStateListener(
    private val callback: DataSourceManager,
    private val dirConfig: DirConfig,
    private val logger: Logger
) : IConfigStateListener {
    /**
     * Ids recorded by onConfigBuild, in arrival order and without repeats; getAllConfigIds lists
     * them first.
     */
    private val preloadedConfigIds: CopyOnWriteArrayList<String> =
        CopyOnWriteArrayList<String>()

    /**
     * One trace per config id. getTrace creates traces on demand, and so do the event callbacks
     * that need one.
     */
    private val traceMap: ConcurrentHashMap<String, ConfigTrace> =
        ConcurrentHashMap<String, ConfigTrace>()

    /**
     * Listeners that receive every event after this class has updated its own traces; duplicates
     * are rejected by equality in addConfigStateListener.
     */
    private val stateListeners: CopyOnWriteArrayList<IConfigStateListener> =
        CopyOnWriteArrayList<IConfigStateListener>()

    private fun logDebug(message: String) {
        logger.d(
            "ConfigState", message
        )
    }

    private fun logWarning(message: String) {
        logger.w(
            "ConfigState", message
        )
    }

    /**
     * Puts preloaded ids first, then traced ids that are not preloaded. For example, preloaded [a,
     * b] and trace keys {b, c} give [a, b, c]. With no traces the preloaded list itself is
     * returned, not a copy.
     */
    fun getAllConfigIds(): List<String> {
        return if (traceMap.isNotEmpty()) {
            val ids = ArrayList<String>()
            for (id in traceMap.keys) {
                if (!preloadedConfigIds.contains(id)) ids.add(id)
            }
            preloadedConfigIds + ids
        } else {
            preloadedConfigIds
        }
    }

    override fun addConfigStateListener(stateListener: IConfigStateListener) {
        if (!stateListeners.contains(stateListener)) {
            stateListeners.add(stateListener)
        }
    }

    /**
     * putIfAbsent makes two racing callers get the same trace: the caller that loses the race
     * drops its new object and returns the stored one, though the "created" log line still
     * appears.
     */
    fun getTrace(configId: String): ConfigTrace {
        var trace: ConfigTrace? = traceMap[configId]
        if (trace == null) {
            trace = ConfigTrace(dirConfig, configId)
            logDebug("new Trace[$configId] is created.")
            val old = traceMap.putIfAbsent(configId, trace)
            if (old != null) trace = old
        }
        return trace
    }

    /**
     * For each cached config, the version is stored in dirConfig first, then the trace is created
     * or refreshed with type, version and preload flag before its path and state are set.
     */
    override fun onCacheConfigLoaded(configList: List<ConfigData>) {
        logDebug("onConfig cached .. $configList")
        for (configData in configList) {
            dirConfig.setConfigVersion(configData.configId, configData.configVersion)
            if (traceMap[configData.configId] == null) {
                traceMap[configData.configId] = ConfigTrace(
                    dirConfig,
                    configData.configId,
                    configData.configType,
                    configData.configVersion,
                    isPreloaded = preloadedConfigIds.contains(configData.configId)
                )
                logDebug("new Trace[${configData.configId}] is create when onCacheConfigLoaded....")
            } else {
                traceMap[configData.configId]?.apply {
                    configType = configData.configType
                    version = configData.configVersion
                    isPreloaded = preloadedConfigIds.contains(configData.configId)
                }
            }
            // The path comes from the trace's own dirConfig, using the id, version and type just
            // recorded.
            traceMap[configData.configId]?.let {
                it.path = it.dirConfig.filePath(configData.configId, configData.configVersion, configData.configType)
                it.updateState(1)
            }
        }

        stateListeners.toList().forEach {
            it.onCacheConfigLoaded(configList)
        }
    }

    /**
     * Only ids not yet recorded are flagged on existing traces and appended. An empty list changes
     * nothing but is still forwarded to the listeners.
     */
    override fun onConfigBuild(configIdList: List<String>) {
        logDebug("onConfigBuild and preload.. $configIdList")

        if (configIdList.isNotEmpty()) {
            val newIds = configIdList.filter {
                !preloadedConfigIds.contains(it)
            }
            newIds.forEach { id ->
                traceMap[id]?.isPreloaded = true
            }
            preloadedConfigIds.addAll(newIds)
        }

        stateListeners.toList().forEach {
            it.onConfigBuild(
                configIdList
            )
        }
    }

    /**
     * Only an existing trace is updated; no trace is created for an unknown id. A null throwable
     * is replaced by an IllegalStateException that names the failing step before it reaches
     * callback.onFailure.
     */
    override fun onConfigLoadFailed(configType: Int, configId: String, currentStep: Int, e: Throwable?) {
        logWarning("onConfig loading failed.. [$configId, $configType] -> $currentStep(message:$e)")
        traceMap[configId]?.let {
            it.currentStep = currentStep
            it.updateState(200)
        }
        stateListeners.toList().forEach {
            it.onConfigLoadFailed(configType, configId, currentStep, e)
        }
        callback.onFailure(e ?: IllegalStateException("download failed, current step is $currentStep"))
    }

    /**
     * Creates a missing trace with only dirConfig and the id, then records the current step on it.
     */
    override fun onConfigLoading(configType: Int, configId: String, step: Int) {
        if (traceMap[configId] == null) {
            traceMap[configId] = ConfigTrace(dirConfig, configId)
            logDebug("new Trace[$configId] is create when onConfigLoading....")
        }
        traceMap[configId]?.let {
            it.currentStep = step
            it.updateState(40)
        }

        stateListeners.toList().forEach {
            it.onConfigLoading(
                configType,
                configId,
                step
            )
        }
    }

    /**
     * The version is not stored on the trace; it only goes to the listeners and to
     * callback.notifyConfigItemChecked, which runs after them.
     */
    override fun onConfigNewVersion(configType: Int, configId: String, version: Int) {
        if (traceMap[configId] == null) {
            traceMap[configId] = ConfigTrace(dirConfig, configId)
            logDebug("new Trace[$configId] is create when onConfigNewVersion....")
        }

        traceMap[configId]?.let {
            it.configType = configType
            it.updateState(20)
        }

        stateListeners.toList().forEach {
            it.onConfigNewVersion(
                configType,
                configId, version
            )
        }

        callback.notifyConfigItemChecked(configId, configType, version)
    }

    /**
     * The version is written to dirConfig only when the path is non-empty. The trace's state
     * depends on the version: version 3 gives 101, and version 0 gives -8. callback.onResult runs
     * last, with the id, type and version.
     */
    override fun onConfigUpdated(configType: Int, configId: String, version: Int, path: String) {
        logDebug("onConfigUpdated .. [$configId, $configType, $version] -> $path")
        if (path.isNotEmpty()) {
            dirConfig.setConfigVersion(configId, version)
        }

        if (traceMap[configId] == null) {
            traceMap[configId] = ConfigTrace(dirConfig, configId)
            logDebug("new Trace[$configId] is create when onConfigUpdated....")
        }
        traceMap[configId]?.let {
            it.configType = configType
            it.path = path
            it.version = version
            it.updateState(if (version > 0) 101 else -8)
        }

        stateListeners.toList().forEach {
            it.onConfigUpdated(
                configType,
                configId,
                version,
                path
            )
        }

        callback.onResult(
            ConfigData(
                configId,
                configType,
                version
            )
        )
    }

    /**
     * A trace created here gets its preload flag from preloadedConfigIds. Type and version are not
     * set.
     */
    override fun onConfigVersionChecking(configId: String) {
        if (traceMap[configId] == null) {
            traceMap[configId] =
                ConfigTrace(
                    dirConfig,
                    configId,
                    isPreloaded = preloadedConfigIds.contains(configId)
                )
            logDebug("new Trace[$configId] is create when onConfigVersionChecking....")
        }
        traceMap[configId]?.updateState(10)

        stateListeners.toList().forEach {
            it.onConfigVersionChecking(
                configId
            )
        }
    }

    /**
     * Unlike onCacheConfigLoaded, this marks traces as hardcoded. It does not write versions to
     * dirConfig, set a path or update state.
     */
    override fun onHardCodeLoaded(configList: List<ConfigData>) {
        logDebug("on hardcoded Configs copied and preload.. $configList")
        for (configData in configList) {
            if (traceMap[configData.configId] == null) {
                traceMap[configData.configId] = ConfigTrace(
                    dirConfig,
                    configData.configId,
                    configData.configType,
                    configData.configVersion,
                    true,
                    preloadedConfigIds.contains(configData.configId)
                )
                logDebug("new Trace[${configData.configId}] is create when onHardCodeLoaded....")
            } else {
                traceMap[configData.configId]?.apply {
                    configType = configData.configType
                    version = configData.configVersion
                    isHardcode = true
                    isPreloaded = preloadedConfigIds.contains(configData.configId)
                }
            }
        }

        stateListeners.toList().forEach { it.onHardCodeLoaded(configList) }
    }
}
