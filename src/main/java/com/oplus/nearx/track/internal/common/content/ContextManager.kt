package com.oplus.nearx.track.internal.common.content

import com.oplus.nearx.track.TrackApi

/** The app ids the track SDK was started for in this process. */
object ContextManager {
    @JvmStatic
    fun getAppIds(): List<Long>? = TrackApi.getAppIds().takeIf { it.isNotEmpty() }
}
