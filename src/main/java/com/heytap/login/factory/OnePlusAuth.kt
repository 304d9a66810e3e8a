/*
 * Adapts the account SDK reached through OPAuthAccount to the app's AccountAuth contract, and also
 * acts as that SDK's login listener. initAccountSDK has to run first, because it builds the SDK
 * configuration from an AccountConfig and registers this object, so onLogin and onLogout reach it.
 * A login request fetches account details at once when the SDK already reports a session;
 * otherwise it opens the SDK login screen, and the later onLogin callback triggers the same fetch.
 * The fetch, run inside doAsync, copies the AccountBean into a UserInfoTable for LocalUser; on
 * failure it reports the error to the report helpers and analytics.
 */
package com.heytap.login.factory

import android.app.Activity
import android.content.Context
import com.heytap.login.LocalUser
import com.heytap.login.utils.Utils
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.datareport.helper.ReportLoginHelper
import com.heytap.store.base.core.datareport.helper.ReportSDKHelper
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.DeviceUtils
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.platform.tools.ToastUtils
import com.heytap.user.bean.AccountConfig
import com.heytap.user.bean.UserInfoTable
import com.ixlalor.accountsdk.ILoginListener
import com.ixlalor.accountsdk.OPAuthAccount
import com.ixlalor.accountsdk.config.EnvironmentMode
import com.ixlalor.accountsdk.config.OPAccountConfig
import com.ixlalor.accountsdk.data.AccountResult
import com.ixlalor.accountsdk.data.bean.AccountBean
import com.ixlalor.accountsdk.data.repository.app.AppRepository
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.R

/**
 * 一加账号服务
 */
class OnePlusAuth : AccountAuth, ILoginListener {

    /**
     * Set to true by startLoginFlow just before it starts login; loginAccount starts the same
     * login without touching it.
     */
    private var loginFlowStarted = false


    /**
     * 初始化账号登陆SDK
     */
    override fun initAccountSDK(config: AccountConfig) {
        // The configuration is handed to the SDK before the instance gets its listener.
        // Registering this object is what routes the callbacks below back here.
        OPAuthAccount.initConfig(buildAccountConfig(config))
        OPAuthAccount.getInstance().addILoginListener(this)
    }

    private fun buildAccountConfig(config: AccountConfig): OPAccountConfig {
        // A non-release config selects the TEST environment. For example, isRelease = false gives
        // EnvironmentMode.TEST.
        val environment = if (config.isRelease) EnvironmentMode.RELEASE else EnvironmentMode.TEST
        val opConfig = OPAccountConfig.Builder(config
            .context)
            .clientId(config.clientId)
            .suffixEnvironment(config.suffix)
            .clientSecret(config.clientSec)
            .privateKey(config.privateCode)
            .allowRequestNetwork(config.allowRequestNetwork)
            .openLog(config.openLog)
            .environment(environment)
        // The builder only gets fullBaseUrl when the value is non-null and non-blank. A null, ""
        // or "  " value leaves the builder's own setting in place.
        if (!config.fullBaseUrl.isNullOrBlank()) {
            opConfig.fullBaseUrl(config.fullBaseUrl)
        }
        return opConfig.build()
    }

    /**
     * 登录
     */
    override fun loginAccount() {
        startLogin()
    }

    private fun startLogin() {
        // The start report is sent before the branch, so every attempt is counted once, even when
        // a session already exists.
        ReportLoginHelper.reportLoginStart("", "", LocalUser.loginSource)
        // With an existing SDK session there is no login screen; the account details are fetched
        // directly.
        if (isLogin()) {
            getAccountInfo()
        } else {
            // The login screen is started from the context ContextGetterUtils supplies, not from
            // an Activity.
            OPAuthAccount.getInstance().startLoginActivity(ContextGetterUtils.getContext())
            ReportLoginHelper.reportLoginStartAccountApp("", "", LocalUser.loginSource)
        }
    }

    override fun startLoginFlow() {
        loginFlowStarted = true
        startLogin()
    }

    override fun refreshToken() {
    }

    /**
     * 获取账号详情
     */
    override fun getAccountInfo() {
        // When the SDK reports no session, nothing is requested and neither callback runs.
        if (isLogin()) {
            doAsync {
                OPAuthAccount.getInstance().getAccountBean(ContextGetterUtils.getContext(), object :
                    AccountResult<AccountBean> {

                    override fun onSuccess(result: AccountBean) {
                        // This hides the loading dialog that onLogin shows before calling this
                        // method.
                        AppServiceHelper.hideLoadingDialog()

                        // Only these AccountBean fields are copied. isLogin is forced to true
                        // because the SDK returned an account.
                        val userInfo = UserInfoTable()
                        userInfo.userId = result.userId
                        userInfo.avatar = result.avatar
                        userInfo.userName = result.userName
                        userInfo.country = result.country
                        userInfo.email = result.email
                        userInfo.token = result.token
                        userInfo.isLogin = true

                        LocalUser.instance.onLoginSucceed(userInfo)
                        ReportLoginHelper.reportFetchUserInfoSucceed("", "", LocalUser.loginSource)
                    }

                    override fun onFailure(errorCode: String, errorMsg: String) {
                        LogUtils.info("login onFailure: $errorCode message: $errorMsg")
                        AppServiceHelper.hideLoadingDialog()
                        // The toast shows the raw error code, not the message.
                        ToastUtils.show(errorCode)

                        // A token-null error also opens the account detail page. The generic
                        // failure reporting below still runs for it.
                        if (errorCode == "FIELD_TOKEN_NULL") {
                            toAccountInfoPage()
                            ReportLoginHelper.reportLoginTokenEmpty(errorCode, errorMsg, LocalUser.loginSource)
                        }
                        trackLoginFailure(errorCode, errorMsg)
                        // 失败登陆
                        ReportLoginHelper.reportLoginFailed(errorCode, errorMsg, LocalUser.loginSource)
                        ReportLoginHelper.reportFetchUserInfoFailed(errorCode, errorMsg, LocalUser.loginSource)
                        ReportSDKHelper.reportAccountInterfaceError("OPAuthAccount.getAccountBean", errorCode, errorMsg)
                    }
                })
            }
        }
    }

    /**
     * 是否登录
     */
    override fun isLogin(): Boolean {
        // The SDK is asked on every call; no state is cached here.
        return OPAuthAccount.getInstance().isLogin(ContextGetterUtils.getContext())
    }

    /**
     * 退出登陆
     */
    override fun logout() {
    }

    /**
     * 跳转登陆详情页
     */
    override fun toAccountInfoPage(activity: Activity?) {
        // The detail screen is opened from the context ContextGetterUtils supplies, whatever
        // activity is passed.
        OPAuthAccount.getInstance().startUserDetailActivity(ContextGetterUtils.getContext())

    }

    /**
     * 释放账号SDK资源
     */
    override fun release() {
    }

    override fun retryToken() {
       // This opens the login screen directly, skipping the isLogin check and the start reports
       // that startLogin sends.
       OPAuthAccount.getInstance().startLoginActivity(ContextGetterUtils.getContext())
    }

    /**
     * 账号域名配置
     */
    override fun requestAccountDomain() {
        AppRepository.getInstance().requestAlitaDomain()
    }



    /**
     * The message entry joins code and message; for example, "E1" and "timeout" give "E1:
     * timeout". The version code is sent as a string.
     */
    private fun trackLoginFailure(errorCode: String, errorMsg: String) {
        AnalyticsHelper.onEvent("login_failure", mapOf(
            "md5" to Utils.getPackageMd5(DeviceUtils.instance.getDeviceId()),
            "message" to "$errorCode: $errorMsg",
            "version" to AppServiceHelper.getVersionCode().toString()
        ))
    }

    override fun onChanged(context: Context?) {
    }


    /**
     * The loading dialog shown here is hidden by either callback inside getAccountInfo.
     */
    override fun onLogin(context: Context?) {
        LogUtils.info("onLogin isLogin()=${isLogin()}")
        AnalyticsHelper.onEvent("Login_App_Success")
        AppServiceHelper.showLoadingDialog(ResourcesUtils.getString(R.string.str_app_loading))
        getAccountInfo()
    }


    /**
     * Cancelling only sends a report; LocalUser is not changed.
     */
    override fun onLoginCancel(context: Context?) {
        // 取消登陆
        ReportLoginHelper.reportLoginCanceled("", "", LocalUser.loginSource)
    }

    override fun onHeyAuthSuccess(context: Context?) {
    }

    override fun onHeyAuthCancel(context: Context?) {
    }

    /**
     * A logout reported by the SDK clears the local user state.
     */
    override fun onLogout(context: Context?) {
        LogUtils.info("onLogout")
        LocalUser.instance.logout()
    }
}
