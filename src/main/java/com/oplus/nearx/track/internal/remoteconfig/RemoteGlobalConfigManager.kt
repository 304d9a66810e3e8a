package com.oplus.nearx.track.internal.remoteconfig

import com.ixlalor.mall.AppEnvironment

/**
 * Settings of the track SDK shared by every app id that the global cloud config gives: the business and technical
 * upload hosts. Until the cloud config sets them, both are the server's (AppEnvironment, setting mall.server.url).
 */
object RemoteGlobalConfigManager {
    @Volatile
    private var bizHost: String? = null

    @Volatile
    private var techHost: String? = null

    @JvmStatic
    fun getBizUploadHost(): String = bizHost ?: AppEnvironment.getServerOrigin()

    @JvmStatic
    fun getTechUploadHost(): String = techHost ?: AppEnvironment.getServerOrigin()

    /** The hosts the global cloud config names (null keeps the setting). */
    @JvmStatic
    fun setUploadHosts(bizUploadHost: String?, techUploadHost: String?) {
        bizHost = bizUploadHost
        techHost = techUploadHost
    }
}
