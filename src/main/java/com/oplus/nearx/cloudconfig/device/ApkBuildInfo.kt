package com.oplus.nearx.cloudconfig.device

/** Build facts of the app given to the config SDK; with the product id they key the controller instance. */
data class ApkBuildInfo(
    val channelId: String = "",
    val buildNo: String = "",
    val region: String = "",
    val adg: Int = 0,
    val customParams: Map<String, String> = emptyMap()
) {
    fun buildKey(productId: String): BuildKey = BuildKey(productId, this)
}
