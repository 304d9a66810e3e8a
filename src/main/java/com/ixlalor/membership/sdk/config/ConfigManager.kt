/*
 * A process-wide singleton that holds two report filters, a list and a map of string lists. Each
 * setter replaces its filter wholesale and each getter reads it back.
 */
package com.ixlalor.membership.sdk.config

object ConfigManager {

    private var fieldFilterMap = mutableMapOf<String, List<String>>()

    private var dataEmptyFilterList = mutableListOf<String>()

    /**
     * The list is cleared first, so null or empty input leaves it empty. The getter returns this
     * same live list.
     */
    fun setReportDataEmptyFilterList(config: List<String>?) {
        dataEmptyFilterList.clear()
        if (!config.isNullOrEmpty()) {
            dataEmptyFilterList.addAll(config)
        }
    }

    fun getReportDataEmptyFilterList(): List<String> {
        return dataEmptyFilterList
    }

    fun setReportFieldFilterMap(config: Map<String, List<String>>?) {
        fieldFilterMap.clear()
        if (!config.isNullOrEmpty()) {
            fieldFilterMap.putAll(config)
        }
    }

    fun getReportFieldFilterMap(): Map<String, List<String>> {
        return fieldFilterMap
    }
}
