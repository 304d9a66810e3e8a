/*
 * Connects the base layer's IDataReport contract to the tracking SDK wrapper. init reads the app's
 * key triple from the dispatcher, restarts OBusSdkUtils with it, then registers itself with
 * DataReportHelper. Filter settings come from ConfigManagerDataHelper, and onEvent forwards each
 * event unchanged.
 */
package com.ixlalor.store.datareport.impl

import android.app.Application

import com.heytap.store.base.core.datareport.DataReportHelper
import com.heytap.store.base.core.datareport.service.IDataReport
import com.ixlalor.store.OBusKey
import com.ixlalor.store.datareport.obus.OBusSdkUtils
import com.ixlalor.store.dispatcher.Dispatcher
import com.ixlalor.store.global.ConfigManagerDataHelper

class OBusDataReportImpl : IDataReport {
    override fun init(context: Application) {
        val key: OBusKey = Dispatcher.getDispatcher().oBusKey
        // Clearing the flag first makes a repeated init re-run SDK setup, which initialize would
        // otherwise skip.
        OBusSdkUtils.reset()
        OBusSdkUtils.initialize(context, key.appId, key.appKey, key.appSecret)
        // From now on the base layer's reports (DataReportHelper) go through this reporter.
        DataReportHelper.setDataReporter(this)
    }

    override fun getReportFieldFilterMap(): Map<String, Any>? {
        return ConfigManagerDataHelper.getReportFieldFilter()
    }

    override fun getReportDataEmptyFilterList(): List<String>? {
        return ConfigManagerDataHelper.getReportDataEmptyFilter()
    }

    override fun onEvent(eventGroup: String, eventId: String, params: Map<String, Any?>?) {
        OBusSdkUtils.reportEvent(eventGroup, eventId, params)
    }


}
