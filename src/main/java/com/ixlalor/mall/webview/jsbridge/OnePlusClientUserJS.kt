/*
 * Handles account actions from page scripts. Actions that touch UI or user state are posted to the
 * main thread, then delegated to the user or app service helpers. The weak reference is treated as
 * an Activity when finishing and as a Context when starting screens. If the reference has been
 * released, those steps are skipped.
 */
package com.ixlalor.mall.webview.jsbridge

import android.app.Activity
import android.content.Context
import android.webkit.JavascriptInterface
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.postDelayed
import com.heytap.store.platform.tools.ThreadUtils
import com.heytap.user.UserServiceHelper
import com.ixlalor.mall.webview.CommonWebActivity
import com.ixlalor.servicehelper.AppServiceHelper
import java.lang.ref.WeakReference

class OnePlusClientUserJS(private val weakReference: WeakReference<Any>) {

    /**
     * First posts an evaluate-script event that tells the page the login was cancelled. After 500
     * ms, it finishes the activity, but only if the reference still holds an Activity.
     */
    private fun finishLoginDelayed() {
        RxBus.get().sendEvent(
            "rx_event_evaluate_javascript",
            OnePlusJavaScriptFunc.buildLoginCancelScript()
        )
        postDelayed(500L) {
            val activity = weakReference.get() as? Activity
            activity?.finish()
        }
    }

    @JavascriptInterface
    fun finishLoginPage() {
        ThreadUtils.runOnUiThread({
            finishLoginDelayed()
        })
    }

    private fun openAddressPage() {
        val context = weakReference.get() as Context?
        if (context != null) {
            AppServiceHelper.startAddAddressActivity(context)
        }
    }

    //--------新增地址---------
    @JavascriptInterface
    fun addAddress() {
        ThreadUtils.runOnUiThread({
            openAddressPage()
        })
    }

    @JavascriptInterface
    fun retryToken() {
        ThreadUtils.runOnUiThread({retryTokenRequest()})
    }

    //--------登录---------
    @JavascriptInterface
    fun loginSuccess(token: String, info: String) {
        // Passes the token and info to the user helper and logs the success event. It then closes
        // the hosting activity if one is still referenced.
        ThreadUtils.runOnUiThread({
            UserServiceHelper.loginSuccessByH5(token, info)
            AnalyticsHelper.onEvent("Login_H5_Success")
            val activity = weakReference.get() as? Activity
            activity?.finish()
        })
    }

    //--------拉起登录页（new）---------
    @JavascriptInterface
    fun login() {
        ThreadUtils.runOnUiThread({startLogin()})
    }

    //--------刷新用户信息---------
    @JavascriptInterface
    fun refreshUserInfo() {
        ThreadUtils.runOnUiThread({refreshUser()})
    }

    @JavascriptInterface
    fun getUserName(): String {
        // Returns an empty string instead of a name while logged out.
        return if (UserServiceHelper.isLogin()) UserServiceHelper.getUserName() else ""
    }

    //--------跳转注册页---------
    @JavascriptInterface
    fun openSignWithEmailPage(title: String, url: String) {
        var targetUrl = url
        if (url.startsWith("//")) {
            targetUrl = "https:$url"
        }
        ThreadUtils.runOnUiThread({
            openSignPage(targetUrl)
        })
    }

    private fun startLogin() {
        // Logs out before starting the account login, which is tagged with "H5".
        UserServiceHelper.logout()
        UserServiceHelper.loginAccount("H5")
    }

    private fun refreshUser() {
        UserServiceHelper.refreshUserInfo()
    }

    private fun openSignPage(targetUrl: String) {
        val context = weakReference.get() as Context?
        if (context != null) {
            CommonWebActivity.openUrl(context, targetUrl)
        }
    }

    private fun retryTokenRequest() {
        UserServiceHelper.retryToken()
    }
}
