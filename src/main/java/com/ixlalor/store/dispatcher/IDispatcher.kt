/*
 * Declares the region-specific work an app variant supplies: push, risk-control and data-reporting
 * SDK setup, opening the main activity, level text and event tracking. The companion defines
 * region codes 0 to 2.
 */
package com.ixlalor.store.dispatcher

import android.app.Activity
import androidx.databinding.ObservableField
import com.ixlalor.store.OBusKey

interface IDispatcher {

    companion object {
        //印度区
        const val INDIA = 0;
        //非印度区
        const val NA_EU = 1;
        //亚太区
        const val AP = 2;
    }

    val appType: Int

    val oBusKey: OBusKey

    fun initOPushSdk()

    fun initRiskControl()

    fun startMainActivity(activity: Activity)

    /**
     * Implementations write into levelText, an ObservableField, so views bound to it refresh with
     * the new value.
     */
    fun setRCCLevelText(levelText: ObservableField<String>, levelName: String, memberName: String)

    fun initDataReportSdk()

    fun setAnalyticsUserid()

    fun onEvent(eventGroup: String, eventId: String, params: Map<String, Any>?)
}
