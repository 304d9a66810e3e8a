/*
 * Holds the stats settings: an enabled flag that defaults to true and a sample ratio that defaults
 * to 1.
 */
package com.heytap.httpdns.webkit.extension.util

data class StatConfig @JvmOverloads constructor(
    private val enable: Boolean = true,
    private val sampleRatio: Int = 1
) {
    fun isEnable() = enable

    fun getSampleRatio() = sampleRatio
}
