package com.oplus.nearx.track.internal.upload.net.model

/**
 * One request of the track SDK: the URL, the query parameters appended to it, the headers, the signature and the
 * body (a request with a body is a POST), and extra parameters handed back with the response.
 */
class TrackRequest private constructor(builder: Builder, val url: String) {
    val method: String = builder.method ?: if (builder.body != null) "POST" else "GET"
    val headers: Map<String, String> = LinkedHashMap(builder.headers)
    val urlParams: Map<String, String> = LinkedHashMap(builder.urlParams)
    val extraParams: Map<String, Any?> = LinkedHashMap(builder.extraParams)
    val body: ByteArray? = builder.body
    val sign: String? = builder.sign
    val connectTimeout: Int = builder.connectTimeout
    val readTimeout: Int = builder.readTimeout

    class Builder {
        internal var method: String? = null
        internal val headers = LinkedHashMap<String, String>()
        internal val urlParams = LinkedHashMap<String, String>()
        internal val extraParams = LinkedHashMap<String, Any?>()
        internal var body: ByteArray? = null
        internal var sign: String? = null
        internal var connectTimeout = DEFAULT_TIMEOUT_MS
        internal var readTimeout = DEFAULT_TIMEOUT_MS

        fun method(method: String) = apply { this.method = method }

        fun addHeader(name: String, value: String) = apply { headers[name] = value }

        /** Query parameters of the URL. */
        fun setParams(params: Map<String, String>) = apply { urlParams.putAll(params) }

        fun addQuery(name: String, value: String) = apply { urlParams[name] = value }

        /** Extra parameters, handed back in the response's configs. */
        fun params(params: Map<String, Any?>) = apply { extraParams.putAll(params) }

        fun setBody(body: ByteArray?) = apply { this.body = body }

        fun setSign(sign: String?) = apply { this.sign = sign }

        fun setTimeout(connectTimeout: Int = DEFAULT_TIMEOUT_MS, readTimeout: Int = DEFAULT_TIMEOUT_MS) = apply {
            this.connectTimeout = connectTimeout
            this.readTimeout = readTimeout
        }

        fun build(url: String): TrackRequest = TrackRequest(this, url)
    }

    companion object {
        const val DEFAULT_TIMEOUT_MS = 10000
    }
}
