package com.oplus.nearx.track.internal.common.content

import com.oplus.nearx.track.TrackApi

/** The app ids the track SDK was started for in this process. */
object ContextManager {
    /** The tracker of an app id (its secret key encrypts the recorded events). */
    @JvmStatic
    fun getContext(appId: Long): TrackApi = TrackApi.getInstance(appId)

    @JvmStatic
    fun getAppIds(): List<Long>? = TrackApi.getAppIds().takeIf { it.isNotEmpty() }
}
