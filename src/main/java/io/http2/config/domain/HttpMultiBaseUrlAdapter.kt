package io.http2.config.domain

/**
 * <p>适配多个baseUrl的接口</p>
 */
interface HttpMultiBaseUrlAdapter {


    /**
     * urlHeader的Key自定义
     */
    val adapterHeaderKey: String


    /**
     * 根据adapterHeaderValue获取对应的url
     * 便于区分url
     */
    fun getUrl(adapterHeaderValue: String): String

}
