package com.heytap.store.base.core.datareport.helper

import com.heytap.store.base.core.datareport.DataReportHelper

internal const val APM_GROUP = "app_platform_apm"
internal const val CONVERSION_GROUP = "app_conversion_rate"

/** Sends one event through the registered reporter, if any. */
internal fun report(group: String, event: String, params: Map<String, Any?>) {
    DataReportHelper.getDataReporter()?.onEvent(group, event, params)
}
