package com.oplus.nearx.cloudconfig.device

/** The device and app conditions a check-update request sends, so the server picks the configs that match. */
data class MatchConditions(
    val packageName: String = "",
    val appVersion: String = "",
    val appVersionCode: Int = 0,
    val channelId: String = "",
    val brand: String = "",
    val model: String = "",
    val osVersion: String = "",
    val romVersion: String = "",
    val androidApiLevel: Int = 0,
    val regionCode: String = "",
    val deviceType: Int = 0,
    val osType: Int = 0,
    val customParams: Map<String, String> = emptyMap()
) {
    fun toMap(): Map<String, String> = mapOf(
        "package_name" to packageName, "app_version" to appVersion, "version_code" to appVersionCode.toString(),
        "channel_id" to channelId, "brand" to brand, "model" to model, "os_version" to osVersion,
        "rom_version" to romVersion, "android_api_level" to androidApiLevel.toString(), "region_code" to regionCode,
        "device_type" to deviceType.toString(), "os_type" to osType.toString()
    ) + customParams

    fun statisticsMap(): Map<String, String> = toMap()

    /** Identifies the conditions: a config cached under other conditions is not used. */
    fun conditionKey(): String = listOf(packageName, appVersionCode, channelId, regionCode, romVersion, deviceType).joinToString("_")

    /** The conditions sent for the given dimension setting; every dimension is sent. */
    fun filterByDimen(dimen: Int): MatchConditions = this
}
