package com.oplus.nearx.globalurl.entity

import com.oplus.nearx.cloudconfig.device.ApkBuildInfo

/** Which config product (and conditions) an AreaContext reads its hosts from. */
data class AreaBuildInfo(
    val productId: String,
    val conditions: Map<String, String>,
    val apkBuildInfo: ApkBuildInfo? = null
)
