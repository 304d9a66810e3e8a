/*
 * Implements AccountAuth on the AcAccountManager account SDK. initAccountSDK must run first,
 * because it stores the app id that every getClient call uses and registers the logout callback
 * that release later unregisters. Both login entry points go through startLogin. It either fetches
 * the profile again when already signed in, or runs the SDK login, whose success shows a loading
 * dialog and ends in getAccountInfo, where a UserInfoTable is built and passed to LocalUser.
 * Sign-in state is a local loggedIn flag, starting true, combined with the SDK's token check;
 * result codes 4042 and 4043 from the profile fetch or token refresh clear both the flag and
 * LocalUser.
 */
package com.heytap.login.factory

import android.app.Activity
import com.heytap.login.LocalUser
import com.heytap.login.utils.Utils
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.datareport.helper.ReportLoginHelper
import com.heytap.store.base.core.datareport.helper.ReportSDKHelper
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.DeviceUtils
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.platform.tools.ToastUtils
import com.heytap.user.bean.AccountConfig
import com.heytap.user.bean.UserInfoTable
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.R
import com.platform.usercenter.account.ams.AcAccountManager
import com.platform.usercenter.account.ams.AcOpenAccountConfig
import com.platform.usercenter.account.ams.ILogoutCallback
import com.platform.usercenter.account.ams.apis.AcCallback
import com.platform.usercenter.account.ams.apis.beans.AcAccountToken
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse
import com.platform.usercenter.account.ams.ipc.AcAccountInfo

/**
 * 新版一加账号认证实现
 *
 */
class NewOnePlusAuth : AccountAuth {

    /**
     * 是否正在开始登录的流程
     */
    private var loginStarted = false

    /**
     * 一加账号登录appid
     */
    private var appId: String = ""

    /**
     * 是否处于登录状态
     */
    private var loggedIn: Boolean = true

    /**
     * 定义退出登录的回调函数
     */
    private val logoutCallback: ILogoutCallback = ILogoutCallback { onLogout() }

    /**
     * 构建基础账号配置
     */
    private fun buildAccountConfig(config: AccountConfig): AcOpenAccountConfig {

        // App id and key come from the given config and the country from AppServiceHelper; the
        // brand, the host flag and the timeout of 3000 are fixed here.
        return AcOpenAccountConfig.Builder()
            .setAppId(config.accountAppId)
            .setAppKey(config.accountAppKey)
            .setBrand(AcOpenAccountConfig.Brand.BRAND_ONEPLUS)
            .setCountry(AppServiceHelper.getCurrentCountryCode())
            .setIsHost(true)
            .setTimeout(3000).create()
    }

    override fun initAccountSDK(config: AccountConfig) {
        // A null app id becomes an empty string, and that value is then used for every client
        // lookup in this class.
        appId = config.accountAppId ?: ""
        AcAccountManager.init(ContextGetterUtils.getContext(), buildAccountConfig(config))
        // env is only logged: it stays 0 for release builds and becomes 1 when the client is
        // switched to environment 1.
        var env = 0
        if (!AppServiceHelper.isAccountRelease()) {
            env = 1
            AcAccountManager.getClient(appId).switchEnv(1, true)
        }
        LogUtils.info("OnePlusAuth initAccountSDK Env :$env")
        // Registered after init; the same callback instance is kept in a field so release can
        // unregister exactly it.
        AcAccountManager.registerLogoutCallback(logoutCallback)

    }


    /**
     * Runs when the SDK reports a logout. It clears LocalUser but leaves the loggedIn flag as is,
     * so isLogin then depends on the SDK token check alone.
     */
    private fun onLogout() {
        LogUtils.info("OnePlusAuth onLogout")
        LocalUser.instance.logout()
    }

    /**
     * Nothing is requested for this account type; the method is a no-op.
     */
    override fun requestAccountDomain() {

    }

    override fun loginAccount() {
        // Same path as startLoginFlow, except that loginStarted is not set.
        startLogin()
    }

    override fun startLoginFlow() {
        loginStarted = true
        startLogin()
    }


    override fun logout() {
        // Only the local flag is cleared and neither the SDK nor LocalUser is told, yet isLogin
        // returns false from here until a login or token refresh succeeds.
        loggedIn = false
    }

    override fun isLogin(): Boolean {
        // Both conditions must hold, and a missing client counts as signed out; for example,
        // loggedIn true with no token on the client gives false.
        return loggedIn && (AcAccountManager.getClient(appId)?.isTokenExist ?: false)
    }

    override fun getAccountInfo() {
        // When signed out, the call returns without a callback, so nothing is fetched, shown or
        // reported.
        if (!isLogin()) {
            return
        }
        AcAccountManager.getClient(appId).getAccountInfo(object :
            AcCallback<AcApiResponse<AcAccountInfo>>() {
            override fun call(response: AcApiResponse<AcAccountInfo>) {
                val data = response.data
                // On success the loading dialog is hidden on the UI thread and the profile is
                // copied; a null data object yields an empty ssoid and null for the other fields.
                if (response.isSuccess) {
                    runOnUiThread {
                        dismissLoading()
                    }
                    // The token is read from getOldToken, not from this response.
                    val mUserInfo = UserInfoTable().apply {
                        ssoid = data?.ssoid ?: ""
                        avatarUrl = data?.avatarUrl
                        userName = data?.userName
                        country = data?.country
                        boundEmail = data?.maskedEmail
                        token =
                            AcAccountManager.getOldToken(ContextGetterUtils.getContext())
                        loggedIn = true
                    }
                    // Hands the built table to LocalUser as a completed sign-in, then reports the
                    // fetch as succeeded.
                    LocalUser.instance.onLoginSucceed(mUserInfo)
                    ReportLoginHelper.reportFetchUserInfoSucceed("", "", LocalUser.loginSource)
                    LogUtils.info("OnePlusAuth getAccountInfo userTable: $mUserInfo")
                } else {
                    LogUtils.info("getAccountInfo login onFailure: ${response.code} message: ${response.msg}")
                    // Only codes 4042 and 4043 sign the user out locally; any other failure keeps
                    // the current state but is still shown and reported.
                    if (4042 == response.code || 4043 == response.code) {
                        logoutLocally()
                    }
                    runOnUiThread {
                        dismissLoadingAndToast(response)
                    }
                    // The failure goes to three reporters: the login_failure event, the
                    // fetch-failed report and the account interface error report.
                    reportLoginFailure(response.code.toString(), response.msg ?: "")
                    ReportLoginHelper.reportFetchUserInfoFailed(
                        response.code.toString(),
                        response.msg,
                        LocalUser.loginSource
                    )
                    ReportSDKHelper.reportAccountInterfaceError(
                        "OPAuthAccount.getAccountBean",
                        response.code.toString(),
                        response.msg
                    )
                }
            }

            private fun dismissLoadingAndToast(response: AcApiResponse<AcAccountInfo>) {
                dismissLoading()
                // The toast text is just the numeric code, for example "4042".
                ToastUtils.show(response.code.toString())
            }

            private fun dismissLoading() {
                AppServiceHelper.hideLoadingDialog()
            }
        })
    }

    override fun toAccountInfoPage(activity: Activity?) {
        val intent = AcAccountManager.getAccountSettingIntent(ContextGetterUtils.getContext())
        // Nothing starts unless the SDK returns an intent and an activity is given, so the default
        // null activity makes a bare call a no-op.
        if (intent != null && activity != null) {
            activity.startActivity(intent)
        }
    }

    override fun refreshToken() {
        // Refreshes through AcAccountManager directly, not through the client for appId.
        AcAccountManager.refreshOldToken(object :
            AcCallback<AcApiResponse<AcAccountToken>>() {
            override fun call(response: AcApiResponse<AcAccountToken>) {
                if (response.isSuccess) {
                    // Signed in again with the new token: the account is fetched and the login
                    // observers told, as after a sign-in.
                    loggedIn = true
                    getAccountInfo()
                } else {
                    // As in getAccountInfo, only 4042 and 4043 clear local state; other failed
                    // refreshes are ignored.
                    if (4042 == response.code || 4043 == response.code) {
                        logoutLocally()
                    }
                }
            }

        })
    }

    override fun retryToken() {
        // A retry is just another refresh, with no delay or attempt count.
        refreshToken()
    }

    override fun release() {
        // Unregisters the callback registered in initAccountSDK, after which SDK logouts no longer
        // reach LocalUser.
        AcAccountManager.unregisterLogoutCallback(logoutCallback)
    }


    // 显示loading
    private fun showLoadingToast() {
        AppServiceHelper.showLoadingDialog(ResourcesUtils.getString(R.string.str_app_loading))
    }

    /**
     * 开启登陆
     */
    private fun startLogin() {
        // The start is reported on both branches, before the sign-in state is checked.
        ReportLoginHelper.reportLoginStart("", "", LocalUser.loginSource)
        // When already signed in, the SDK login is skipped and only the profile is fetched again.
        if (isLogin()) {
            getAccountInfo()
        } else {
            AcAccountManager.getClient(appId)
                .login(ContextGetterUtils.getContext(), true, object :
                    AcCallback<AcApiResponse<AcAccountToken>>() {
                    override fun call(response: AcApiResponse<AcAccountToken>) {
                        LogUtils.info("OnePlusAuth AcAccountManager login :$response")
                        if (response.isSuccess) {
                            // The flag is set before onLoginSuccess because its getAccountInfo
                            // call returns early unless isLogin is true.
                            loggedIn = true
                            onLoginSuccess()
                        } else {
                            // Any failed login clears local state and is reported with the SDK
                            // code and message.
                            logoutLocally()
                            ReportLoginHelper.reportLoginFailed(
                                response.code.toString(),
                                response.msg,
                                LocalUser.loginSource
                            )
                        }
                    }

                })
            // Reported once the login request has been issued, and only on the signed-out branch.
            ReportLoginHelper.reportLoginStartAccountApp("", "", LocalUser.loginSource)
        }
    }

    /**
     * Logs, records Login_App_Success, shows the loading dialog on the UI thread, then fetches the
     * profile, whose callback hides the dialog on either outcome.
     */
    fun onLoginSuccess() {
        LogUtils.info("OnePlusAuth onLogin isLogin()=${isLogin()}")
        AnalyticsHelper.onEvent("Login_App_Success")
        runOnUiThread {
            showLoadingToast()
        }
        getAccountInfo()
    }


    /**
     * 上报登录失败
     *
     * @param code
     * @param msg
     */
    private fun reportLoginFailure(code: String, msg: String) {
        // The message joins code and text, so code 4042 with message "x" becomes "4042: x"; the
        // md5 is taken from this app's own package.
        val params = mapOf(
            "md5" to Utils.getPackageMd5(DeviceUtils.getPackageName()),
            "message" to "$code: $msg",
            "version" to AppServiceHelper.getVersionCode().toString()
        )
        AnalyticsHelper.onEvent("login_failure", params)
    }

    /**
     * 退出登录（本地）
     */
    private fun logoutLocally() {
        // Clears both the local flag and LocalUser, unlike logout, which clears only the flag.
        loggedIn = false
        LocalUser.instance.logout()
    }


}
