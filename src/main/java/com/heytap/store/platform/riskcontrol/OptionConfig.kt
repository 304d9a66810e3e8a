package com.heytap.store.platform.riskcontrol

/** Optional SDK settings: report url, timeout (ms) and token cache time (0 keeps the SDK's own). */
class OptionConfig(val url: String?, val timeout: Int, val cacheTime: Int = 0)
