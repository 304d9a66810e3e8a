package com.heytap.store.base.core.datareport

import android.app.Application
import com.heytap.store.base.core.datareport.service.IDataReport

/**
 * Holds the data reporter. The app registers it with init (after privacy consent); until then
 * every report is dropped.
 */
object DataReportHelper {

    private var reporter: IDataReport? = null

    val dataReporter: IDataReport?
        @JvmName("dataReporter") get() = reporter

    @JvmStatic
    fun getDataReporter(): IDataReport? = reporter

    @JvmStatic
    fun init(application: Application, dataReport: IDataReport) {
        reporter = dataReport
        dataReport.init(application)
    }

    @JvmStatic
    fun setDataReporter(dataReport: IDataReport?) {
        reporter = dataReport
    }
}
