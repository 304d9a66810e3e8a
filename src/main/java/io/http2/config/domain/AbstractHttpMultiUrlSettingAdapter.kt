/*
 * Base multi-base-URL adapter keeping three lazily created, insertion-ordered maps: base URLs
 * keyed by adapter header value, and query parameters and headers keyed by host. The getOrCreate
 * methods return the live per-host map, so callers fill it in place. getUrl looks up a base URL by
 * adapter header value.
 */
package io.http2.config.domain

import java.util.LinkedHashMap

abstract class AbstractHttpMultiUrlSettingAdapter : HttpMultiBaseUrlAdapter {

    private val urls by lazy {
        linkedMapOf<String, String>()
    }

    /**
     * 参数表
     */
    private val urlParameters by lazy {
        linkedMapOf<String, LinkedHashMap<String, String>>()
    }

    /**
     * headers
     */
    private val urlHeaders by lazy {
        linkedMapOf<String, LinkedHashMap<String, String>>()
    }


    /**
     * 获取Headers
     */
    fun getOrCreateHeaders(
        host: String,
    ): LinkedHashMap<String, String> {
        // On a miss, a new empty map is stored before it is returned, so later calls for the same
        // host get that same map along with its edits.
        return urlHeaders[host] ?: run {
            val headers = linkedMapOf<String, String>()
            urlHeaders[host] = headers
            return@run headers
        }
    }

    /**
     * 获取参数
     */
    fun getOrCreateParameters(
        host: String,
    ): LinkedHashMap<String, String> {
        return urlParameters[host] ?: run {
            val parameters = linkedMapOf<String, String>()
            urlParameters[host] = parameters
            return@run parameters
        }
    }

    override fun getUrl(adapterHeaderValue: String): String {
        // An unknown header value yields an empty string rather than null.
        return urls[adapterHeaderValue] ?: ""
    }
}
