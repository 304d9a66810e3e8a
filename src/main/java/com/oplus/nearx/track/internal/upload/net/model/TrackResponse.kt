/*
 * Holds the outcome of a tracking network request (status code, message, headers, raw body bytes,
 * content length and a config map), with equality and hashing that compare the body by content
 * rather than by array identity.
 */
package com.oplus.nearx.track.internal.upload.net.model

/**
[TrackResponse] 埋点网络请求通用的 返回 Data 类
@param code 返回码
@param message 返回消息
 */
data class TrackResponse(
    val code: Int,
    val message: String,
    val header: Map<*, *>,
    val body: ByteArray,
    val contentLength: Long,
    val configs: Map<*, *>
) {
    /**
     * True only for status 200. Any other code, including other 2xx values, counts as a failure.
     */
    val isSuccess: Boolean
        get() = code == 200

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TrackResponse

        if (code != other.code) return false
        if (message != other.message) return false
        if (header != other.header) return false
        // A plain ByteArray compares by identity, so contentEquals is needed for equal bytes to
        // match. hashCode mirrors this with contentHashCode.
        if (!body.contentEquals(other.body)) return false
        if (contentLength != other.contentLength) return false
        if (configs != other.configs) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code
        result = 31 * result + message.hashCode()
        result = 31 * result + header.hashCode()
        result = 31 * result + body.contentHashCode()
        result = 31 * result + contentLength.hashCode()
        result = 31 * result + configs.hashCode()
        return result
    }
}
