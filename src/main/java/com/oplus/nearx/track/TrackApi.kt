package com.oplus.nearx.track

import com.oplus.nearx.track.internal.common.content.GlobalConfigHelper
import com.oplus.nearx.track.internal.common.content.IAutoCustomHeadCallback
import com.oplus.nearx.track.internal.remoteconfig.IRemoteConfig
import com.oplus.nearx.track.internal.remoteconfig.RemoteConfigManager
import com.oplus.nearx.track.internal.storage.db.app.track.dao.TrackEventDaoProviderImpl
import com.oplus.nearx.track.internal.upload.FlushManager
import com.oplus.nearx.track.internal.upload.ITrackUpload
import com.oplus.nearx.track.internal.upload.TrackUploadManager
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import org.json.JSONArray
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Event tracking of one app id: each event is recorded into the track database and the recorded events are
 * uploaded in batches of [BATCH_SIZE] (or one by one in debug mode) to the upload URL.
 *
 * Start: `TrackApi.r.l(context, staticConfig)` once, then `TrackApi.r.i(appId).B(config)`; events go through
 * `H(group, id, properties)` and the signed-in user through `F(userId)`.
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
            fun b(enableLog: Boolean): Builder = apply { this.enableLog = enableLog }

            /** Debug mode: each event is uploaded at once. */
            fun c(debugMode: Boolean): Builder = apply { this.debugMode = debugMode }

            fun a(): StaticConfig = StaticConfig(region, enableLog, debugMode)
        }
    }

    /** The app's key and secret, sent with each upload. */
    class Config private constructor(val appKey: String, val appSecret: String) {
        class Builder(private val appKey: String, private val appSecret: String) {
            fun a(): Config = Config(appKey, appSecret)
        }
    }

    @Volatile
    private var config: Config? = null

    @Volatile
    var userId: String? = null
        private set

    /** The app's key and secret sent with each upload; empty until [B]. */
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

    /** The upload workers of the SDK's event tables (reached through the track provider). */
    val trackUpload: ITrackUpload by lazy {
        TrackUploadManager(appId, TrackEventDaoProviderImpl(appId, GlobalConfigHelper.getContext()), remoteConfigManager)
    }

    /** The callback that adds the app's custom head fields to the auto-tracked events. */
    fun setAutoCustomHeadCallback(callback: IAutoCustomHeadCallback) {
        autoCustomHeadCallback = callback
    }

    /** Sets the app's key and secret (an empty key is sent without app_key); false before the static init. */
    fun B(config: Config): Boolean {
        if (appContext == null) {
            log("init of app $appId refused: static init missing")
            return false
        }
        this.config = config
        return true
    }

    /** Records one event; it is uploaded with its batch. False when the SDK is not set up or the ids are empty. */
    fun H(eventGroup: String, eventId: String, properties: Map<*, *>): Boolean {
        val helper = dbHelper ?: return false
        if (config == null || eventGroup.isEmpty() || eventId.isEmpty()) {
            return false
        }
        val json = JSONObject()
        for ((k, v) in properties) {
            if (k != null) json.put(k.toString(), v?.toString())
        }
        val values = ContentValues().apply {
            put(COL_APP_ID, appId)
            put(COL_GROUP, eventGroup)
            put(COL_EVENT, eventId)
            put(COL_PROPS, json.toString())
            put(COL_USER, userId)
            put(COL_REGION, staticConfig?.region)
            put(COL_TIME, System.currentTimeMillis())
        }
        executor.execute {
            try {
                helper.writableDatabase.insert(TABLE, null, values)
                val batch = if (staticConfig?.debugMode == true) 1 else BATCH_SIZE
                if (count() >= batch) upload()
            } catch (e: Exception) {
                log("record failed: $e")
            }
        }
        return true
    }

    /** Records one event with JSON properties (as [H]). */
    fun track(eventGroup: String, eventId: String, properties: JSONObject): Boolean =
        H(eventGroup, eventId, properties.keys().asSequence().associateWith { properties.opt(it) })

    @Volatile
    private var exceptionProcess: IExceptionProcess? = null

    /** This app's part in crash collection. */
    fun getExceptionProcess(): IExceptionProcess? = exceptionProcess

    fun setExceptionProcess(process: IExceptionProcess) {
        exceptionProcess = process
    }

    /** Sets the signed-in user's id; it goes with every event recorded after. */
    fun F(userId: String?) {
        this.userId = userId
    }

    /** Uploads every recorded event of this app id now, batch by batch. */
    fun flush() {
        executor.execute {
            try {
                while (count() > 0 && upload()) { /* next batch */ }
            } catch (e: Exception) {
                log("flush failed: $e")
            }
        }
    }

    /** Number of events recorded and not uploaded yet. */
    fun count(): Int {
        val db = dbHelper?.readableDatabase ?: return 0
        db.rawQuery("SELECT COUNT(*) FROM $TABLE WHERE $COL_APP_ID = ?", arrayOf(appId.toString())).use {
            return if (it.moveToFirst()) it.getInt(0) else 0
        }
    }

    /** Uploads the oldest batch; the batch is deleted once the server answers 2xx. */
    private fun upload(): Boolean {
        val url = uploadUrl
        val cfg = config
        val db = dbHelper?.writableDatabase
        if (url.isNullOrEmpty() || cfg == null || db == null) return false
        val ids = ArrayList<Long>()
        val events = JSONArray()
        db.rawQuery(
            "SELECT $COL_ID, $COL_GROUP, $COL_EVENT, $COL_PROPS, $COL_USER, $COL_REGION, $COL_TIME FROM $TABLE " +
                "WHERE $COL_APP_ID = ? ORDER BY $COL_ID LIMIT ?",
            arrayOf(appId.toString(), BATCH_SIZE.toString())
        ).use { c ->
            while (c.moveToNext()) {
                ids.add(c.getLong(0))
                events.put(JSONObject().apply {
                    put("eventGroup", c.getString(1))
                    put("eventId", c.getString(2))
                    put("properties", JSONObject(c.getString(3)))
                    put("userId", c.getString(4))
                    put("region", c.getString(5))
                    put("eventTime", c.getLong(6))
                })
            }
        }
        if (ids.isEmpty()) return false
        val body = JSONObject().put("appId", appId).put("events", events).toString().toByteArray()
        val conn = URL(url).openConnection() as HttpURLConnection
        try {
            conn.requestMethod = "POST"
            conn.doOutput = true
            conn.connectTimeout = TIMEOUT_MS
            conn.readTimeout = TIMEOUT_MS
            conn.setRequestProperty("Content-Type", "application/json")
            conn.setRequestProperty("appKey", cfg.appKey)
            conn.setRequestProperty("appId", appId.toString())
            conn.outputStream.use { it.write(body) }
            if (conn.responseCode / 100 != 2) {
                log("upload of ${ids.size} events answered ${conn.responseCode}")
                return false
            }
        } catch (e: Exception) {
            log("upload failed: $e")
            return false
        } finally {
            conn.disconnect()
        }
        db.beginTransaction()
        try {
            for (id in ids) db.delete(TABLE, "$COL_ID = ?", arrayOf(id.toString()))
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return true
    }

    private class TrackDbHelper(context: Context) : SQLiteOpenHelper(context, DB_NAME, null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE $TABLE ($COL_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COL_APP_ID INTEGER NOT NULL, " +
                    "$COL_GROUP TEXT NOT NULL, $COL_EVENT TEXT NOT NULL, $COL_PROPS TEXT NOT NULL, $COL_USER TEXT, " +
                    "$COL_REGION TEXT, $COL_TIME INTEGER NOT NULL)"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
    }

    companion object r {
        private const val TAG = "TrackApi"
        const val BATCH_SIZE = 20
        const val MAX_CACHE_SIZE = 10L * 1024 * 1024
        private const val TIMEOUT_MS = 10_000
        const val DB_NAME = "track_sqlite.db"
        const val TABLE = "track_event"
        private const val COL_ID = "_id"
        private const val COL_APP_ID = "app_id"
        private const val COL_GROUP = "event_group"
        private const val COL_EVENT = "event_id"
        private const val COL_PROPS = "properties"
        private const val COL_USER = "user_id"
        private const val COL_REGION = "region"
        private const val COL_TIME = "event_time"

        private val instances = ConcurrentHashMap<Long, TrackApi>()
        private val executor: ExecutorService = Executors.newSingleThreadExecutor { Thread(it, "track-upload").apply { isDaemon = true } }

        @Volatile
        private var appContext: Context? = null

        @Volatile
        private var dbHelper: TrackDbHelper? = null

        @Volatile
        var staticConfig: StaticConfig? = null
            private set

        /** Where batches are POSTed; a setting (system property "track.upload.url" by default). Null: events stay recorded. */
        @JvmStatic
        @Volatile
        var uploadUrl: String? = System.getProperty("track.upload.url")

        /** Static init: keeps the context and the shared settings and opens the track database. Later calls are ignored. */
        @JvmStatic
        @Synchronized
        fun l(context: Context, config: StaticConfig): Boolean {
            if (appContext != null) return false
            val app = context.applicationContext ?: context
            appContext = app
            staticConfig = config
            GlobalConfigHelper.init(app, config.region)
            dbHelper = TrackDbHelper(app)
            return true
        }

        /** The tracker of one app id. */
        @JvmStatic
        fun i(appId: Long): TrackApi = instances.getOrPut(appId) { TrackApi(appId) }

        @JvmStatic
        fun getInstance(appId: Long): TrackApi = i(appId)

        @JvmStatic
        fun forAppId(appId: Long): TrackApi = i(appId)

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
