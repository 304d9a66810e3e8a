package com.oplus.nearx.cloudconfig.api

import android.content.Context

/** Records the SDK's statistic events. */
interface StatisticHandler {
    fun recordCustomEvent(context: Context, appId: Int, categoryId: String, eventId: String, map: Map<String, String>)
}
