@file:JvmName("TapDatabaseKt")

package com.oplus.nearx.database

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Ends only an open transaction and swallows errors, so finally blocks never throw.
 */
fun SupportSQLiteDatabase.endTransactionSafety() {
    try {
        if (this.inTransaction()) {
            this.endTransaction()
        }
    } catch (t: Throwable) {
        // failures while ending the transaction are ignored
    }
}
