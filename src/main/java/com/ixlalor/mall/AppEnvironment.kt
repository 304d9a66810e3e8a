package com.ixlalor.mall

import android.app.Application
import android.net.Uri
import com.ixlalor.mall.config.BuildConfig
import com.ixlalor.siren.alita.OnePlusAlitaStore

/**
 * The app's build environment and the hosts it talks to.
 *
 * Every host comes from ONE setting: the system property `mall.server.url` (default
 * [DEFAULT_SERVER_URL], the replacement store server on this machine). The Retrofit base URL, the
 * static config host, the RN version config hosts, the offline package host, the cloud config
 * server and the www host all derive from it.
 *
 * Some values are read both as properties and as functions by the callers, so both forms exist.
 */
object AppEnvironment {

    const val SERVER_URL_PROPERTY = "mall.server.url"
    const val DEFAULT_SERVER_URL = "http://127.0.0.1:8787/"

    private var application: Application? = null

    fun initialize(application: Application) {
        this.application = application
    }

    /** The server setting, always ending in "/". */
    @JvmStatic
    fun getServerUrl(): String {
        val url = System.getProperty(SERVER_URL_PROPERTY)?.trim().takeUnless { it.isNullOrEmpty() }
            ?: DEFAULT_SERVER_URL
        return if (url.endsWith("/")) url else "$url/"
    }

    /** The server setting without the trailing "/" (paths appended to it start with "/"). */
    @JvmStatic
    fun getServerOrigin(): String = getServerUrl().trimEnd('/')

    /** host[:port] of the server setting. */
    @JvmStatic
    fun getServerHost(): String {
        val uri = Uri.parse(getServerUrl())
        val host = uri.host ?: ""
        return if (uri.port > 0) "$host:${uri.port}" else host
    }

    // ---- base URLs ----

    @JvmStatic
    fun getBaseUrl(): String = getServerUrl()

    @get:JvmName("baseUrlValue")
    val baseUrl: String
        get() = getBaseUrl()

    /** Host of the static JSON configs (store_common_config, language_config, rn_config). */
    @JvmStatic
    fun getStaticConfigHost(): String = getServerOrigin()

    @JvmStatic
    fun getRnVersionConfigHostRelease(): String = getServerOrigin()

    @JvmStatic
    fun getRnVersionConfigHostTest(): String = getServerOrigin()

    @JvmStatic
    fun getOfflinePackageHost(): String = getServerOrigin()

    /** The cloud config SDK's check-update url (its config, area and test servers). */
    @JvmStatic
    fun getCloudConfigUrl(): String = getServerUrl() + "cloudconfig/checkUpdate"

    /** The store's www host, no port (deep links whose Uri host ends with it are store pages). */
    @JvmStatic
    fun getWwwHost(): String = Uri.parse(getServerUrl()).host ?: ""

    // ---- build flags ----

    @JvmStatic
    fun isDebug(): Boolean = BuildConfig.DEBUG

    @get:JvmName("isDebugValue")
    val isDebug: Boolean
        get() = isDebug()

    /**
     * A production release talks to the production servers. The server here is always the one
     * setting above, so this build is never a production release.
     */
    @JvmStatic
    fun isProductionRelease(): Boolean = false

    @get:JvmName("isProductionReleaseValue")
    val isProductionRelease: Boolean
        get() = isProductionRelease()

    @JvmStatic
    fun isTest(): Boolean = !isProductionRelease()

    @JvmStatic
    fun isRnHotRefreshTest(): Boolean = false

    @JvmStatic
    fun isUseLocalAssetsBundle(): Boolean = false

    /** The Asia (India) build flavor. */
    @JvmStatic
    fun isAsia(): Boolean = BuildConfig.FLAVOR == "asia"

    @get:JvmName("isAsiaValue")
    val isAsia: Boolean
        get() = isAsia()

    @JvmStatic
    fun isMalaysia(): Boolean = BuildConfig.FLAVOR == "malaysia"

    @get:JvmName("isMalaysiaValue")
    val isMalaysia: Boolean
        get() = isMalaysia()

    val flavor: String
        get() = BuildConfig.FLAVOR

    val versionName: String
        get() = BuildConfig.VERSION_NAME

    @JvmStatic
    fun getPackageName(): String = application?.packageName ?: BuildConfig.APPLICATION_ID

    // ---- client credentials (kept in the native alita store; empty when it is not there) ----

    private fun alita(read: () -> String?): String = try {
        read() ?: ""
    } catch (e: Throwable) {
        ""
    }

    @JvmStatic
    fun hasClientId(): Boolean = getClientId().isNotEmpty()

    @JvmStatic
    fun getClientId(): String = BuildConfig.CLIENT_ID.ifEmpty { alita { OnePlusAlitaStore.getAlitaClientId() } }

    @get:JvmName("clientIdValue")
    val clientId: String
        get() = getClientId()

    val clientSecret: String
        get() = alita { OnePlusAlitaStore.getAlitaClientSecret() }

    @JvmStatic
    fun getApiSignPrivateKey(): String = alita { OnePlusAlitaStore.getAlitaPrivateKey() }

    @get:JvmName("apiSignPrivateKeyValue")
    val apiSignPrivateKey: String
        get() = getApiSignPrivateKey()

    // ---- account SDK ----

    /** Suffix of the account environment ("" = release). */
    val opAccountSuffixEnvironment: String
        get() = if (isProductionRelease()) "" else BuildConfig.OPSENV

    val accountFullBaseUrl: String
        get() = getServerUrl()

    val accountAppId: String
        get() = getClientId()

    val accountAppKey: String
        get() = clientSecret
}
