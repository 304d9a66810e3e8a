/*
 * Opens the SQLite file offline_pkg.db at schema version 1, creates its single resource record
 * table, and hands out one DAO bound to this helper. getInstance builds one process-wide helper
 * lazily, once a context is available.
 */
package com.braratra.offlinepkg.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.braratra.offlinepkg.db.dao.OfflinePkgResRecordDao
import com.braratra.offlinepkg.utils.ContextUtils

/** The offline package database: one table of installed resource records. */
class OfflinePkgDatabase private constructor(context: Context) :
    SQLiteOpenHelper(context, "offline_pkg.db", null, 1) {

    private val dao = OfflinePkgResRecordDao(this)

    override fun onCreate(db: SQLiteDatabase) {
        // The columns match those the DAO writes and reads; _rowid is a separate autoincrement
        // key, so a record's own id may repeat.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS ${OfflinePkgResRecordDao.TABLE} (" +
                "_rowid INTEGER PRIMARY KEY AUTOINCREMENT, appId TEXT, id INTEGER, pkgId INTEGER, " +
                "pkgVersion INTEGER, url TEXT, name TEXT, type TEXT, md5 TEXT, headers TEXT)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    fun recordDao(): OfflinePkgResRecordDao = dao

    /**
     * Returns the same DAO instance as recordDao.
     */
    fun offlinePkgResRecordDao(): OfflinePkgResRecordDao = dao

    companion object {
        @Volatile
        private var instance: OfflinePkgDatabase? = null

        /** The database, or null before ContextUtils has a context. */
        @JvmStatic
        fun getInstance(): OfflinePkgDatabase? {
            instance?.let { return it }
            // If the context lookup throws or yields null, nothing is cached, so a later call
            // tries again.
            val context = runCatching { ContextUtils.getContext() }.getOrNull() ?: return null
            // The second check under the lock makes sure that two threads that both pass the fast
            // path still create only one helper.
            return synchronized(this) { instance ?: OfflinePkgDatabase(context).also { instance = it } }
        }
    }
}
