package com.oplus.nearx.cloudconfig.device

/** Key of a cached controller: product id and build info. */
data class BuildKey(val productId: String, val buildInfo: ApkBuildInfo)
