/*
 * Collects one request's URL, headers, extra configs and timeouts through the Builder, which
 * starts with 10000 ms connect and read timeouts and -1 for write. Each Builder call returns the
 * same builder, so calls can be chained before build.
 */
package com.oplus.nearx.net

/** One HTTP GET of the config SDK: url, headers, extra settings and timeouts (ms, -1 for none). */
class IRequest private constructor(
    val url: String,
    private val header: MutableMap<String, String>,
    private val configs: MutableMap<String, String>,
    val connectTimeout: Int,
    val readTimeout: Int,
    val writeTimeout: Int
) {
    fun url(): String = url
    fun header(): MutableMap<String, String> = header
    fun configs(): MutableMap<String, String> = configs

    class Builder {
        private var url = ""
        private val header = LinkedHashMap<String, String>()
        private val configs = LinkedHashMap<String, String>()
        /**
         * DefaultHttpClient applies a timeout only when it is above zero, so these defaults take
         * effect unless replaced by setTimeout or timeout.
         */
        private var connectTimeout = 10000
        private var readTimeout = 10000
        private var writeTimeout = -1

        fun url(url: String) = apply { this.url = url }
        /**
         * Adding a key twice keeps only the last value, while keys keep the order they were first
         * added in.
         */
        fun addHeader(key: String, value: String) = apply { header[key] = value }
        fun addConfig(key: String, value: String) = apply { configs[key] = value }
        fun setTimeout(connect: Int, read: Int, write: Int) = apply {
            connectTimeout = connect; readTimeout = read; writeTimeout = write
        }
        fun timeout(connect: Int, read: Int, write: Int) = setTimeout(connect, read, write)
        fun build() = IRequest(url, header, configs, connectTimeout, readTimeout, writeTimeout)
    }
}
