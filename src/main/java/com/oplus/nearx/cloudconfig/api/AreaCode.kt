package com.oplus.nearx.cloudconfig.api

import com.ixlalor.mall.AppEnvironment
import com.oplus.nearx.cloudconfig.impl.FixedAreaCodeHost

/**
 * Fixed service areas; the host of each comes from the cloud_config_host_* setting, where unset the check-update url
 * on the server of mall.server.url.
 */
enum class AreaCode {
    CN, SEA, EU, SA;

    fun host(): String = System.getProperty("cloud_config_host_" + name.lowercase(), AppEnvironment.getCloudConfigUrl())

    fun areaHost(): AreaHost? = host().takeIf { it.isNotEmpty() }?.let { FixedAreaCodeHost(it) }
}
