/*
 * Owns one product's cloud configuration: it tracks local and fetched config data, throttles
 * update requests, and turns config interfaces into proxies that load entities. Builder.build
 * keeps one instance per build key in ccMap as a WeakReference and registers the statistic,
 * exception, HTTP, area host, retry and network components. Only then does it call scheduleInit,
 * because cloudInit reads AreaHost, IRetryPolicy and INetworkCallback back out of the service
 * manager. Entity providers are cached per module id and rebuilt when the network reports a
 * different config type. lastUpdateTime is shared by the gateway path and the check-update path.
 */
package com.oplus.nearx.cloudconfig

import android.content.Context
import com.oplus.common.LogLevel
import com.oplus.common.Logger
import com.oplus.nearx.cloudconfig.api.AreaCode
import com.oplus.nearx.cloudconfig.api.AreaHost
import com.oplus.nearx.cloudconfig.api.ConfigParser
import com.oplus.nearx.cloudconfig.api.DefaultStatisticHandler
import com.oplus.nearx.cloudconfig.api.EntityAdapter
import com.oplus.nearx.cloudconfig.api.EntityConverter
import com.oplus.nearx.cloudconfig.api.EntityProvider
import com.oplus.nearx.cloudconfig.api.ExceptionHandler
import com.oplus.nearx.cloudconfig.api.ICloudConfig
import com.oplus.nearx.cloudconfig.api.ICloudConfigCtrl
import com.oplus.nearx.cloudconfig.api.IHardcodeSources
import com.oplus.nearx.cloudconfig.api.OPlusStatisticHandler
import com.oplus.nearx.cloudconfig.api.StatisticHandler
import com.oplus.nearx.cloudconfig.bean.ConfigTrace
import com.oplus.nearx.cloudconfig.bean.QueryBuilder
import com.oplus.nearx.cloudconfig.bean.isStateLoaded
import com.oplus.nearx.cloudconfig.bean.isStateUpdated
import com.oplus.nearx.cloudconfig.crash.DefaultCrashTrack
import com.oplus.nearx.cloudconfig.crash.OplusCrashTrack
import com.oplus.nearx.cloudconfig.datasource.DataSourceManager
import com.oplus.nearx.cloudconfig.datasource.DirConfig
import com.oplus.nearx.cloudconfig.device.ApkBuildInfo
import com.oplus.nearx.cloudconfig.device.BuildKey
import com.oplus.nearx.cloudconfig.device.MatchConditions
import com.oplus.nearx.cloudconfig.device.toMatchConditions
import com.oplus.nearx.cloudconfig.host.DynamicAreaHost
import com.oplus.nearx.cloudconfig.impl.EntitiesAdapterImpl
import com.oplus.nearx.cloudconfig.impl.EntityConverterImpl
import com.oplus.nearx.cloudconfig.impl.EntityDBProvider
import com.oplus.nearx.cloudconfig.impl.EntityFileProvider
import com.oplus.nearx.cloudconfig.impl.EntityPluginFileProvider
import com.oplus.nearx.cloudconfig.impl.FileServiceImpl
import com.oplus.nearx.cloudconfig.impl.FixedAreaCodeHost
import com.oplus.nearx.cloudconfig.observable.Scheduler
import com.oplus.nearx.cloudconfig.proxy.ParameterHandler
import com.oplus.nearx.cloudconfig.proxy.ProxyManager
import com.oplus.nearx.cloudconfig.receiver.NetStateReceiver
import com.oplus.nearx.cloudconfig.retry.DefaultRetryPolicy
import com.oplus.nearx.cloudconfig.retry.IRetryPolicy
import com.oplus.nearx.cloudconfig.stat.Const
import com.oplus.nearx.cloudconfig.util.LogUtils
import com.oplus.nearx.cloudconfig.util.applicationContextOf
import com.oplus.nearx.cloudconfig.util.classExists
import com.oplus.nearx.cloudconfig.util.isMainThread
import com.oplus.nearx.net.DefaultHttpClient
import com.oplus.nearx.net.ICloudHttpClient
import com.oplus.nearx.net.INetworkCallback
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Instances come only from Builder.build; localConfigs is the builder's own CopyOnWriteArrayList,
 * so later addHardcodeSource calls append to that same list.
 */
class CloudConfigCtrl private constructor(
        val context: Context,
        private val env: Env,
        val logger: Logger,
        statisticRatio: Int,
        private val providerFactory: EntityProvider.Factory,
        private val entityConverterFactory: EntityConverter.Factory,
        private val adapterFactories: CopyOnWriteArrayList<EntityAdapter.Factory>,
        private val localConfigs: MutableList<IHardcodeSources>,
        private val defaultConfigs: List<Class<*>>,
        // 业务标识ID
        private val productId: String,
        configRootDir: String,
        //---------------匹配条件---------
        private val matchConditions: MatchConditions,
        //---------------匹配条件---------
        private val fireUntilFetched: Boolean,
        private val networkChangeUpdateSwitch: Boolean,
        //进程名称
        processName: String
) : ICloudConfigCtrl, ICloudConfig {

    /**
     * Becomes true inside cloudInit's validateLocalConfigs callback, either at once
     * (fireUntilFetched false) or after the first network attempt. Until then updateConfig does
     * nothing and newEntityProvider starts no update.
     */
    private val initialized = AtomicBoolean(false)

    val isInitialized
        get() = initialized.get()

    /**
     * When true, initialization waits for the first update attempt, or for the no-network branch,
     * instead of finishing as soon as local data is ready.
     */
    val isFireUntilFetched: Boolean
        get() {
            return fireUntilFetched
        }

    /**
     * Holds exactly one factory, so findEntityConverter makes at most one create call per lookup.
     */
    private val converters = listOf(EntityConverterImpl.getConverterFactory())
    private val proxyManager = ProxyManager(this)
    private val serviceManager = NearXServiceManager()
    /**
     * Keyed by module/config id. newEntityProvider and onConfigItemChecked fill or replace
     * entries, and destroy clears the map.
     */
    private val entityProviders = ConcurrentHashMap<String, EntityProvider<*>>()

    val conditionKey: String
        get() {
            return matchConditions.conditionKey()
        }

    /**
     * Reads dataSourceManager, which is declared further down; this getter only runs after
     * construction has finished.
     */
    val statisticsMap: Map<String, String>
        get() {
            return dataSourceManager.conditions.statisticsMap()
        }

    /**
     * Kotlin runs property initializers in declaration order, and dataSourceManager below takes
     * dirConfig, so this one must stay above it.
     */
    @Suppress("UNCHECKED_CAST")
    private val dirConfig: DirConfig = DirConfig(
            context,
            env,
            productId,
            configRootDir, matchConditions.toString(),
            logger,
            networkChangeUpdateSwitch,
            processName
    )

    /**
     * Wall-clock millis of the last successful requestUpdate. With the initial 0, the first check
     * passes both throttle windows, because now minus 0 is far above 120000.
     */
    private var lastUpdateTime: Long = 0

    private val dataSourceManager =
        DataSourceManager.create(this, productId, statisticRatio, dirConfig, matchConditions)

    /**
     * The timestamp moves only on success, so a failed request does not block the next attempt.
     * The default empty key list is handed straight to the data source manager.
     */
    private fun requestUpdate(keyList: List<String> = CopyOnWriteArrayList()): Boolean {
        val updated = dataSourceManager.requestUpdate(context, keyList)
        if (updated) {
            lastUpdateTime = System.currentTimeMillis()
        }
        return updated
    }

    /**
     * Example: last success at 1,000,000 ms and a call at 1,100,000 ms gives a gap of 100,000,
     * which is 120,000 or less, so this returns false. The same call with retryState true returns
     * true regardless of the gap.
     */
    private fun canUpdateNow(retryState: Boolean): Boolean {
        return if (System.currentTimeMillis() - lastUpdateTime <= 120000 && !retryState) {
            logInfo("you has already requested in last 120 seconds [Gateway version checker] from CheckUpdate", "Update($productId)")
            false
        } else {
            true
        }
    }

    /**
     * Gateway window with a strict comparison: a gap of exactly 90,000 ms is still refused. There
     * is no retry override on this path.
     */
    private fun canUpdateByGateway(): Boolean {
        return if (System.currentTimeMillis() - lastUpdateTime > 90000) {
            true
        } else {
            logInfo("you has already requested in last 90 seconds [Gateway version checker] form Gateway", "Update($productId)")
            false
        }
    }

    /**
     * Tries adapterFactories in list order starting just after skipPast, and the first non-null
     * adapter wins. With skipPast null, or not in the list, indexOf gives -1 and the search starts
     * at 0. If nothing matches, it throws IllegalArgumentException naming the skipped and the
     * tried factories.
     */
    private fun findEntityAdapter(skipPast: EntityAdapter.Factory?, returnType: Type?, annotations: Array<Annotation>?): EntityAdapter<*, *> {
        requireNotNull(returnType) { "returnType == null" }
        requireNotNull(annotations) { "annotations == null" }

        val start = adapterFactories.indexOf(skipPast) + 1
        var i = start
        val count = adapterFactories.size
        while (i < count) {
            val adapter = adapterFactories[i].get(returnType, annotations, this)
            if (adapter != null) {
                return adapter
            }
            i++
        }
        val builder = StringBuilder("Could not locate call adapter for ").append(returnType).append(".\n")
        if (skipPast != null) {
            builder.append("  Skipped:")
            for (j in 0 until start) {
                builder.append("\n   * ").append(adapterFactories[j].javaClass.name)
            }
            builder.append('\n')
        }
        builder.append("  Tried:")
        i = start
        while (i < count) {
            builder.append("\n   * ").append(adapterFactories[i].javaClass.name)
            i++
        }
        throw IllegalArgumentException(builder.toString())
    }

    /**
     * Same skip-then-search scheme as findEntityAdapter, but over the converters list. With no
     * match it throws IllegalArgumentException listing the factories.
     */
    private fun findEntityConverter(skipPast: EntityConverter.ConverterFactory?, inType: Type, outType: Type
    ): EntityConverter<*, *> {
        val start = converters.indexOf(skipPast) + 1
        var i = start
        val count = converters.size
        while (i < count) {
            val adapter = converters[i].create(this, inType, outType)
            if (adapter != null) {
                return adapter
            }
            i++
        }
        val builder = StringBuilder("Could not locate converter from ").append(inType)
                .append(" to ").append(outType).append(".\n")
        if (skipPast != null) {
            builder.append("  Skipped:")
            for (j in 0 until start) {
                builder.append("\n   * ").append(converters[j].javaClass.name)
            }
            builder.append('\n')
        }
        builder.append("  Tried:")
        i = start
        while (i < count) {
            builder.append("\n   * ").append(converters[i].javaClass.name)
            i++
        }
        throw IllegalArgumentException(builder.toString())
    }

    private fun logDebug(msg: Any, tag: String = "CloudConfig") {
        logger.debug(tag, msg.toString())
    }

    /**
     * The first element of the pair is used as the config code by registerConfigClasses and
     * cloudInit.
     */
    fun getConfigInfo(service: Class<*>): Pair<String, Int> {
        return proxyManager.configInfo(service)
    }

    /**
     * Null or empty input returns before anything happens. Otherwise it registers every
     * interface's config code with the data source manager, then calls checkUpdate, which still
     * needs a network and is held back by the 120 s window.
     */
    private fun registerConfigClasses(configs: Array<out Class<*>>?) {
        if (configs.isNullOrEmpty()) return
        dataSourceManager.buildConfigs(ArrayList<String>(configs.size).apply {
            configs.forEach { configInterface ->
                add(getConfigInfo(configInterface).first)
            }
        })
        checkUpdate()
    }

    /**
     * Runs on a worker thread when build was called on the main thread (see scheduleInit). The
     * crash collector and retry policy are set up before local configs are validated.
     */
    private fun cloudInit() {
        //步骤分解；如下
        // 1. 初始化区域 AreaHost
        // 2. 注册监听网络状态 timing
        // 3. 初始化
        getComponent(AreaHost::class.java)?.onAttach(this)

        if (networkChangeUpdateSwitch) {
            // The receiver is registered only when the network-change switch was set on the
            // builder.
            NetStateReceiver.register(context, this, dirConfig)
        }

        // The crash collector is chosen by whether a class exists at runtime; both branches pass
        // the same fixed version string.
        if (classExists("com.oplus.nearx.cloudconfig.statistics.TrackExceptionState")) {
            OplusCrashTrack.registerExceptionCollector(this.context, "3.4.8")
        } else {
            DefaultCrashTrack.registerExceptionCollector(this.context, "3.4.8")
        }
        // Builder always registers an IRetryPolicy (DefaultRetryPolicy when none is given), so
        // this attach normally runs.
        getComponent(IRetryPolicy::class.java)?.attach(this, context, matchConditions.toMap())
        // Validates the hardcode sources together with the config codes of the builder's parser
        // classes. The lambda runs once local data is ready.
        dataSourceManager.validateLocalConfigs(localConfigs, defaultConfigs.map {
            getConfigInfo(it).first
        }) { _, onComplete ->

            // 数据初始化完毕
            if (!isFireUntilFetched) {
                initialized.set(true)
            }

            // Completes the local-data stage before any network work, so waiters on local data are
            // not held up by the update request.
            onComplete.invoke()

            // compareAndSet sets the flag in both branches whatever fireUntilFetched is. On a
            // failed update or no network, pending requests are failed rather than left waiting.
            if (isNetworkAvailable()) {
                val updateSuccess = requestUpdate()

                // should be set initialized
                initialized.compareAndSet(false, true)

                logDebug("on ConfigInstance initialized , net checkUpdating ${if (updateSuccess) "success" else "failed"}, and fireUntilFetched[${this.isFireUntilFetched}]" +
                        "\n")

                if (!updateSuccess) {
                    dataSourceManager.failPendingRequests();
                }
            } else {
                initialized.compareAndSet(false, true)

                dataSourceManager.failPendingRequests()
            }
        }
    }

    private fun logInfo(msg: Any, tag: String) {
        logger.info(tag, msg.toString())
    }

    private fun logCloudInfo(msg: String) {
        logger.info("CloudConfig", msg)
    }

    /**
     * On the main thread, cloudInit is handed to Scheduler. Off the main thread, it runs inline,
     * so build() does not return until cloudInit returns.
     */
    private fun scheduleInit() {
        if (isMainThread()) {
            Scheduler.executeTask(Callable {
                LogUtils.logVerbose("CloudConfigCtrl", " running Main Thread")
                cloudInit()
            })
        } else {
            LogUtils.logVerbose("CloudConfigCtrl", "running IO Thread")
            cloudInit()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun isNetworkAvailable(): Boolean {
        return getComponent(INetworkCallback::class.java)?.isNetworkAvailable() ?: false
    }

    /**
     * Builds a new provider when newEntity is true or none is cached for moduleId; otherwise it
     * returns the cached one. A new provider replaces the map entry, is watched by the file
     * service and follows its trace's state changes.
     */
    fun newEntityProvider(moduleId: String, type: Int, newEntity: Boolean = false): EntityProvider<*>? {
        if (newEntity || !entityProviders.containsKey(moduleId)) {
            val configTrace = findConfigTrace(moduleId)
            // A configType of 0 counts as unset. A trace that already has a type keeps it, even if
            // the type passed in differs.
            if (configTrace.configType == 0) {
                configTrace.configType = type
            }

            // Subscribing after initialization can start an update right away. Before
            // initialization, updateConfig would return early anyway.
            if (isInitialized && configTrace.shouldUpdate()) {
                // 订阅操作，初始化完成之后的订阅，可以直接发起一次更新；
                updateConfig(moduleId)
            }

            val provider = providerFactory.newEntityProvider(context, configTrace)
            // Only loaded or updated states reach the provider, which gets the trace's current id,
            // version and path.
            configTrace.registerObserver { _ ->
                if (isStateLoaded(configTrace.state) || isStateUpdated(configTrace.state)) {
                    provider.onConfigChanged(
                            configTrace.configId,
                            configTrace.configVersion,
                            configTrace.configPath
                    )
                }
            }
            proxyManager.fileService.watch(provider)
            entityProviders[moduleId] = provider
            return provider
        }
        return entityProviders[moduleId]
    }

    fun getParameterHandler(
            method: Method, methodParameterIndex: Int,
            parameterType: Type, parameterAnnotations: Array<out Annotation>,
            annotation: Annotation
    ): ParameterHandler? {
        return proxyManager.findParameterHandler(
                method, methodParameterIndex,
                parameterType, parameterAnnotations,
                annotation
        )
    }

    /**
     * Does nothing before initialization. Otherwise it passes the current network state along with
     * the request.
     */
    fun updateConfig(configId: String) {
        if (!initialized.get()) return
        dataSourceManager.requestConfig(context, configId, isNetworkAvailable())
    }

    fun registerConfigParser(configParser: ConfigParser?, vararg clazz: Class<*>) {
        // Null and the default parser are ignored, so registering the default parser never touches
        // proxyManager.
        if (configParser == null || configParser == ConfigParser.defaultParser()) return
        proxyManager.registerConfigParser(configParser, env, logger, *clazz)
    }

    fun findConfigTrace(configId: String): ConfigTrace {
        return dataSourceManager.stateListener.getTrace(configId)
    }

    /**
     * Always uses retryState false, so both the network check and the 120 s window apply.
     */
    override fun checkUpdate(): Boolean {
        return checkUpdateIfAllowed(false)
    }

    override fun conditions(): Map<String, String> {
        return dataSourceManager.conditions.toMap()
    }

    override fun create(service: Class<*>): Any? {
        return proxyManager.createServiceProxy(service)
    }

    override fun debuggable(): Boolean {
        return env.isDebug()
    }

    @Suppress("UNCHECKED_CAST")
    override fun destroy() {
        // Clears the provider cache and the proxy caches, then stops updates. ccMap and registered
        // components are left as they are.
        entityProviders.clear()
        proxyManager.clearCaches()
        dataSourceManager.stopUpdate()
    }

    override fun <T> getComponent(clazz: Class<T>): T? {
        // Returns null when nothing is registered for clazz. Callers in this class treat null as
        // "skip".
        return serviceManager.getService(clazz)
    }

    /**
     * Synchronized on this instance together with notifyProductUpdated. The new dimension is
     * stored before the throttled checkUpdate runs.
     */
    @Synchronized
    override fun notifyConditionDimenChanged(dimen: Int) {
        dataSourceManager.setDimen(dimen)
        checkUpdate()
    }

    @Synchronized
    override fun notifyProductUpdated(version: Int) {
        // Example: the local productVersion is 5, the network is up and the last success was 100 s
        // ago. Version 6 triggers requestUpdate; version 5 does nothing. If the last success was
        // 60 s ago, nothing happens even for version 6.
        logDebug("notify Update :productId $productId, new version $version")
        // Gateway 触发的版本更新操作
        // step control : 要控制两次更新操作的毫秒级间隔在 90s 以上
        if (isNetworkAvailable() && canUpdateByGateway()) {
            if (version > dirConfig.productVersion) {
                requestUpdate()
            }
        }
    }

    override fun onConfigItemChecked(configType: Int, configId: String, version: Int) {
        logDebug("onConfigChecked: NetWork configType:$configType, configId:$configId, version:$version", "ConfigState")
        // Type 1 maps to EntityDBProvider, 2 to EntityFileProvider and 3 to
        // EntityPluginFileProvider. A provider is rebuilt only when the cached entry is absent or
        // not an instance of the matching class; any other type is just logged.
        when (configType) {
            1 -> if (!(entityProviders[configId] is EntityDBProvider)) {
                newEntityProvider(configId, 1, true)
            }
            2 -> if (!(entityProviders[configId] is EntityFileProvider)) {
                newEntityProvider(configId, 2, true)
            }

            3 -> if (!(entityProviders[configId] is EntityPluginFileProvider)) {
                newEntityProvider(configId, 3, true)
            }

            else -> logDebug("NewWork excation configType：$configType,configId:$configId,version:$version", "ConfigCheck")
        }
    }

    override fun onUnexpectedException(msg: String, throwable: Throwable) {
        // Without a registered ExceptionHandler, the exception is dropped.
        getComponent(ExceptionHandler::class.java)?.onUnexpectedException(msg, throwable)
    }

    override fun recordCustomEvent(context: Context, categoryId: String, eventId: String, map: MutableMap<String, String>) {
        (getComponent(StatisticHandler::class.java) as? StatisticHandler)?.let {
            it.recordCustomEvent(context, 20246, categoryId, eventId, map)
        }
    }

    override fun <T> regComponent(clazz: Class<T>, impl: T?) {
        // Builder registers every component before scheduleInit, since cloudInit reads them.
        serviceManager.registerService(clazz, impl)
    }

    override fun fileService(): FileServiceImpl {
        return proxyManager.fileService
    }

    fun <T> createConfigService(service: Class<T>, configId: String, configType: Int): T {
        // An empty configId only logs a warning and skips registration; a proxy is still created
        // and cast without a check.
        if (configId.isNotEmpty()) {
            proxyManager.registerService(service, configId, configType)
        } else {
            logger.warn("Create", "create方法中配置项config_code 参数没有设置，请检查设置...")
        }
        return proxyManager.createServiceProxy(service, configId, configType) as T
    }

    /** A fluent query of one config code of this product. */
    fun query(configCode: String): QueryBuilder = QueryBuilder(this, configCode)

    override fun productVersion(): Pair<String, Int> {
        // Pairs productId with the product version held by dirConfig, the same value
        // notifyProductUpdated compares against.
        return productId to dirConfig.productVersion
    }

    // <call.adapter 接口适配扩展
    // |—----------------------------------------------------------------------------
    fun getEntityAdapter(returnType: Type, annotations: Array<Annotation>): EntityAdapter<*, *> {
        // Passing null for skipPast means every adapter factory is considered, starting at the
        // first.
        return findEntityAdapter(null, returnType, annotations)
    }

    fun checkUpdateIfAllowed(retryState: Boolean): Boolean {
        // Checks the network before the throttle, so with no network it returns false without
        // logging the throttle message. retryState true skips only the 120 s window.
        if (!isNetworkAvailable()) return false
        if (!canUpdateNow(retryState)) return false
        return requestUpdate()
    }

    fun addHardcodeSource(iSource: IHardcodeSources): CloudConfigCtrl {
        // Appends to the same list that cloudInit passed to validateLocalConfigs; returns this for
        // chaining.
        localConfigs.add(iSource)
        return this
    }

    // |—----------------------------------------------------------------------------
    // call.adapter 接口适配扩展 />

    // <Converter 接口适配扩展
    // |—----------------------------------------------------------------------------
    fun getEntityConverter(inType: Type, outType: Type): EntityConverter<*, *> {
        // Passing null for skipPast means the single converter factory is tried.
        return findEntityConverter(null, inType, outType)
    }

    // |—----------------------------------------------------------------------------
    // Converter 接口适配扩展构建结束 />

    class Builder {
        /**
         * Defaults used when the matching setter is not called. A debug env in setEnv raises the
         * log level, and a later setLogLevel call overrides that.
         */
        private var env: Env = Env.RELEASE
        private var logLevel: LogLevel = LogLevel.LEVEL_ERROR
        private var logHook: Logger.ILogHook? = null
        private var productId: String = ""
        private var configRootDir: String = ""

        private var areaCode: AreaCode? = null
        private var areaHost: AreaHost? = null
        private var assetNames: Array<String>? = null

        private var httpClient: ICloudHttpClient? = DefaultHttpClient
        private var exceptionHandler: ExceptionHandler? = null
        private var statisticHandler: StatisticHandler? = null
        private var hardcodeSources = CopyOnWriteArrayList<IHardcodeSources>()
        private var parserClasses: Array<Class<*>>? = null
        /**
         * Passed unchanged to DataSourceManager.create.
         */
        private var statisticRatio = 100
        private var networkCallback: INetworkCallback? = INetworkCallback.defaultCallback()
        private var configParser = ConfigParser.defaultParser()
        private var providerFactory = EntityProvider.defaultFactory()
        private var entityConverterFactory = EntityConverterImpl.getFactory()
        /**
         * Starts with EntitiesAdapterImpl.factory as the first, and so highest-priority, adapter
         * factory.
         */
        private var adapterFactories = CopyOnWriteArrayList<EntityAdapter.Factory>().apply {
            add(EntitiesAdapterImpl.factory)
        }
        private var apkBuildInfo: ApkBuildInfo = ApkBuildInfo()
        private var retryPolicy: IRetryPolicy? = null
        private var fireUntilFetched: Boolean = false
        private var networkChangeUpdateSwitch: Boolean = false
        private var processName: String = ""

        fun setEnv(env: Env): Builder {
            this.env = env
            // Calling setLogLevel after setEnv still overrides this verbose level.
            if (env.isDebug()) setLogLevel(LogLevel.LEVEL_VERBOSE)
            return this
        }

        fun setAreaCode(areaCode: AreaCode?): Builder {
            this.areaCode = areaCode
            return this
        }

        fun setLogLevel(logLevel: LogLevel): Builder {
            this.logLevel = logLevel
            return this
        }

        fun setProductId(productId: String): Builder {
            this.productId = productId
            // Also sets a global value in Const right away, before build is called, so the last
            // builder to call this wins.
            Const.setProductId(productId)
            return this
        }

        fun setApkBuildInfo(apkBuildInfo: ApkBuildInfo): Builder {
            this.apkBuildInfo = apkBuildInfo
            return this
        }

        /**
         * Only logs differences for a cached instance; it does not swap env, HTTP client, handlers
         * or factories. It does apply logHook, register the parser, and register parserClasses,
         * which starts a throttled checkUpdate. The adapter lists are compared with List equality,
         * so two lists holding the same factories in the same order count as equal.
         */
        private fun verifyCachedInstance(ccfit: CloudConfigCtrl) {
            if (env.ordinal != ccfit.env.ordinal) ccfit.logCloudInfo("you have set different apiEnv with same cloudInstance[$productId], current env is ${ccfit.env}")
            if (httpClient != ccfit.getComponent(ICloudHttpClient::class.java)) ccfit.logCloudInfo("you have reset httpClient with cloudInstance[$productId]")
            exceptionHandler?.let {
                if (it != ccfit.getComponent(ExceptionHandler::class.java)) ccfit.logCloudInfo("you have reset ExceptionHandler with cloudInstance[$productId]")
            }
            statisticHandler?.let {
                if (it != ccfit.getComponent(StatisticHandler::class.java)) ccfit.logCloudInfo("you have reset StatisticHandler with cloudInstance[$productId]")
            }

            retryPolicy?.let {
                if (it != ccfit.getComponent(IRetryPolicy::class.java)) ccfit.logCloudInfo("you have reset IRetryPolicy with cloudInstance[$productId]")
            }

            networkCallback?.let {
                if (it != ccfit.getComponent(INetworkCallback::class.java)) ccfit.logCloudInfo("you have reset INetworkCallback with cloudInstance[$productId]")
            }

            if (providerFactory != ccfit.providerFactory) ccfit.logCloudInfo("you have set different dataProviderFactory with same cloudInstance[$productId]..")
            if (entityConverterFactory != ccfit.entityConverterFactory) ccfit.logCloudInfo("you have set different entityConverterFactory with same cloudInstance[$productId]..")
            if (adapterFactories != ccfit.adapterFactories) ccfit.logCloudInfo("you have set different entityAdaptFactories with same cloudInstance[$productId]..")
            logHook?.let { ccfit.logger.setLogHook(it) }
            // The parser is registered only when it is not the default and there are classes to
            // bind it to.
            if (configParser != ConfigParser.defaultParser() && !parserClasses.isNullOrEmpty()) {
                ccfit.registerConfigParser(configParser, *parserClasses!!)
            }
            ccfit.registerConfigClasses(parserClasses)
            ccfit.logger.verbose("CloudConfig", "use cached cloudConfig Instance...")
        }

        fun build(context: Context): CloudConfigCtrl {
            // A blank id (empty or whitespace) fails before any logger or cache work is done.
            if (productId.isBlank()) {
                throw IllegalArgumentException("ensure you have set correct product id before use configs!")
            }
            // The logger tag ends in D for debug envs and R otherwise, and the logger becomes
            // LogUtils' global logger.
            val logger = Logger(logLevel, "NearX.CloudConfig($productId).${if (env.isDebug()) "D" else "R"}")
            logHook?.let { logger.setLogHook(it) }
            LogUtils.setLogger(logger)
            // An explicit areaHost wins. Otherwise a debug env uses the fixed test update URL, and
            // a release env uses areaCode's host or a DynamicAreaHost.
            if (areaHost == null) {
                areaHost = if (env.isDebug()) {
                    FixedAreaCodeHost(env.testUpdateUrl())
                } else {
                    areaCode?.areaHost() ?: DynamicAreaHost()
                }
            }
            // Each asset name becomes a source that reopens and fully reads the asset on every
            // sourceBytes call. The wrappers are added to the builder's list on every build call.
            assetNames?.let {
                hardcodeSources.addAll(assetNames!!.map { name ->
                    object : IHardcodeSources {
                        override fun sourceBytes(): ByteArray {
                            val inputStream = context.applicationContext.assets.open(name)
                            val byteArray = inputStream.readBytes()
                            inputStream.close()
                            return byteArray
                        }
                    }
                })
            }

            // The key comes from apkBuildInfo and productId. If the weak reference has been
            // cleared by garbage collection, a new instance is built under the same key.
            val key = apkBuildInfo.buildKey(productId)
            val ccfit = ccMap[key]?.get()
            if (ccMap[key] != null && ccfit != null) {
                verifyCachedInstance(ccfit)
                return ccfit
            } else {
                // Falls back to the given context when no application context can be resolved.
                val appContext = (applicationContextOf(context) ?: context)
                // parserClasses become defaultConfigs, whose config codes cloudInit validates;
                // with none, an empty list is used.
                val cloudConfig = CloudConfigCtrl(appContext, env, logger, statisticRatio, providerFactory,
                        entityConverterFactory, adapterFactories, hardcodeSources,
                        (parserClasses?.toMutableList()
                                ?: CopyOnWriteArrayList()), productId, configRootDir, toMatchConditions(apkBuildInfo, context, processName), fireUntilFetched, networkChangeUpdateSwitch, processName)
                // Cached before components are registered, so another build for the same key in
                // between gets an instance whose components are not all set yet.
                ccMap[key] = WeakReference(cloudConfig)

                // The statistic handler class is chosen by a runtime class check; a handler given
                // to the builder replaces either choice.
                val statisticComponent = if (classExists("com.oplus.nearx.cloudconfig.statistics.StatisticHandler")) {
                    OPlusStatisticHandler(context.applicationContext, logger)
                } else {
                    DefaultStatisticHandler(context.applicationContext, logger)
                }

                cloudConfig.regComponent(StatisticHandler::class.java, statisticHandler ?: statisticComponent)

                exceptionHandler?.run { cloudConfig.regComponent(ExceptionHandler::class.java, this) }

                cloudConfig.regComponent(ICloudHttpClient::class.java, httpClient)

                areaHost?.let { cloudConfig.regComponent(AreaHost::class.java, it) }

                cloudConfig.regComponent(IRetryPolicy::class.java, retryPolicy ?: DefaultRetryPolicy())

                cloudConfig.regComponent(INetworkCallback::class.java, networkCallback)

                if (!parserClasses.isNullOrEmpty()) cloudConfig.registerConfigParser(configParser, *parserClasses!!)
                // Must stay last: cloudInit reads the components registered above.
                cloudConfig.scheduleInit()
                return cloudConfig
            }
        }

    }

    companion object {
        // cached instances, keyed by build key
        val ccMap by lazy { ConcurrentHashMap<BuildKey, WeakReference<CloudConfigCtrl>>() }
        val instanceFlag = AtomicBoolean(false)
        val stopRetryFlag = AtomicBoolean(false)
        /**
         * Process-wide flag shared by every instance; it can only be reached through
         * checkUpdateFlag.
         */
        private val checkUpdating = AtomicBoolean(false)
        fun checkUpdateFlag(): AtomicBoolean = checkUpdating
    }
}
