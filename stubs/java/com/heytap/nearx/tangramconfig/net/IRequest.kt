// Stands in for com.heytap.nearx.tangramconfig.net.IRequest of the vendor's Tangram config SDK (no public artifact):
// one config request, its URL, headers, query configs and extra parameters.
package com.heytap.nearx.tangramconfig.net

class IRequest(
    val url: String,
    val header: Map<String, String> = emptyMap(),
    val configs: Map<String, Any> = emptyMap(),
    val params: Map<String, String> = emptyMap()
)
