/*
 * Base for per-app event databases: each subclass supplies the database name, its version and its
 * two DAOs, and constructing the object opens the store. The init block reads GlobalConfigHelper
 * and builds a TapDatabase over a fixed set of event and balance tables with a downgrade callback.
 * It then turns write-ahead logging off and records the file path. createDbName builds a name that
 * is split by process when uploads may run outside the main process.
 */
package com.oplus.nearx.track.internal.storage

import androidx.sqlite.db.SupportSQLiteDatabase
import com.heytap.baselib.database.DbConfig
import com.heytap.baselib.database.TapDatabase
import com.heytap.baselib.database.utils.DowngradeCallback
import com.oplus.nearx.track.internal.common.content.GlobalConfigHelper
import com.oplus.nearx.track.internal.storage.db.app.balance.dao.BalanceEventDao
import com.oplus.nearx.track.internal.storage.db.app.balance.entity.BalanceCompleteness
import com.oplus.nearx.track.internal.storage.db.app.balance.entity.BalanceHashCompleteness
import com.oplus.nearx.track.internal.storage.db.app.balance.entity.BalanceRealtimeCompleteness
import com.oplus.nearx.track.internal.storage.db.app.track.dao.TrackEventDao
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventAllNet
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventHashAllNet
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventHashWifi
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventRealTime
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventWifi
import com.oplus.nearx.track.internal.utils.ProcessUtil
import com.oplus.nearx.track.internal.utils.getLogger
import java.io.File

abstract class BaseTrackDbManager(private val appId: Long) {

    companion object {
        private const val TAG = "BaseTrackDbManager"
        /**
         * The eight entity classes given to DbConfig as the database's tables: five for track
         * events and three for balance completeness records.
         */
        private val dbTableClazzList = arrayOf(
            TrackEventAllNet::class.java,
            TrackEventWifi::class.java,
            TrackEventRealTime::class.java,
            TrackEventHashWifi::class.java,
            TrackEventHashAllNet::class.java,
            BalanceCompleteness::class.java,
            BalanceRealtimeCompleteness::class.java,
            BalanceHashCompleteness::class.java,
        )
    }

    abstract val dbName: String

    abstract fun dbVersion(): Int

    abstract val trackEventDao: TrackEventDao
    abstract val balanceEventDao: BalanceEventDao


    val database: TapDatabase

    val databaseFile: File

    val enableUploadProcess: Boolean

    /**
     * dbName and dbVersion() are read here, during the base constructor, so their overrides must
     * return values without relying on subclass fields set later.
     */
    init {
        val globalConfig = GlobalConfigHelper
        enableUploadProcess = globalConfig.enableUploadProcess
        val tapDatabase = TapDatabase(
            globalConfig.context,
            DbConfig(
                dbName,
                dbVersion(),
                dbTableClazzList,
                Callback()
            ))
        getLogger().debug(
            TAG,
            "tapDatabase create in threadId=${Thread.currentThread().id}"
        )
        // Write-ahead logging is switched off on the open helper before the instance is published
        // through database.
        tapDatabase.getOpenHelper().setWriteAheadLoggingEnabled(false)
        database = tapDatabase
        databaseFile = globalConfig.context.getDatabasePath(dbName)
    }

    /**
     * Downgrade handler passed in DbConfig; its override only logs the old and new version
     * numbers.
     */
    inner class Callback : DowngradeCallback() {
        override fun onDowngrade(db: SupportSQLiteDatabase?, oldVersion: Int, newVersion: Int) {
            getLogger().debug(
                TAG,
                "downgrade database from version " + oldVersion
                    + " to " + newVersion
            )
        }
    }

    /**
     * Joins the prefix and appId, and adds the process name only in a non-main process when
     * enableUploadProcess is on. Example: prefix "track", appId 42 and process "p" give
     * "track_p_42" there and "track_42" otherwise.
     */
    fun createDbName(dbPreName: String): String {
        getLogger().debug(
            TAG,
            "dbName: ${ProcessUtil.isMainProcess()}, $enableUploadProcess"
        )
        return if (!ProcessUtil.isMainProcess() && enableUploadProcess) {
            "${dbPreName}_${ProcessUtil.getProcessName()}_${appId}"
        } else {
            "${dbPreName}_${appId}"
        }

    }

}
