/*
 * Holds the account SDK's settings, copied once from a mutable Builder into read-only properties.
 * Callers chain Builder setters, each returning the same builder, then call build. build returns
 * the config and also hands it to OPAccountConfigProxy for the rest of the SDK. Logging is exposed
 * only through openLog().
 */
package com.ixlalor.accountsdk.config

import android.content.Context
import com.ixlalor.mall.AppEnvironment

/**
 * Settings of the account SDK, made with [Builder]; read through OPAccountConfigProxy.
 */
class OPAccountConfig private constructor(builder: Builder) {
    val context: Context = builder.context
    /**
     * Unset or null strings become "", so clientId, clientSecret, privateKey and suffix are never
     * null; the two URLs stay nullable.
     */
    val clientId: String = builder.clientId ?: ""
    val clientSecret: String = builder.clientSecret ?: ""
    val privateKey: String = builder.privateKey ?: ""
    val suffix: String = builder.suffix ?: ""
    val allowRequestNetwork: Boolean = builder.allowRequestNetwork
    val environment: EnvironmentMode = builder.environment
    val loginMode: LoginMode = builder.loginMode
    val fullBaseUrl: String? = builder.fullBaseUrl
    val fullWebUrl: String? = builder.fullWebUrl
    private val openLog: Boolean = builder.openLog

    fun openLog(): Boolean = openLog

    class Builder(context: Context) {
        /**
         * The application context is kept when there is one, so a config built from an Activity
         * does not hold that Activity; the passed context is the fallback when it is null.
         */
        internal val context: Context = context.applicationContext ?: context
        internal var clientId: String? = null
        internal var clientSecret: String? = null
        internal var privateKey: String? = null
        internal var suffix: String? = null
        /**
         * Defaults when a setter is never called: network allowed, logs off, the RELEASE
         * environment and the WEB login mode.
         */
        internal var allowRequestNetwork: Boolean = true
        internal var openLog: Boolean = false
        internal var environment: EnvironmentMode = EnvironmentMode.RELEASE
        internal var loginMode: LoginMode = LoginMode.WEB
        internal var fullBaseUrl: String? = null
        /**
         * The setting `account.web.url` points the SDK's login and setting pages at this machine; unset, the `web/`
         * pages of the server of mall.server.url.
         */
        internal var fullWebUrl: String? = System.getProperty("account.web.url", AppEnvironment.getServerUrl() + "web/")

        fun clientId(clientId: String?) = apply { this.clientId = clientId }
        fun clientSecret(clientSecret: String?) = apply { this.clientSecret = clientSecret }
        fun privateKey(privateKey: String?) = apply { this.privateKey = privateKey }
        fun suffixEnvironment(suffix: String?) = apply { this.suffix = suffix }
        fun allowRequestNetwork(allow: Boolean) = apply { this.allowRequestNetwork = allow }
        fun openLog(openLog: Boolean) = apply { this.openLog = openLog }
        fun environment(environment: EnvironmentMode) = apply { this.environment = environment }
        fun loginMode(loginMode: LoginMode) = apply { this.loginMode = loginMode }
        fun fullBaseUrl(url: String?) = apply { this.fullBaseUrl = url }
        fun fullWebUrl(url: String?) = apply { this.fullWebUrl = url }

        /**
         * Each build makes a new config from the builder's current values and passes it to
         * OPAccountConfigProxy.setConfig before returning it, so calling build is what makes these
         * settings reachable there.
         */
        fun build(): OPAccountConfig {
            val config = OPAccountConfig(this)
            OPAccountConfigProxy.setConfig(config)
            return config
        }
    }
}
