package com.oplus.nearx.track

import com.oplus.nearx.track.internal.balance.TrackBalanceManager
import com.oplus.nearx.track.internal.common.DataType
import com.oplus.nearx.track.internal.common.content.GlobalConfigHelper
import com.oplus.nearx.track.internal.common.content.IAutoCustomHeadCallback
import com.oplus.nearx.track.internal.record.TrackRecordManager
import com.oplus.nearx.track.internal.remoteconfig.IRemoteConfig
import com.oplus.nearx.track.internal.remoteconfig.RemoteConfigManager
import com.oplus.nearx.track.internal.storage.TrackDbManager
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventAllNet
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventHashAllNet
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventHashWifi
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventRealTime
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventWifi
import com.oplus.nearx.track.internal.upload.FlushManager
import com.oplus.nearx.track.internal.upload.ITrackUpload
import com.oplus.nearx.track.internal.upload.TrackUploadManager
import android.content.Context
import android.util.Log
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * Event tracking of one app id: each event goes through the app id's record manager (blacklist and event rules,
 * encryption) into its track database, and the upload manager uploads the recorded events in batches to the upload
 * host of the remote config.
 *
 * Start: `TrackApi.staticInit(context, staticConfig)` once, then `TrackApi.getInstance(appId).init(config)`; events go
 * through `track(group, id, properties)` and the signed-in user through `updateUserId(userId)`.
 */
class TrackApi private constructor(val appId: Long) {

    /** Settings shared by every app id: region and debug switches. */
    class StaticConfig private constructor(
        val region: String,
        val enableLog: Boolean,
        val debugMode: Boolean
    ) {
        class Builder(private val region: String) {
            private var enableLog = false
            private var debugMode = false

            /** Turns the SDK's log on. */
            fun enableLog(enableLog: Boolean): Builder = apply { this.enableLog = enableLog }

            /** Debug mode: batches go out through the debug upload request. */
            fun debugMode(debugMode: Boolean): Builder = apply { this.debugMode = debugMode }

            fun build(): StaticConfig = StaticConfig(region, enableLog, debugMode)
        }
    }

    /** The app's key and secret, sent with each upload. */
    class Config private constructor(val appKey: String, val appSecret: String) {
        class Builder(private val appKey: String, private val appSecret: String) {
            fun build(): Config = Config(appKey, appSecret)
        }
    }

    @Volatile
    private var config: Config? = null

    @Volatile
    var userId: String? = null
        private set

    /** The app's key and secret sent with each upload; empty until [init]. */
    val appKey: String
        get() = config?.appKey ?: ""

    val appSecret: String
        get() = config?.appSecret ?: ""

    /** The key the recorded events are encrypted with: the app's secret. */
    fun getSecretKey(): String = appSecret

    private val flushManager = FlushManager()

    /** The largest the event database may grow (bytes); events beyond push the oldest out. */
    fun getMaxCacheSize(): Long = MAX_CACHE_SIZE

    fun getFlushManager(): FlushManager = flushManager

    @Volatile
    var autoCustomHeadCallback: IAutoCustomHeadCallback? = null
        private set

    /** This app id's cloud config: event rules, blacklist, upload hosts and intervals. */
    val remoteConfigManager: RemoteConfigManager by lazy { RemoteConfigManager(appId) }

    fun getConfigManager(): IRemoteConfig = remoteConfigManager

    val remoteConfig: IRemoteConfig
        get() = remoteConfigManager

    /** This app id's track database: the event tables of the upload queues. */
    private val trackDbManager: TrackDbManager by lazy { TrackDbManager(appId) }

    /** The upload workers of the app id's event tables. */
    val trackUpload: ITrackUpload by lazy {
        TrackUploadManager(appId, trackDbManager.trackEventDao, remoteConfigManager)
    }

    private val recordManager: TrackRecordManager by lazy {
        TrackRecordManager(
            appId, trackDbManager.trackEventDao, remoteConfigManager,
            TrackBalanceManager(appId, trackDbManager.balanceEventDao), trackUpload
        )
    }

    /** The callback that adds the app's custom head fields to the auto-tracked events. */
    fun setAutoCustomHeadCallback(callback: IAutoCustomHeadCallback) {
        autoCustomHeadCallback = callback
    }

    /**
     * Sets the app's key and secret (an empty key is sent without app_key) and, the first time, starts the app id's
     * remote config; false before the static init.
     */
    fun init(config: Config): Boolean {
        if (appContext == null) {
            log("init of app $appId refused: static init missing")
            return false
        }
        val first = this.config == null
        this.config = config
        if (first) remoteConfigManager.init()
        return true
    }

    /** Records one event; it is uploaded with its batch. False when the SDK is not set up or the ids are empty. */
    fun track(eventGroup: String, eventId: String, properties: Map<*, *>): Boolean {
        if (appContext == null || config == null || eventGroup.isEmpty() || eventId.isEmpty()) {
            return false
        }
        val json = JSONObject()
        for ((k, v) in properties) {
            if (k != null) json.put(k.toString(), v?.toString())
        }
        // A queue that holds the remote config's upload count is uploaded at once, else after the upload interval.
        recordManager.track(eventGroup, eventId, json, null) { bean, count, result, _, _ ->
            if (result) trackUpload.flushChecked(count, bean.upload_type, bean.data_type)
        }
        return true
    }

    /** Records one event with JSON properties (as the Map form). */
    fun track(eventGroup: String, eventId: String, properties: JSONObject): Boolean =
        track(eventGroup, eventId, properties.keys().asSequence().associateWith { properties.opt(it) })

    @Volatile
    private var exceptionProcess: IExceptionProcess? = null

    /** This app's part in crash collection. */
    fun getExceptionProcess(): IExceptionProcess? = exceptionProcess

    fun setExceptionProcess(process: IExceptionProcess) {
        exceptionProcess = process
    }

    /** Sets the signed-in user's id ([userId]). */
    fun updateUserId(userId: String?) {
        this.userId = userId
    }

    /** Uploads every recorded event of this app id now, batch by batch (on the upload worker). */
    fun flush() {
        trackUpload.notifyFlushUpload()
    }

    /** Number of events recorded in the track database and not uploaded yet. */
    fun count(): Int = EVENT_TABLES.sumOf { clazz ->
        DataType.values().sumOf { trackDbManager.trackEventDao.queryEventCount(it.value(), clazz) }
    }

    companion object {
        private const val TAG = "TrackApi"
        const val MAX_CACHE_SIZE = 10L * 1024 * 1024
        private val EVENT_TABLES = listOf(
            TrackEventAllNet::class.java, TrackEventWifi::class.java, TrackEventRealTime::class.java,
            TrackEventHashAllNet::class.java, TrackEventHashWifi::class.java
        )

        private val instances = ConcurrentHashMap<Long, TrackApi>()

        @Volatile
        private var appContext: Context? = null

        @Volatile
        var staticConfig: StaticConfig? = null
            private set

        /** Static init: keeps the context and the shared settings. Later calls are ignored. */
        @JvmStatic
        @Synchronized
        fun staticInit(context: Context, config: StaticConfig): Boolean {
            if (appContext != null) return false
            val app = context.applicationContext ?: context
            appContext = app
            staticConfig = config
            GlobalConfigHelper.init(app, config.region)
            return true
        }

        /** The tracker of one app id. */
        @JvmStatic
        fun getInstance(appId: Long): TrackApi = instances.getOrPut(appId) { TrackApi(appId) }

        @JvmStatic
        fun forAppId(appId: Long): TrackApi = getInstance(appId)

        /** A tracker started in this process; null before any. */
        @JvmStatic
        fun current(): TrackApi? = instances.values.firstOrNull()

        @JvmStatic
        fun getDefaultInstance(): TrackApi? = current()

        @JvmStatic
        fun getAppIds(): List<Long> = instances.keys.toList()

        private fun log(msg: String) {
            if (staticConfig?.enableLog == true) Log.d(TAG, msg)
        }
    }
}
