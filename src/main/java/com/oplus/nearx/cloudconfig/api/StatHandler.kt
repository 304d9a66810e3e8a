package com.oplus.nearx.cloudconfig.api

import android.content.Context

/** Takes the statistic events of the config update logic. */
interface StatHandler {
    fun recordCustomEvent(context: Context, categoryId: String, eventId: String, map: MutableMap<String, String>)
}
