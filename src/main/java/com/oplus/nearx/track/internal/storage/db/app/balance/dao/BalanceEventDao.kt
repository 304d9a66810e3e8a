/*
 * Declares the storage operations for balance counters: removing overdue records, adding created
 * and uploaded counts for an event time and upload type, reading three kinds of completeness
 * records, and removing records once handled. The query methods may return null instead of a list.
 */
package com.oplus.nearx.track.internal.storage.db.app.balance.dao

import com.oplus.nearx.track.internal.storage.db.app.balance.entity.BalanceCompleteness
import com.oplus.nearx.track.internal.storage.db.app.balance.entity.BalanceHashCompleteness
import com.oplus.nearx.track.internal.storage.db.app.balance.entity.BalanceRealtimeCompleteness
import com.oplus.nearx.track.internal.storage.db.app.balance.entity.IBalanceCompleteness

interface BalanceEventDao {

    fun cleanOverdueBalance()

    /**
     * The create and upload counts take the same arguments; only the method chosen says which
     * counter the number adds to.
     */
    fun insertBalanceCreateCount(eventTime: Long, createNum: Long, uploadType: Int)

    fun insertBalanceUploadCount(eventTime: Long, uploadNum: Long, uploadType: Int)

    fun queryBalanceCompleteness(): List<BalanceCompleteness>?

    fun queryBalanceHashCompleteness(): List<BalanceHashCompleteness>?

    fun queryBalanceRealtimeCompleteness(): List<BalanceRealtimeCompleteness>?

    fun removeBalance(balanceList: List<IBalanceCompleteness>?)

}
