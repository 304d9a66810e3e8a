package com.oplus.nearx.track.internal.common.content

import android.content.Context
import com.oplus.nearx.track.TrackApi
import com.oplus.nearx.track.internal.common.TrackEnv
import com.oplus.nearx.track.internal.utils.ProcessUtil

/** Settings of the track SDK shared by every app id; TrackApi's static init fills them. */
object GlobalConfigHelper {

    @Volatile
    private var appContext: Context? = null

    /** Region the SDK was started for (e.g. "IN"). */
    @Volatile
    var region: String = ""
        private set

    /** The SDK's log switch (the static config's enableLog). */
    val enableLog: Boolean
        get() = TrackApi.staticConfig?.enableLog == true

    /** The environment uploads go to: the test one on a test device. */
    val env: TrackEnv
        get() = if (testDevice) TrackEnv.TEST else TrackEnv.RELEASE

    /** The path segment of the upload URL after the version. */
    @Volatile
    private var uploadPath: String = "track"

    @JvmStatic
    fun getUploadPath(): String = uploadPath

    /** The upload switch: off, nothing is uploaded (events stay recorded). */
    @Volatile
    var uploadSwitchOn: Boolean = true

    @JvmStatic
    fun isUploadSwitchOn(): Boolean = uploadSwitchOn

    @JvmStatic
    fun isUploadAllowed(): Boolean = uploadSwitchOn

    /** Only the app's main process uploads; the others hand their flushes to it through the track provider. */
    @JvmStatic
    fun isEnableUploadProcess(): Boolean = ProcessUtil.isMainProcess()

    @JvmStatic
    fun getEnableUploadProcess(): Boolean = isEnableUploadProcess()

    val enableUploadProcess: Boolean
        @JvmName("enableUploadProcessValue") get() = isEnableUploadProcess()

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
