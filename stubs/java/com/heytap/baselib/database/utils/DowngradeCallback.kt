// Stands in for com.heytap.baselib.database.utils.DowngradeCallback of the vendor's TapDatabase library (no public
// artifact): told when the database file was written by a newer version than the app's (a downgrade).
package com.heytap.baselib.database.utils

import androidx.sqlite.db.SupportSQLiteDatabase

abstract class DowngradeCallback {
    abstract fun onDowngrade(db: SupportSQLiteDatabase?, oldVersion: Int, newVersion: Int)
}
