package com.heytap.store.platform.riskcontrol

/** The answer to a risk token request: the token (online = made from fresh device data), or a failure code. */
interface StoreRiskTokenCallBack {
    fun onResultSuccess(code: Int, isOnlineData: Boolean, token: String)
    fun onResultFail(code: Int)
}
