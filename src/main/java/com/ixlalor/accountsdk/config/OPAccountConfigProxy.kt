/*
 * Holds one OPAccountConfig, set through setConfig, and exposes its fields and derived endpoint
 * URLs as static calls usable from Java. The base, web and common URLs depend on the environment:
 * release mode takes the value from XORUtils, and other modes use a configured override or a host
 * built from the suffix. Page URLs append fixed paths to webUrl.
 */
package com.ixlalor.accountsdk.config

import android.content.Context

import com.ixlalor.accountsdk.utils.XORUtils

object OPAccountConfigProxy {

    /**
     * Every accessor except isOverSea reads this, so calling one before setConfig throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var config: OPAccountConfig

    @JvmStatic
    fun setConfig(config: OPAccountConfig) {
        this.config = config
    }

    @JvmStatic
    fun context(): Context = config.context

    @JvmStatic
    fun clientId(): String = config.clientId

    @JvmStatic
    fun clientSecret(): String = config.clientSecret

    @JvmStatic
    fun privateKey(): String = config.privateKey

    @JvmStatic
    fun isOverSea() = true

    @JvmStatic
    fun loginMode(): LoginMode = config.loginMode

    @JvmStatic
    fun baseUrl(): String {
        return if (isRelease()) {
            XORUtils.encrypt("", 0x8)
        } else {
            config.fullBaseUrl ?: "https://gateway${config.suffix}.vendor-net.example/"
        }
    }

    @JvmStatic
    fun webUrl(): String {
        return if (isRelease()) {
            XORUtils.encrypt("", 0x8)
        } else {
            config.fullWebUrl ?: "https://account${config.suffix}.vendor.example/"
        }
    }

    @JvmStatic
    fun commonUrl(): String {
        return if (isRelease()) {
            XORUtils.encrypt("", 0x8)
        } else {
            "https://router${config.suffix}.vendor.example/"
        }
    }

    @JvmStatic
    fun accountLoginUrl() = "${webUrl()}account/sdk/login"

    @JvmStatic
    fun accountHeyAuthUrl(token: String?): String {
        // a custom web url takes a trailing slash before the fragment
        return if (config.fullWebUrl == null) {
            "${webUrl()}account/sdk/login#auth?token=$token"
        } else {
            "${webUrl()}account/sdk/login/#auth?token=$token"
        }
    }

    @JvmStatic
    fun accountSettingUrl() = "${webUrl()}account/sdk/setting"

    @JvmStatic
    fun isRelease() = config.environment == EnvironmentMode.RELEASE

    @JvmStatic
    fun openLog() = config.openLog()

}
