package com.oplus.nearx.track.internal.common.content

import android.content.Context

/** Settings of the track SDK shared by every app id; TrackApi's static init fills them. */
object GlobalConfigHelper {

    @Volatile
    private var appContext: Context? = null

    /** Region the SDK was started for (e.g. "IN"). */
    @Volatile
    var region: String = ""
        private set

    /** A test device uploads to the test environment (set by the scan test mode). */
    @Volatile
    var testDevice: Boolean = false

    @JvmStatic
    fun isTestDevice(): Boolean = testDevice

    @JvmStatic
    fun init(context: Context, region: String) {
        appContext = context.applicationContext ?: context
        this.region = region
    }

    /** The application context; the SDK must have been started. */
    @JvmStatic
    fun getContext(): Context = appContext ?: throw IllegalStateException("TrackApi is not started")

    @get:JvmName("contextValue")
    val context: Context
        get() = getContext()
}
