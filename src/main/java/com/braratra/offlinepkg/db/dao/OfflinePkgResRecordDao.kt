/*
 * Reads and writes rows of the resource record table through the helper passed in. It replaces a
 * package's records as a whole in one transaction, removes rows per package or per app, and reads
 * rows back as OfflinePkgResRecord objects filled column by column.
 */
package com.braratra.offlinepkg.db.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteOpenHelper
import com.braratra.offlinepkg.db.entity.OfflinePkgResRecord

/** The resource records of the installed packages (all values passed as parameters). */
class OfflinePkgResRecordDao(private val helper: SQLiteOpenHelper) {

    /**
     * Replaces every row for this app id and package id with the list. Each row gets the appId and
     * pkgId passed here, not the ones on the record. An empty list leaves the package with no
     * rows.
     */
    fun insertAllOfflineRecord(appId: String, pkgId: Int, list: List<OfflinePkgResRecord>) {
        val db = helper.writableDatabase
        // The delete and the inserts share one transaction: if anything throws before
        // setTransactionSuccessful, endTransaction rolls back and the old rows remain.
        db.beginTransaction()
        try {
            db.delete(TABLE, "appId = ? AND pkgId = ?", arrayOf(appId, pkgId.toString()))
            for (r in list) {
                val v = ContentValues()
                v.put("appId", appId)
                v.put("id", r.id)
                v.put("pkgId", pkgId)
                v.put("pkgVersion", r.pkgVersion)
                v.put("url", r.url)
                v.put("name", r.name)
                v.put("type", r.type)
                v.put("md5", r.md5)
                v.put("headers", r.headers)
                db.insert(TABLE, null, v)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun clearOfflinePkg(appId: String, pkgId: Int) {
        helper.writableDatabase.delete(TABLE, "appId = ? AND pkgId = ?", arrayOf(appId, pkgId.toString()))
    }

    fun deleteByAppId(appId: String) {
        helper.writableDatabase.delete(TABLE, "appId = ?", arrayOf(appId))
    }

    /**
     * With limit 1 and no ORDER BY, SQLite decides which of the package's records comes back; the
     * result is null when the package has none.
     */
    fun queryOfflinePkgResRecord(appId: String, pkgId: Int): OfflinePkgResRecord? =
        query("appId = ? AND pkgId = ?", arrayOf(appId, pkgId.toString()), "1").firstOrNull()

    fun queryOfflinePkgResRecordList(appId: String): List<OfflinePkgResRecord> =
        query("appId = ?", arrayOf(appId), null)

    /**
     * Selects all columns for the where clause and its bound args; use closes the cursor even if
     * reading a row throws.
     */
    private fun query(where: String, args: Array<String>, limit: String?): List<OfflinePkgResRecord> {
        val list = ArrayList<OfflinePkgResRecord>()
        helper.readableDatabase.query(TABLE, null, where, args, null, null, null, limit).use { c ->
            while (c.moveToNext()) list.add(read(c))
        }
        return list
    }

    private fun read(c: Cursor) = OfflinePkgResRecord().apply {
        // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent, so these
        // names must match the schema in OfflinePkgDatabase.
        appId = c.getString(c.getColumnIndexOrThrow("appId"))
        id = c.getLong(c.getColumnIndexOrThrow("id"))
        pkgId = c.getInt(c.getColumnIndexOrThrow("pkgId"))
        pkgVersion = c.getInt(c.getColumnIndexOrThrow("pkgVersion"))
        url = c.getString(c.getColumnIndexOrThrow("url"))
        name = c.getString(c.getColumnIndexOrThrow("name"))
        type = c.getString(c.getColumnIndexOrThrow("type"))
        md5 = c.getString(c.getColumnIndexOrThrow("md5"))
        headers = c.getString(c.getColumnIndexOrThrow("headers"))
    }

    companion object {
        const val TABLE = "offline_pkg_res_record"
    }
}
