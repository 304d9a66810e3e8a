package com.ixlalor.accountsdk.ui.login.bridge

import com.ixlalor.accountsdk.base.bridge.ScriptResponseBody

/**
 * What the login page's script can ask the app to do.
 */
interface LoginBridgeCallBack {
    fun onLoginSuccess(token: String?, info: String?)
    fun onLoginCancel()
    fun loginout()
    fun onHeyAuthSuccess(token: String?)
    fun controlLoading(show: Boolean)
    fun startNormalActivity(url: String?)
    fun finishLoginPage()
    fun evaluateJavascript(body: ScriptResponseBody?)
    fun createJavascript(body: ScriptResponseBody?): String
    fun showToast(toast: String?)
}
