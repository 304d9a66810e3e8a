package com.oplus.nearx.track.internal.storage.db.common.dao

import com.oplus.nearx.track.internal.storage.db.common.entity.AppConfig
import com.oplus.nearx.track.internal.storage.db.common.entity.AppIds

/** The track SDK's shared store: each app id's config and custom head, and the app ids registered. */
interface TrackCommonDao {
    fun queryAppConfig(appId: Long): AppConfig?
    fun queryAppIds(): Array<Long>?
    fun saveAppConfig(appConfig: AppConfig)
    fun saveAppIds(appIds: AppIds)
    fun saveCustomHead(appConfig: AppConfig)
}
