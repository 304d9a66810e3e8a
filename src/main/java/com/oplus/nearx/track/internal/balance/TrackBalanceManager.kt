package com.oplus.nearx.track.internal.balance

import com.oplus.nearx.track.internal.storage.db.app.balance.dao.BalanceEventDao
import java.util.concurrent.Executors

/**
 * The balance counters of one app id: how many events were made and uploaded in each hour, counted into the balance
 * table on the manager's own thread, so the server can check that none got lost.
 */
class TrackBalanceManager(private val appId: Long, private val balanceEventDao: BalanceEventDao) {

    private val executor = Executors.newSingleThreadExecutor { Thread(it, "track-balance-$appId").apply { isDaemon = true } }

    fun addBalanceEvent(event: BalanceEvent) {
        executor.execute {
            val times = if (event.isCreate) event.createTimes else event.eventTimes
            times.groupingBy { it / HOUR_MS * HOUR_MS }.eachCount().forEach { (hour, count) ->
                if (event.isCreate) {
                    balanceEventDao.insertBalanceCreateCount(hour, count.toLong(), event.uploadType)
                } else {
                    balanceEventDao.insertBalanceUploadCount(hour, count.toLong(), event.uploadType)
                }
            }
        }
    }

    fun addEvent(event: BalanceEvent) = addBalanceEvent(event)

    companion object {
        private const val HOUR_MS = 3600000L
    }
}
