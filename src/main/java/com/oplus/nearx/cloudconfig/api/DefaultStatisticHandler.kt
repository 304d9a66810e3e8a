package com.oplus.nearx.cloudconfig.api

import android.content.Context
import com.oplus.common.Logger

/** Statistic handler used when no statistics SDK is present: it only logs the event. */
class DefaultStatisticHandler(private val context: Context, private val logger: Logger) : StatisticHandler {
    override fun recordCustomEvent(context: Context, appId: Int, categoryId: String, eventId: String, map: Map<String, String>) {
        logger.d("Statistics", "$appId/$categoryId/$eventId: $map", null)
    }
}
