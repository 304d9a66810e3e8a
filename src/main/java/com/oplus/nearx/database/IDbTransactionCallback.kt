package com.oplus.nearx.database

/** Work run inside one transaction; true commits it. */
interface IDbTransactionCallback {
    fun onTransaction(db: ITapDatabase): Boolean
}
