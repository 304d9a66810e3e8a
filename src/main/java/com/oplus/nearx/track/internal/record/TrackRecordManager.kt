package com.oplus.nearx.track.internal.record

import com.oplus.nearx.track.internal.balance.TrackBalanceManager
import com.oplus.nearx.track.internal.common.DataType
import com.oplus.nearx.track.internal.remoteconfig.IRemoteConfig
import com.oplus.nearx.track.internal.storage.db.app.track.dao.TrackEventDao
import com.oplus.nearx.track.internal.upload.ITrackUpload

/** The record manager of one app id: its events are business events, recorded into the app id's track database. */
internal class TrackRecordManager(
    appId: Long,
    trackEventDao: TrackEventDao,
    remoteConfigManager: IRemoteConfig,
    trackBalanceManager: TrackBalanceManager,
    private val trackUpload: ITrackUpload
) : BaseRecordManager(appId, trackEventDao, remoteConfigManager, trackBalanceManager) {

    override fun getDataType(): DataType = DataType.BIZ

    /** Events whose cache status changed are uploaded with the cached (real-time) ones. */
    override fun flushAfterUpdateEventCacheStatus() {
        trackUpload.flushCache()
    }
}
