package com.heytap.store.platform.riskcontrol

import android.content.Context
import com.heytap.store.platform.htrouter.facade.template.IProvider

/** The risk control service reached through the router (/riskcontrolcomponent/riskcontrolservice). */
interface IRiskControlService : IProvider {
    fun getTokeSync(callBack: StoreRiskTokenCallBack)
    fun getTokenAsync(callBack: StoreRiskTokenCallBack)
    fun initSdk(context: Context, config: StoreRiskConfig): Boolean
}
