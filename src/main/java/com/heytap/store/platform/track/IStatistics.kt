package com.heytap.store.platform.track

import android.os.Bundle

/** An event tracking back end (FireBaseStatistics is the one in the app). */
interface IStatistics {
    fun init(config: StatisticsConfig)
    fun addOnCompleteListener(listener: OnCompleteListener)
    fun flush()
    fun getUserId(): String
    fun setUserId(userId: String)
    fun report(event: String, data: EventData<*>)
    fun report(event: String, bundle: Bundle)
    fun reportEnable(enable: Boolean)
    fun setCommonProperties(event: String, data: EventData<*>)
    fun setUserProperties(event: String, data: EventData<*>)
}
