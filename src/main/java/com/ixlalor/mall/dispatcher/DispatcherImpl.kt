package com.ixlalor.mall.dispatcher

import android.app.Activity
import androidx.databinding.ObservableField
import com.ixlalor.mall.AppEnvironment
import com.ixlalor.mall.context.AppContext
import com.ixlalor.mall.util.RiskControlUtils
import com.ixlalor.mall.util.isPrivacyAgreed
import com.ixlalor.mall.view.MainActivity
import com.ixlalor.store.OBusKey
import com.ixlalor.store.datareport.impl.OBusDataReportImpl
import com.ixlalor.store.datareport.obus.OBusSdkUtils
import com.ixlalor.store.dispatcher.IDispatcher

/**
 * The app module's answers to the questions the store modules ask through Dispatcher.
 */
class DispatcherImpl : IDispatcher {

    /**
     * INDIA for the Asia (India) build, AP for the Malaysia build, otherwise NA_EU.
     */
    override val appType: Int
        get() = when {
            AppEnvironment.isAsia() -> IDispatcher.INDIA
            AppEnvironment.isMalaysia() -> IDispatcher.AP
            else -> IDispatcher.NA_EU
        }

    /**
     * The OBus tracking keys of this app. They are not part of the build, so they are empty.
     */
    override val oBusKey: OBusKey
        get() = OBusKey(OBUS_APP_ID, OBUS_APP_KEY, OBUS_APP_SECRET)

    /**
     * OPush (the vendor push channel next to FCM) has no SDK in this build: nothing registers,
     * only the process is marked as done so it is not asked again.
     */
    override fun initOPushSdk() {
        if (!isPrivacyAgreed()) return
        AppContext.getInstance().markOPushRegisteredInProcess()
    }

    override fun initRiskControl() {
        RiskControlUtils.init(AppContext.getInstance())
    }

    override fun startMainActivity(activity: Activity) {
        MainActivity.startStoreActivity(activity)
    }

    override fun setRCCLevelText(levelText: ObservableField<String>, levelName: String, memberName: String) {
        levelText.set(levelName)
    }

    override fun initDataReportSdk() {
        OBusDataReportImpl().init(AppContext.getInstance())
    }

    override fun setAnalyticsUserid() {
        OBusSdkUtils.reportUser()
    }

    override fun onEvent(eventGroup: String, eventId: String, params: Map<String, Any>?) {
        OBusSdkUtils.reportEvent(eventGroup, eventId, params)
    }

    companion object {
        private const val OBUS_APP_ID = "0"
        private const val OBUS_APP_KEY = ""
        private const val OBUS_APP_SECRET = ""
    }
}
