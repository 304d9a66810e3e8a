package com.oplus.nearx.cloudconfig.api

import com.oplus.nearx.cloudconfig.impl.FixedAreaCodeHost

/** Fixed service areas; the host of each comes from the cloud_config_host_* setting (none by default). */
enum class AreaCode {
    CN, SEA, EU, SA;

    fun host(): String = System.getProperty("cloud_config_host_" + name.lowercase()) ?: ""

    fun areaHost(): AreaHost? = host().takeIf { it.isNotEmpty() }?.let { FixedAreaCodeHost(it) }
}
