/*
 * Lists the business "JSBridge" methods. All four accept a null request and a null
 * OnBusinessCallback and return a String to the page, so an implementation must cope with either
 * argument being missing.
 */
package com.ixlalor.membership.sdk.ui.member.bridge.business

import com.ixlalor.membership.sdk.base.bridge.ScriptRequestBody
import com.ixlalor.membership.sdk.listener.OnBusinessCallback

/** The business "JSBridge" methods (full screen, new web view, saved image). */
interface IBusinessBridgeHandler {
    fun onOpenFullScreen(request: ScriptRequestBody?, callBack: OnBusinessCallback?): String

    fun onBackFullScreen(request: ScriptRequestBody?, callBack: OnBusinessCallback?): String

    fun startNewWebview(request: ScriptRequestBody?, callBack: OnBusinessCallback?): String

    fun onSaveImgeSuccess(request: ScriptRequestBody?, callBack: OnBusinessCallback?): String
}
