package com.oplus.nearx.track.internal.remoteconfig

/**
 * One cloud config product of the tracker: its product id, the config code read from it and whether it comes from
 * the test environment.
 */
class CloudProductInfo(val productId: String, private val configCode: String, val isTest: Boolean) {

    fun getConfigCode(): String = configCode
}
