/*
 * Carries the reporting settings, built through Builder, which lets callers set only the context
 * and the report flag while every other setting keeps the Builder's default. build() passes all
 * nine values to the constructor, and its init block copies them into fields. Only context and
 * reportEnable can be read from outside, and FireBaseStatistics.init reads both.
 */
package com.heytap.store.platform.track

import android.content.Context

class StatisticsConfig(
    context: Context,
    serverURL: String,
    reportEnable: Boolean,
    debug: Boolean,
    enableJavascriptInterface: Boolean,
    autoTrackEventType: Int,
    maxCacheSize: Long,
    flushBulkSize: Int,
    flushInterval: Long
) {
    val context: Context
    private val serverURL: String
    val reportEnable: Boolean
    private val debug: Boolean
    private val enableJavascriptInterface: Boolean
    private val autoTrackEventType: Int
    private val maxCacheSize: Long
    private val flushBulkSize: Int
    private val flushInterval: Long

    class Builder {
        /**
         * build() throws UninitializedPropertyAccessException if setContext was never called.
         */
        private lateinit var context: Context
        private var serverURL: String = ""
        private var reportEnable = false
        private var debug = false
        private var enableJavascriptInterface = false
        /**
         * Defaults to 32 * 1024 * 1024 = 33554432.
         */
        private var maxCacheSize = (32 * 1024 * 1024
                ).toLong()
        private var flushBulkSize = 50
        /**
         * Defaults to 5 * 1000 = 5000.
         */
        private var flushInterval: Long = 5 * 1000
        private var autoTrackEventType = 3

        fun setContext(context: Context): Builder {
            this.context = context
            return this
        }

        fun setReportEnable(reportEnable: Boolean): Builder {
            this.reportEnable = reportEnable
            return this
        }

        /**
         * Hands the builder's current values to the constructor in its parameter order, so a
         * reordering on either side swaps settings of the same type.
         */
        fun build(): StatisticsConfig {
            return StatisticsConfig(
                context, serverURL, reportEnable, debug,
                enableJavascriptInterface, autoTrackEventType, maxCacheSize, flushBulkSize,
                flushInterval
            )
        }
    }

    companion object {}

    /**
     * Copies each constructor parameter into the same-named field, which is why the vals can be
     * declared without initializers.
     */
    init {
        this.context = context
        this.serverURL = serverURL
        this.reportEnable = reportEnable
        this.debug = debug
        this.enableJavascriptInterface = enableJavascriptInterface
        this.autoTrackEventType = autoTrackEventType
        this.maxCacheSize = maxCacheSize
        this.flushBulkSize = flushBulkSize
        this.flushInterval = flushInterval
    }
}
