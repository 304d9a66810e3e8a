/*
 * Names the app id's track database and opens its two DAOs lazily. The event DAO works on the base
 * manager's database and file, while the balance DAO is built from the app context instead.
 */
package com.oplus.nearx.track.internal.storage

import com.oplus.nearx.track.internal.common.content.GlobalConfigHelper
import com.oplus.nearx.track.internal.storage.db.app.balance.dao.BalanceEventDao
import com.oplus.nearx.track.internal.storage.db.app.balance.dao.BalanceEventDaoProviderImpl
import com.oplus.nearx.track.internal.storage.db.app.track.dao.TrackEventDao
import com.oplus.nearx.track.internal.storage.db.app.track.dao.TrackEventDaoImpl

/** The track database of one app id ("track_<appId>"): its event tables, read and written in this process. */
internal class TrackDbManager(private val appId: Long) : BaseTrackDbManager(appId) {

    override val dbName: String
        get() = createDbName("track")

    override fun dbVersion(): Int = 1

    /**
     * Built on first use, then reused.
     */
    override val trackEventDao: TrackEventDao by lazy { TrackEventDaoImpl(appId, database, databaseFile) }

    /**
     * GlobalConfigHelper.getContext throws IllegalStateException before the SDK is started, so
     * this DAO must first be used after init.
     */
    override val balanceEventDao: BalanceEventDao by lazy { BalanceEventDaoProviderImpl(appId, GlobalConfigHelper.getContext()) }
}
