// Stands in for com.heytap.baselib.database.IDbTransactionCallback of the vendor's TapDatabase library: work done in
// one transaction; returning true commits it.
package com.heytap.baselib.database

interface IDbTransactionCallback {
    fun onTransaction(db: ITapDatabase): Boolean
}
