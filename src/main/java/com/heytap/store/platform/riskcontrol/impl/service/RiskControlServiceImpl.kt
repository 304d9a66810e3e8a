/*
 * Exposes the risk-control controller as a service registered under the Route path. Each
 * IRiskControlService method forwards to the shared StoreRiskController instance.
 */
package com.heytap.store.platform.riskcontrol.impl.service

import android.content.Context
import com.heytap.store.platform.htrouter.facade.annotations.Route
import com.heytap.store.platform.riskcontrol.IRiskControlService
import com.heytap.store.platform.riskcontrol.StoreRiskConfig
import com.heytap.store.platform.riskcontrol.StoreRiskTokenCallBack
import com.heytap.store.platform.riskcontrol.impl.StoreRiskController

@Route(path = "/riskcontrolcomponent/riskcontrolservice")
class RiskControlServiceImpl : IRiskControlService{
    /**
     * The method name comes from the interface being overridden, and the call maps to the
     * controller's getTokenSync.
     */
    override fun getTokeSync(callBack: StoreRiskTokenCallBack) {
        StoreRiskController.instance.getTokenSync(callBack)
    }

    override fun getTokenAsync(callBack: StoreRiskTokenCallBack) {
        StoreRiskController.instance.getTokenAsync(callBack)
    }

    override fun initSdk(context: Context, config: StoreRiskConfig): Boolean {
        return StoreRiskController.instance.init(context, config)
    }

    /**
     * Left empty: SDK setup happens only through initSdk.
     */
    override fun init(context: Context?) {

    }

}
