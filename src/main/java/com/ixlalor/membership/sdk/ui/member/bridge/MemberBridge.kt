/*
 * Adds a JSON request dispatcher and a set of directly callable page methods to the member web
 * bridge. sync and async parse a ScriptRequestBody and let the handler run the named method. sync
 * returns the handler's string, while async sends any reply through callBack.callBackScript.
 * Unknown methods become error code "1001" and any other failure becomes "1000". The remaining
 * methods cover notification, store, diagnostics, bar styling, stored user values and system
 * properties, using either callBack.context or the application context from OPMemberConfigProxy.
 */
package com.ixlalor.membership.sdk.ui.member.bridge

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.webkit.JavascriptInterface
import androidx.core.app.NotificationManagerCompat
import com.google.gson.Gson
import com.heytap.usercenter.accountsdk.utils.GsonUtil
import com.ixlalor.membership.sdk.base.bridge.BaseBridge
import com.ixlalor.membership.sdk.base.bridge.BaseBridgeHandler
import com.ixlalor.membership.sdk.base.bridge.ScriptRequestBody
import com.ixlalor.membership.sdk.base.bridge.ScriptResponseBody
import com.ixlalor.membership.sdk.config.OPMemberConfigProxy
import com.ixlalor.membership.sdk.data.bean.MemberStatusBarBean
import com.ixlalor.membership.sdk.ui.member.MemberContract
import com.ixlalor.membership.sdk.utils.AppPackageUtils
import com.ixlalor.membership.sdk.utils.LogUtils
import com.ixlalor.membership.sdk.utils.OtherUtils
import com.ixlalor.membership.sdk.utils.RomUtils
import com.ixlalor.membership.sdk.utils.SPUtils
import com.ixlalor.membership.sdk.utils.StatusBarDefaultColorUtil

/**
 * 该类中的方法用于给JS调用
 */
class MemberBridge(callBack: MemberContract.Model.MemberBridgeCallBack, handler: MemberBridgeHandler) :
    BaseBridge(callBack, handler) {

    private val TAG = "MemberBridge"

    override fun sync(params: String?): String? {
        return try {
            LogUtils.d("sync params：$params")
            // Gson returns null for null or empty input, so reading bodyObject.method throws and
            // the call ends in the "1000" branch.
            val bodyObject = Gson().fromJson(params, ScriptRequestBody::class.java)
            // A null method name becomes "", so an empty name still reaches the handler's own
            // lookup.
            handler.invoke(
                bodyObject.method ?: "",
                handler,
                bodyObject,
                callBack,
            ) as String?
        } catch (e: BaseBridgeHandler.NotFoundMethodException) {
            // The error is returned to the caller as JSON, with empty method and data fields.
            ScriptResponseBody("", "", "1001", e.message).toJson()
        } catch (e: Exception) {
            ScriptResponseBody("", "", "1000", e.message).toJson()
        }
    }

    override fun async(params: String?) {
        // Declared outside the try so the catch blocks can echo the method name; if parsing
        // failed, the error reply carries "".
        var cacheBody: ScriptRequestBody? = null
        try {
            LogUtils.d("async params：$params")
            cacheBody = Gson().fromJson(params, ScriptRequestBody::class.java)
            handler.invoke(
                cacheBody.method ?: "",
                handler,
                cacheBody,
                callBack
            )
        } catch (e: BaseBridgeHandler.NotFoundMethodException) {
            callBack.callBackScript(ScriptResponseBody(cacheBody?.method ?: "", "", "1001", e.message))
        } catch (e: Exception) {
            callBack.callBackScript(ScriptResponseBody(cacheBody?.method ?: "", "", "1000", e.message))
        }
    }

    /**
     * Passed to goToNotificationSetting as the request code for the settings screen.
     */
    private val REQUEST_CODE_GO_TO_NOTIFICATION_SETTING = 10010

    @JavascriptInterface
    fun areNotificationsEnabled(): Boolean {
        LogUtils.d(TAG, "areNotificationsEnabled ")
        return NotificationManagerCompat.from(OPMemberConfigProxy.context()).areNotificationsEnabled()
    }

    @JavascriptInterface
    fun enableNotifications() {
        LogUtils.d(TAG, "enableNotifications ")
        //跳转到系统设置，然后手动开
        val context = callBack.context
        // Notifications cannot be turned on directly here, so the user is sent to system settings;
        // the page has to call areNotificationsEnabled again to see the result.
        OtherUtils.goToNotificationSetting(context, REQUEST_CODE_GO_TO_NOTIFICATION_SETTING)
    }

    @JavascriptInterface
    fun isAppInstalled(packageName: String): Boolean {
        return AppPackageUtils.isAppExist(callBack.context, packageName)
    }

    @JavascriptInterface
    fun openAppStore(packageName: String) {
        try {
            // Tries a market: URI first; FLAG_ACTIVITY_NEW_TASK lets the start work even when the
            // context is not an activity.
            val uri = Uri.parse("market://details?id=" + packageName)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            callBack.context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // With no app to handle market: URIs, falls back to the store's web page so a browser
            // can open it.
            var uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            callBack.context.startActivity(intent)
        }
    }

    @JavascriptInterface
    fun isStoreAppInstalled(): Boolean {
        // True when either of the two packages is installed.
        return (AppPackageUtils.isAppExist(callBack.context, "com.ixlalor.mall")
                || AppPackageUtils.isAppExist(callBack.context, "com.ixlalor.store"))
    }

    @JavascriptInterface
    fun shouldShowDiagnostics(): Boolean {

        val intent = Intent()
        intent.action = "com.oplus.postmanservice.action.self_service"
        intent.putExtra("from", OPMemberConfigProxy.context().packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The intent is reused: if the first action has no handler, its action is swapped while
        // the extra and flag stay in place.
        if (intent.resolveActivity(OPMemberConfigProxy.context().packageManager) == null) {
            // 如果解析不到，改用healthcheck的Diagnostics
            intent.action = "com.oplus.healthcheck.action.main"
        }
        // Returns false only when neither action resolves, so this matches the fallback order used
        // by gotoDiagnostics.
        if (intent.resolveActivity(OPMemberConfigProxy.context().packageManager) == null) { //解析不到，说明不能跳转
            return false
        }
        return true
    }

    @JavascriptInterface
    fun gotoDiagnostics() {

        val packageName = OPMemberConfigProxy.context().packageName
        val uri = Uri.parse("postmanservice://self_service/main?from=$packageName")
        var intent = Intent()
        intent.data = uri
        // This intent has a URI but no action; if nothing handles the URI, a fresh intent with the
        // fallback action replaces it.
        if (intent.resolveActivity(OPMemberConfigProxy.context().packageManager) == null) {
            // 如果解析不到，改用healthcheck的Diagnostics
            intent = Intent()
            intent.action = "com.oplus.healthcheck.action.main"
        }
        // The flag is added after the fallback so it is set on whichever intent is finally started
        // from the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        OPMemberConfigProxy.context().startActivity(intent)
    }

    @JavascriptInterface
    fun setStatusBarLightMode(json: String) {
        var lightMode = false
        try {
            val bean = GsonUtil.fromJson(json, MemberStatusBarBean::class.java)
            // lightMode is assigned before the color is parsed. For example, if isLight parses as
            // true but Color.parseColor rejects the color string, the catch uses the default color
            // for light mode; if the JSON itself fails to parse, lightMode stays false.
            lightMode = bean.isLight
            val color = bean.color
            callBack.setStatusBarLightMode(lightMode, Color.parseColor(color))
        }catch (e: Exception) {
            callBack.setStatusBarLightMode(lightMode,
                StatusBarDefaultColorUtil.getStatusBarDefaultColor(lightMode))
        }
    }

    @JavascriptInterface
    fun setNavigationBarLightMode(json: String) {
        var lightMode = false
        try {
            val bean = GsonUtil.fromJson(json, MemberStatusBarBean::class.java)
            lightMode = bean.isLight
            val color = bean.color
            callBack.setNavigationBarLightMode(lightMode, Color.parseColor(color))
        }catch (e: Exception) {
            // Same fallback as the status bar, but using the navigation bar default for the
            // lightMode that was reached.
            callBack.setNavigationBarLightMode(lightMode,
                StatusBarDefaultColorUtil.getNavigationBarDefaultColor(lightMode))
        }
    }

    @JavascriptInterface
    fun setToolBarLightMode(json: String) {
        var lightMode = false
        try {
            val bean = GsonUtil.fromJson(json, MemberStatusBarBean::class.java)
            lightMode = bean.isLight
            val color = bean.color
            callBack.setToolBarLightMode(lightMode, Color.parseColor(color))
        }catch (e: Exception) {
            // The toolbar default color does not depend on lightMode; only the flag carries over.
            callBack.setToolBarLightMode(lightMode,
                StatusBarDefaultColorUtil.getToolBarDefaultColor())
        }
    }

    @JavascriptInterface
    fun setWebViewForceDark(isForce: Boolean) {
        callBack.setWebViewForceDark(isForce)
    }

    @JavascriptInterface
    fun showDialog() {
        LogUtils.d(TAG, "H5调用显示弹窗逻辑  showDialog ")
        callBack.showDialog()
    }

    @JavascriptInterface
    fun getUserId(): String? {
        // Reads from the application context and returns "" when no user id is stored.
        return SPUtils.getString(OPMemberConfigProxy.context(), "user_id", "")
    }

    @JavascriptInterface
    fun getAccountToken(): String {
        // Reads with callBack.context instead of the application context, with "" as the default.
        return SPUtils.getString(callBack.context, "account_token", "")
    }

    @JavascriptInterface
    fun getSystemProperty(key: String): String {
        return try {
            RomUtils.getSystemProperty(key)
        }catch (e: Exception) {
            // Any failure is logged and sent back to the page as an empty string, so scripts get
            // "" both for a missing property and for an error.
            LogUtils.e(e.message)
            ""
        }
    }
}
