package com.ixlalor.mall.util

import android.content.Context
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.riskcontrol.IRiskControlService
import com.heytap.store.platform.riskcontrol.StoreRiskConfig
import com.heytap.store.platform.riskcontrol.StoreRiskTokenCallBack
import com.ixlalor.mall.AppEnvironment

/**
 * The risk-control (device fingerprint) token, through the risk control service of the router.
 * Without the service the callback gets onResultFail.
 */
object RiskControlUtils {
    const val ERROR_NO_SERVICE = -1
    /** The controller's code for a token asked of an SDK that did not start. */
    const val ERROR_NOT_INITIALIZED = 1003
    private var initialized = false

    private fun service(): IRiskControlService? =
        HTAliasRouter.getInstance().getService(IRiskControlService::class.java)

    @JvmStatic
    fun init(context: Context): Boolean {
        val config = StoreRiskConfig.Builder(AppEnvironment.getClientId()).build()
        initialized = service()?.initSdk(context, config) ?: false
        return initialized
    }

    @JvmStatic
    fun getToken(callBack: StoreRiskTokenCallBack?) {
        val s = service()
        if (s == null) {
            callBack?.onResultFail(ERROR_NO_SERVICE)
            return
        }
        // The controller refuses token requests (IllegalAccessException) until its SDK has started.
        if (!initialized) {
            callBack?.onResultFail(ERROR_NOT_INITIALIZED)
            return
        }
        if (callBack != null) s.getTokenAsync(callBack)
    }
}
