// Stands in for com.heytap.nearx.tangramconfig.AreaHostEntity of the vendor's Tangram config SDK (no public artifact):
// one global domain of the config, its tag ("BIZ" or "TECH") and host.
package com.heytap.nearx.tangramconfig

class AreaHostEntity(
    val tag: String = "",
    val host: String = ""
)
