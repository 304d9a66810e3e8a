/*
 * Holds the caller's verify settings and is built only through Builder, so the stored context is
 * always the application context. The setters are private, so values are fixed once the init block
 * copies them from the builder.
 */
package com.platform.usercenter.sdk.verifysystembasic.data

import android.content.Context
import com.platform.usercenter.basic.annotation.Keep

/**
 * 接入方可传入的配置对象
 */
@Keep
class VerifyClientConfig private constructor(builder: Builder) {

    var mContext: Context
        private set
    var mCurBrand: String? = null
        private set
    var isDebug = false
        private set
    var serverUrl: String
        private set
    var staticUrl: String? = null
        private set
    var mOpenSdk = false
        private set

    init {
        this.mContext = builder.getContext()
        this.isDebug = builder.isDebug()
        // Reading the lateinit mServerUrl throws UninitializedPropertyAccessException if
        // withServerUrl was never called before build().
        this.serverUrl = builder.mServerUrl
        this.staticUrl = builder.getStaticUrl()
    }

    class Builder(context: Context) {
        private val context: Context
        private var debug: Boolean = false
        /**
         * Public and lateinit, so it must be set, through withServerUrl or directly, before
         * build().
         */
        lateinit var mServerUrl: String
        private var staticUrl: String? = null
        fun build(): VerifyClientConfig {
            return VerifyClientConfig(this)
        }
        fun getContext(): Context {
            return context
        }

        fun isDebug(): Boolean {
            return debug
        }

        fun getStaticUrl(): String? {
            return staticUrl
        }

        /**
         * Each with* method returns the same builder so that calls can be chained.
         */
        fun withDebug(debug: Boolean): Builder {
            this.debug = debug
            return this
        }

        fun withServerUrl(serverUrl: String): Builder {
            mServerUrl = serverUrl
            return this
        }

        fun withStaticUrl(staticUrl: String): Builder {
            this.staticUrl = staticUrl
            return this
        }

        init {
            // Keeping the application context stops the config from holding a short-lived Activity
            // or Service context.
            this.context = context.applicationContext
        }
    }
}
