/*
 * Holds the settings an app hands to HttpDnsNearX.init. A mutable Builder collects them through
 * chained setters. build() then copies each value into a read-only ConfigNearX. Because the
 * constructor is private, build() is the only way to get a config. Later setter calls on the same
 * builder leave an already built config unchanged.
 */
package com.heytap.httpdns.webkit.extension.api

import com.heytap.httpdns.webkit.extension.util.DnsEnv
import com.heytap.httpdns.webkit.extension.util.DnsLogLevel
import com.heytap.httpdns.webkit.extension.util.IDnsLogHook
import com.heytap.httpdns.webkit.extension.util.IHttpHandler
import com.heytap.httpdns.webkit.extension.util.StatConfig

/** How an app sets up the HTTP DNS kit. */
class ConfigNearX private constructor(builder: Builder) {
    val apiEnv: DnsEnv = builder.apiEnv
    val region: String = builder.region
    val productId: String? = builder.productId
    val heyTapId: String? = builder.heyTapId
    /**
     * Set only through setHeyTapId. A call that passes just the id resets this to false.
     */
    val allUseGlsbKey: Boolean = builder.allUseGlsbKey
    val allNetEnable: Boolean = builder.allNetEnable
    val logLevel: DnsLogLevel = builder.logLevel
    val logHook: IDnsLogHook? = builder.logHook
    val requestHandler: IHttpHandler? = builder.requestHandler
    val statConfig: StatConfig? = builder.statConfig

    class Builder {
        /**
         * Defaults: release environment, empty region, no ids, both flags off, logging off, and no
         * hook, handler or stats config.
         */
        internal var apiEnv = DnsEnv.RELEASE
        internal var region = ""
        internal var productId: String? = null
        internal var heyTapId: String? = null
        internal var allUseGlsbKey = false
        internal var allNetEnable = false
        /**
         * toLogLevel maps LEVEL_NONE to Int.MAX_VALUE, which is above every android.util.Log
         * priority.
         */
        internal var logLevel = DnsLogLevel.LEVEL_NONE
        internal var logHook: IDnsLogHook? = null
        internal var requestHandler: IHttpHandler? = null
        internal var statConfig: StatConfig? = null

        fun setApiEnv(env: DnsEnv) = apply { apiEnv = env }
        fun setRegion(region: String) = apply { this.region = region }
        fun setProductId(id: String?) = apply { productId = id }
        /**
         * Sets the id and the flag together. For example, setHeyTapId("x") leaves allUseGlsbKey
         * false even if an earlier call set it true.
         */
        fun setHeyTapId(id: String?, allUseGlsbKey: Boolean = false) = apply {
            heyTapId = id
            this.allUseGlsbKey = allUseGlsbKey
        }
        fun setAllNetEnable(enable: Boolean) = apply { allNetEnable = enable }
        fun setLogLevel(level: DnsLogLevel) = apply { logLevel = level }
        fun setLogHook(hook: IDnsLogHook?) = apply { logHook = hook }
        fun setRequestHandler(handler: IHttpHandler?) = apply { requestHandler = handler }
        fun setStatConfig(config: StatConfig?) = apply { statConfig = config }
        /**
         * Reads the builder's current values once. The builder can be changed and built again to
         * get a second, independent config.
         */
        fun build(): ConfigNearX = ConfigNearX(this)
    }
}
