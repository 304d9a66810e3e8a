package com.heytap.httpdns.allnetHttpDns

import android.content.Context
import com.heytap.httpdns.ConnectResult
import com.heytap.httpdns.env.ApiEnv
import com.heytap.httpdns.env.DeviceResource
import java.util.concurrent.ExecutorService

/**
 * The Allnet HTTP DNS service: its credentials once initialised, the retry count it allows and the connection
 * results reported to it (logged; the Allnet client library is not part of this app).
 */
object AllnetHttpDnsLogic {
    @Volatile private var apiEnv: ApiEnv = ApiEnv.RELEASE
    @Volatile private var deviceResource: DeviceResource? = null
    @Volatile private var appId: String = ""

    fun setApiEnv(env: ApiEnv) {
        apiEnv = env
    }

    fun getMaxRetryTimes(): Int = if (deviceResource == null) 0 else 2

    fun initialize(
        context: Context, appId: String, appKey: String, appSecret: String,
        executor: ExecutorService, deviceResource: DeviceResource
    ) {
        this.appId = appId
        this.deviceResource = deviceResource
        deviceResource.logger.info("AllnetHttpDns", "initialised for app $appId ($apiEnv)")
    }

    fun reportConnectResult(mode: Int, url: String, ip: String, result: ConnectResult) {
        deviceResource?.logger?.debug("AllnetHttpDns", "mode $mode $url via $ip: $result")
    }
}
