/*
 * Builds one string map per reported event and sends each through a single sampling gate. Each
 * report draws a fresh random number. With sampleRatio 30, about 30 in 100 reports pass; a ratio
 * of 100 or more keeps all, and 0 or a disabled config drops all.
 */
package com.heytap.nearx.taphttp.statitics

import android.content.SharedPreferences
import com.heytap.common.iinterface.IDevice
import com.heytap.nearx.taphttp.core.HeyCenter
import java.util.Random

/**
 * Reports the outcome of requests to the DNS servers: each sampled report goes to the config's caller, or to the
 * log when there is none.
 */
class HttpStatHelper(
    private val heyCenter: HeyCenter,
    private val config: HttpStatConfig,
    private val sharedPreferences: SharedPreferences,
    private val deviceInfo: IDevice
) {
    private val random = Random()

    private fun sampled(): Boolean = config.enable && random.nextInt(100) < config.sampleRatio

    private fun report(event: Map<String, String>) {
        if (!sampled()) return
        // invoke returns Unit, which is non-null, so the logger branch runs only when
        // statisticCaller is null.
        config.statisticCaller?.invoke(event) ?: heyCenter.getLogger().debug("HttpStat", event.toString())
    }

    /**
     * The map, including the carrier lookup, is built before the sampling check, so it is computed
     * even for dropped reports.
     */
    fun reportServerHostResult(
        success: Boolean, path: String, module: String, region: String, deviceId: String, appId: String, msg: String
    ) = report(mapOf("event" to "server_host", "success" to success.toString(), "path" to path, "module" to module,
        "region" to region, "device_id" to deviceId, "app_id" to appId, "msg" to msg, "carrier" to deviceInfo.getCarrierName()))

    /**
     * A null error is reported as an empty string, so every value in the map is non-null.
     */
    fun reportServerResult(
        success: Boolean, path: String, code: String, env: String, adg: String, aug: String, error: String?
    ) = report(mapOf("event" to "dns_server", "success" to success.toString(), "path" to path, "code" to code,
        "env" to env, "adg" to adg, "aug" to aug, "error" to error.orEmpty()))
}
