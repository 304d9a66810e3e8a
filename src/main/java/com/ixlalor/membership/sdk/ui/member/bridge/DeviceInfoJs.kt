/*
 * Exposes device identifiers, login state and account or share actions to web page scripts through
 * @JavascriptInterface methods. Query methods return values straight from DeviceUtils or
 * OpAuthHelper. Action methods either hand their arguments to the MemberBridgeCallBack given at
 * construction or start an activity. The class is open, so subclasses can override the open
 * members.
 */
package com.ixlalor.membership.sdk.ui.member.bridge

import android.os.Build
import android.webkit.JavascriptInterface
import androidx.annotation.RequiresApi
import com.ixlalor.membership.sdk.config.OPMemberConfigProxy
import com.ixlalor.membership.sdk.data.repository.account.AccountRepository
import com.ixlalor.membership.sdk.login.OpAuthHelper
import com.ixlalor.membership.sdk.runOnUiThread
import com.ixlalor.membership.sdk.ui.member.MemberContract
import com.ixlalor.membership.sdk.utils.DeviceUtils
import com.ixlalor.membership.sdk.utils.OtherUtils

/**
 * 该类中的方法用于给JS调用
 */
open class DeviceInfoJs(var callBack: MemberContract.Model.MemberBridgeCallBack) {

    @JavascriptInterface
    fun isPad(): Boolean {
        return DeviceUtils.isPad()
    }

    @JavascriptInterface
    open fun getDeviceDUID(): String? {
        return DeviceUtils.getDeviceDUID()
    }

    @JavascriptInterface
    fun getDeviceGUID(): String {
        return DeviceUtils.getDeviceGUID()
    }

    /**
     * 签名后的IMEI
     */
    @JavascriptInterface
    fun getDeviceNumber(): String {
        // Uses the application context from OPMemberConfigProxy instead of callBack.context.
        return DeviceUtils.getSignedImei(OPMemberConfigProxy.context())
    }

    @JavascriptInterface
    @RequiresApi(Build.VERSION_CODES.O)
    fun getSerialNumber(): String {
        return DeviceUtils.getSignedSerialNumber()
    }

    @JavascriptInterface
    @RequiresApi(Build.VERSION_CODES.O)
    fun getSerialNumber1(): String {
        /// should add permission android.permission.READ_PRIVILEGED_PHONE_STATE
        /// should be system-app
        return Build.getSerial()
    }

    @JavascriptInterface
    open fun isLogin(): Boolean {
        return OpAuthHelper.get().isLogin()
    }

    @JavascriptInterface
    fun bindDevice(methodName: String?) {
        // The page's methodName goes to the callback unchanged; nothing is returned to JavaScript,
        // so any reply has to come back through the callback.
        callBack.bindPhone(methodName)
    }

    @JavascriptInterface
    fun unBindDevice(methodName: String?) {
        callBack.unBindPhone(methodName)
    }

    @JavascriptInterface
    open fun startAccountSettingsActivity() {
        AccountRepository.getInstance().startUserDetailActivity()
    }

    @JavascriptInterface
    open fun reqAccountInfo(methodName: String?) {
        // The fixed "reqAccountInfo" string is passed with methodName so the callback knows which
        // bridge call started the login.
        callBack.startLoginActivity(methodName, "reqAccountInfo")
    }

    /**
     * 分享link
     */
    @JavascriptInterface
    open fun shareLink(url: String?) {
        // WebView runs interface methods on a background thread, so sharing is posted to the UI
        // thread; the other methods here call straight through.
        runOnUiThread {
            callBack.shareLink(url)
        }
    }

    /**
     * 分享图片
     */
    @JavascriptInterface
    open fun shareImage(imageStr: String?) {
        runOnUiThread {
            callBack.shareImage(imageStr)
        }
    }

    @JavascriptInterface
    open fun startAppActivity(jsonStr: String?) {
        val context = callBack.context
        // Uses the callback's context, not the application context, to start the activity
        // described by the JSON string.
        OtherUtils.launchActivityWithDynamic(context, jsonStr)
    }
}
