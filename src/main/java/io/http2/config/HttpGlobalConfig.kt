package io.http2.config

import io.http2.config.domain.AbstractHttpMultiUrlSettingAdapter

/** The HTTP layer's global settings: main base URL, headers and parameters every request gets, optional multi-base-URL adapter. */
interface HttpGlobalConfig {
    fun applyMainBaseUrl(url: String)
    fun getMainBaseUrl(): String
    fun applyGlobalHeader(key: String, value: Any)
    fun getGlobalHeaders(): Map<String, Any>
    fun applyGlobalParameter(key: String, value: Any)
    fun getGlobalParameters(): Map<String, Any>
    fun applyMultiBaseUrlAdapter(adapter: AbstractHttpMultiUrlSettingAdapter?)
    fun isSupportMultiBaseUrl(): Boolean
    fun getMultiBaseUrlAdapter(): AbstractHttpMultiUrlSettingAdapter?
}
