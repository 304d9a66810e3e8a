/*
 * Keeps the global HTTP settings in plain fields, where each setter overwrites the previous value.
 * The getters return the live maps, so a later applyGlobalHeader or applyGlobalParameter also
 * shows up in a map handed out earlier. Re-adding an existing key replaces its value but keeps its
 * first position.
 */
package io.http2.config

import io.http2.config.domain.AbstractHttpMultiUrlSettingAdapter

/** HttpGlobalConfig kept in memory; insertion order of headers / parameters is kept. */
open class BaseHttpGlobalConfig : HttpGlobalConfig {

    /**
     * Empty until applyMainBaseUrl is called.
     */
    private var mainBaseUrl: String = ""
    private val headers = LinkedHashMap<String, Any>()
    private val parameters = LinkedHashMap<String, Any>()
    /**
     * Only its presence decides isSupportMultiBaseUrl; passing null turns multi-base-URL support
     * off again.
     */
    private var multiUrlAdapter: AbstractHttpMultiUrlSettingAdapter? = null

    override fun applyMainBaseUrl(url: String) {
        mainBaseUrl = url
    }

    override fun getMainBaseUrl(): String = mainBaseUrl

    override fun applyGlobalHeader(key: String, value: Any) {
        headers[key] = value
    }

    override fun getGlobalHeaders(): Map<String, Any> = headers

    override fun applyGlobalParameter(key: String, value: Any) {
        parameters[key] = value
    }

    override fun getGlobalParameters(): Map<String, Any> = parameters

    override fun applyMultiBaseUrlAdapter(adapter: AbstractHttpMultiUrlSettingAdapter?) {
        multiUrlAdapter = adapter
    }

    override fun isSupportMultiBaseUrl(): Boolean = multiUrlAdapter != null

    override fun getMultiBaseUrlAdapter(): AbstractHttpMultiUrlSettingAdapter? = multiUrlAdapter
}
