package com.heytap.store.base.core.datareport.service

import android.app.Application

/** The app's data-report channel (OBusDataReportImpl sends to the tracking SDK). */
interface IDataReport {
    fun init(context: Application)

    /** Response fields to check per API method: method -> comma-separated field names. */
    fun getReportFieldFilterMap(): Map<String, Any>?

    /** API methods whose empty data is not reported. */
    fun getReportDataEmptyFilterList(): List<String>?

    fun onEvent(eventID: String, eventName: String, params: Map<String, Any?>?)
}
