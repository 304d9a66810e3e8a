// Stands in for com.heytap.nearx.tangramconfig.net.IResponse of the vendor's Tangram config SDK (no public artifact):
// the answer to a config request; the body and its length are read when asked for.
package com.heytap.nearx.tangramconfig.net

class IResponse(
    val code: Int,
    val message: String,
    val header: Map<*, *>,
    private val bodyFunction: () -> ByteArray,
    private val contentLengthFunction: () -> Long,
    val configs: Map<String, Any?>
) {
    val body: ByteArray
        get() = bodyFunction()

    val contentLength: Long
        get() = contentLengthFunction()

    val isSuccess: Boolean
        get() = code == 200
}
