/*
 * Gathers SDK-wide configuration into nested objects under the Constants interface. These include
 * several empty marker objects and a set of brand code strings produced by decodeBase64.
 * UploadStrategy holds fixed default intervals, counts, limits and timeouts, with times in
 * milliseconds.
 */
package com.oplus.nearx.track.internal.common

import com.oplus.nearx.track.internal.ext.decodeBase64

/**
 * A unified configuration Settings
 */
interface Constants {

    object RequestCode

    object TrackRecordCode

    object TrackRecordFailMsg

    object CloudCustomKey

    object DefaultEvent

    object TrackSecretMsg

    object Time

    object HeadFields

    object BodyFields

    object CloudConfig

    object AutoTestTag

    object SpKey


    object Track

    /**
     * Each field is computed once, when this object is first accessed, by running decodeBase64 on
     * its literal.
     */
    object ThreeBrandBase64Code {
        val firstBrandCode = "".decodeBase64()
        val secondBrandCode = "".decodeBase64()
        val thirdBrandCode = "".decodeBase64()
        val fourthBrandCode = "".decodeBase64()
        val fifthBrandCode = "".decodeBase64()
        private val sixthBrandCode = "".decodeBase64()
        private val seventhBrandCode = "".decodeBase64()
        val eighthBrandCode = "".decodeBase64()
        val ninthBrandCode = "".decodeBase64()
        val tenthBrandCode = "".decodeBase64()
        val eleventhBrandCode = "".decodeBase64()
        val twelfthBrandCode = "".decodeBase64()
        val thirteenthBrandCode = "".decodeBase64()
        val fourteenthBrandCode = "".decodeBase64()
        private val fifteenthBrandCode = "".decodeBase64()
    }

    object UploadStrategy {
        /**
         * The only var here, and private, so nothing outside this object can change it.
         */
        private var uploadEnabled = true
        val trackEnabled = true
        val hashEnabled = true
        val testEnabled = false
        /**
         * 15000 ms is 15 seconds between uploads.
         */
        val uploadIntervalTime = 15000L
        val uploadIntervalCount = 100
        /**
         * 3600000 ms is one hour.
         */
        val hashUploadIntervalTime = 3600000L
        val balanceIntervalTime = 3600000L
        val balanceSwitchMask = 4294901760L
        val realtimeIntervalTime = 15000L
        val realtimeHashIntervalTime = 3600000L
        val balanceCount = 300
        val realtimeTestEnabled = false
        val balanceEnabled = true
        /**
         * 300000 ms is five minutes.
         */
        val expirationCheckIntervalTime = 300000L
        val realtimeUploadCount = 100
        /**
         * 21600000 ms is six hours.
         */
        val clearIntervalTime = 21600000L
        val maxUploadCount = 500
        /**
         * 86400000 ms is one day.
         */
        val dataExpirationTime = 86400000L
        /**
         * 604800000 ms is seven days.
         */
        val balanceExpirationTime = 604800000L
        val retryIntervalTime = 5000L
        val maxRetryCount = 30
        val maxBatchCount = 100
        /**
         * The connect, read and write timeouts all share the same 15-second value.
         */
        val connectTimeout = 15000L
        val readTimeout = 15000L
        val writeTimeout = 15000L

        // Bounds the global cloud config's app config is clamped between (upper, lower): upload count,
        // upload interval, hash upload window, hash upload count, balance interval and balance flush interval.
        val smallBatchSize = 100
        val retryCount = 1
        val idleIntervalMs = 300000L
        val pollIntervalMs = 5000L
        val longIntervalMs = 86400000L
        val netTimeoutMs = 15000L
        val maxQueueSize = 500
        val maxRecordCount = 10
        val dayIntervalMs = 86400000L
        val retryTimeoutMs = 60000L
        val weekIntervalMs = 604800000L
        val defaultTimeoutMs = 15000L
    }

}
