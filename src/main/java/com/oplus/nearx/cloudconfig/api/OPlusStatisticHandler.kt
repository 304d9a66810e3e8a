package com.oplus.nearx.cloudconfig.api

import android.content.Context
import com.oplus.common.Logger

/** Statistic handler for when the statistics SDK is present; its events go to the log like the default one. */
class OPlusStatisticHandler(private val context: Context, private val logger: Logger) : StatisticHandler {
    override fun recordCustomEvent(context: Context, appId: Int, categoryId: String, eventId: String, map: Map<String, String>) {
        logger.d("Statistics", "$appId/$categoryId/$eventId: $map", null)
    }
}
