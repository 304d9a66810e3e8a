/*
 * A static facade over one OPMemberConfig. Once setConfig stores it, every accessor reads fields
 * from it, adding fixed fallbacks where a field is null. Environment checks compare against
 * MEnvironment values, and isRCCApp compares the channel string.
 */
package com.ixlalor.membership.sdk.config

import android.content.Context
import com.ixlalor.membership.sdk.listener.BindIDAcquireCallBack
import kotlin.jvm.JvmStatic

object OPMemberConfigProxy {

    /**
     * Each accessor dereferences this, so setConfig must run before any of them. Otherwise the
     * lateinit access throws.
     */
    private lateinit var config: OPMemberConfig

    @JvmStatic
    fun setConfig(config: OPMemberConfig) {
        this.config = config
    }
    @JvmStatic
    fun baseUrl(): String {
        return baseUrl
    }

    private val baseUrl: String get() = config.baseUrl ?: ""

    @JvmStatic
    fun webUrl(): String {
        return webUrl
    }

    /**
     * It returns exactly the webUrl value, an empty string when that is unset.
     */
    @JvmStatic
    fun homeUrl(): String {
        return webUrl()
    }

    private val webUrl: String get() = config.webUrl ?: ""

    @JvmStatic
    fun openLog(): Boolean {
        return config.openLog()
    }

    /**
     * A null appCode falls back to "70". The client and device type getters likewise fall back to
     * "3".
     */
    @JvmStatic
    fun appCode(): String {
        return config.appCode ?: "70"
    }

    @JvmStatic
    fun client(): String {
        return config.clientId ?: "3"
    }

    fun deviceType(): String {
        return config.deviceType ?: "3"
    }

    @JvmStatic
    fun isRelease(): Boolean {
        return config.environment == MEnvironment.RELEASE
    }

    /**
     * Unlike isRelease and isTestEnv, this reads a config flag rather than comparing the
     * environment.
     */
    @JvmStatic
    fun isPreRelease(): Boolean {
        return config.isPreRelease
    }

    @JvmStatic
    fun isTestEnv(): Boolean {
        return config.environment == MEnvironment.TEST
    }

    @JvmStatic
    fun channel(): String? {
        return config.channel
    }

    @JvmStatic
    fun context(): Context {
        return config.context
    }

    /**
     * This is true only for an exact channel match. A null channel gives false.
     */
    @JvmStatic
    fun isRCCApp(): Boolean {
        return "com.ixlalor.membership" == config.channel
    }

    @JvmStatic
    fun storeViewCode(): String {
        return config.storeViewCode ?: ""
    }


    @JvmStatic
    fun rccPattern(): String {
        return config.rccPattern ?: ""
    }

    @JvmStatic
    fun getBindIdAcquireCallback(): BindIDAcquireCallBack? {
        return config.bindIDAcquireCallBack
    }
}
