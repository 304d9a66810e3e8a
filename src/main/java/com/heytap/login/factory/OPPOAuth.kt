/*
 * Implements AccountAuth on the AccountAgent sign-in SDK; initAccountSDK picks its environment
 * from the config's release flag. Both login entry points report a login start and call
 * requestSignIn. Its result either logs LocalUser out and reports the failure, or builds a
 * UserInfoTable and passes it to LocalUser.onLoginSucceed. getAccountInfo reads the current
 * sign-in and falls back to requestSignIn on codes 2001 or 3040 or a signed-out result; otherwise
 * it starts or replaces the LocalUser record. The only local state is startedLogin, which decides
 * whether requestSignIn shows a loading dialog, while logout, requestAccountDomain and release do
 * nothing.
 */
package com.heytap.login.factory

import android.app.Activity
import com.heytap.login.LocalUser
import com.heytap.login.utils.Utils
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.datareport.helper.ReportLoginHelper
import com.heytap.store.base.core.datareport.helper.ReportSDKHelper
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.DeviceUtils
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.platform.tools.ToastUtils
import com.heytap.user.bean.AccountConfig
import com.heytap.user.bean.UserInfoTable
import com.heytap.usercenter.accountsdk.AccountAgent
import com.heytap.usercenter.accountsdk.AccountAgentClient
import com.heytap.usercenter.accountsdk.AccountSDKConfig
import com.heytap.usercenter.accountsdk.http.AccountNameTask
import com.heytap.usercenter.accountsdk.model.SignInAccount
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.R

/**
 * OPPO账号认证实现
 *
 */
class OPPOAuth : AccountAuth {

    private val tag = "OPPOAuth"

    /**
     * Set only by startLoginFlow and never reset, so once that has run, every later requestSignIn
     * shows the loading dialog.
     */
    private var startedLogin = false


    override fun initAccountSDK(config: AccountConfig) {
        // A non-release config selects the test environment, otherwise the release one; the
        // context comes from the config, not from ContextGetterUtils.
        val env = if (!config.isRelease) {
            AccountSDKConfig.ENV.ENV_OP_TEST_1
        } else {
            AccountSDKConfig.ENV.ENV_OP_RELEASE
        }
        val accountConfig = AccountSDKConfig.Builder()
            .context(config.context)
            .env(env)
            .create()
        AccountAgentClient.get().init(accountConfig)
    }

    /**
     * Same as startLoginFlow, except that startedLogin is left as is, so no loading dialog appears
     * unless startLoginFlow ran before.
     */
    override fun loginAccount() {
        //奥普埋点，开始登录
        ReportLoginHelper.reportLoginStart("", "", LocalUser.loginSource)
        requestSignIn()
    }

    override fun startLoginFlow() {
        startedLogin = true
        //奥普埋点，开始登录
        ReportLoginHelper.reportLoginStart("", "", LocalUser.loginSource)
        requestSignIn()
    }

    /**
     * Does nothing, so LocalUser and the SDK keep their state.
     */
    override fun logout() {

    }

    override fun isLogin(): Boolean {
        // Asks the SDK on every call; no sign-in state is cached here.
        return AccountAgent.isLogin(ContextGetterUtils.getContext(), "")
    }

    override fun requestAccountDomain() {

    }

    /**
     * Unlike refreshToken, there is no signed-in guard here; a signed-out result is handled inside
     * the callback instead.
     */
    override fun getAccountInfo() {
        AccountAgent.getSignInAccount(
            ContextGetterUtils.getContext(),
            "",
            object : AccountNameTask.onReqAccountCallback<SignInAccount> {
                override fun onReqStart() {

                }

                override fun onReqFinish(result: SignInAccount) {
                    // For example, a result code of "3040" starts a new sign-in request, reports
                    // the failure, shows the toast "getSignIn 3040" and returns without touching
                    // LocalUser.
                    if (result.resultCode == "2001" || result.resultCode == "3040" || !result.isLogin) {
                        requestSignIn()
                        reportLoginFailure(result.resultCode, result.resultMsg)
                        LogUtils.error(
                            tag,
                            "getSignIn ${result.resultCode}: ${result.resultMsg ?: ""}"
                        )
                        ToastUtils.show("getSignIn ${result.resultCode}")
                        ReportSDKHelper.reportAccountInterfaceError(
                            "AccountAgent.getSignInAccount",
                            result.resultCode,
                            result.resultMsg
                        )
                        return
                    }
                    // A first sign-in goes through onLoginSucceed; when LocalUser already holds a
                    // user, the record is replaced instead.
                    if (!LocalUser.instance.isLogin()) {
                        LocalUser.instance.onLoginSucceed(buildUserInfoTable(result))
                    } else {
                        LocalUser.instance.replaceUser(buildUserInfoTable(result))
                    }
                    LogUtils.debug(tag, "getSignIn success")
                    ReportLoginHelper.reportFetchUserInfoSucceed(
                        result.resultCode,
                        result.resultMsg,
                        LocalUser.loginSource
                    )
                }

                override fun onReqLoading() {

                }
            })
    }

    override fun toAccountInfoPage(activity: Activity?) {
        // A null activity makes the call a no-op.
        activity?.let { AccountAgent.startAccountSettingActivity(it, "") }
    }

    override fun refreshToken() {
        // Skipped when the SDK reports no sign-in, so a refresh never starts a new login.
        if (!isLogin()) {
            return
        }
        AccountAgent.reqSignInAccount(
            ContextGetterUtils.getContext(),
            "",
            object : AccountNameTask.onReqAccountCallback<SignInAccount> {
                override fun onReqStart() {

                }

                override fun onReqFinish(result: SignInAccount) {
                    // Only a signed-in result is used and passed to onLoginSucceed; failures are
                    // dropped with no dialog, toast or report.
                    if (result.isLogin) {
                        LogUtils.debug(tag, "reqSignIn success")
                        LocalUser.instance.onLoginSucceed(buildUserInfoTable(result))
                    }
                }

                override fun onReqLoading() {
                }
            }
        )
    }

    override fun retryToken() {
        // Unlike refreshToken, a retry runs the full requestSignIn, with its failure handling and
        // reports.
        if (!isLogin()) {
            return
        }
        requestSignIn()
    }

    /**
     * Nothing was registered, so there is nothing to release.
     */
    override fun release() {

    }


    /**
     * 构建用户信息表
     *
     * @param account
     * @return
     */
    private fun buildUserInfoTable(account: SignInAccount): UserInfoTable {
        // Profile fields come from account.userInfo and the token from the account itself, and the
        // record is marked as logged in.
        return UserInfoTable().apply {
            ssoid = account.userInfo.ssoid
            avatarUrl = account.userInfo.avatarUrl
            userName = account.userInfo.userName
            country = account.userInfo.country
            boundEmail = account.userInfo.boundEmail
            token = account.token
            loggedIn = true
        }
    }

    private fun requestSignIn() {
        // Uses the current activity when there is one, otherwise the application context.
        AccountAgent.reqSignInAccount(
            AppServiceHelper.getCurrentActivity() ?: ContextGetterUtils.getContext(),
            "",
            object : AccountNameTask.onReqAccountCallback<SignInAccount> {
                override fun onReqStart() {
                    // The loading dialog appears only after startLoginFlow has run.
                    if (!isStartedLogin()) {
                        return
                    }
                    AppServiceHelper.showLoadingDialog(ResourcesUtils.getString(R.string.str_app_loading))
                }

                override fun onReqFinish(account: SignInAccount) {
                    // Hidden on every result, including when onReqStart never showed it.
                    AppServiceHelper.hideLoadingDialog()
                    if (!account.isLogin) {
                        // On failure LocalUser is logged out before the reports, so buildUserKey
                        // below reads the user record as it stands after that logout.
                        LocalUser.instance.logout()
                        // Every code except "1002" is shown, for example "reqSignIn 2001".
                        if (account.resultCode != "1002") {
                            ToastUtils.show("reqSignIn ${account.resultCode}")
                        }
                        reportLoginFailure(account.resultCode, account.resultMsg)
                        // The message carries the user key, for example "msg_123_abc" for message
                        // "msg", ssoid "123" and device id "abc".
                        ReportLoginHelper.reportLoginFailed(
                            account.resultCode,
                            "${account.resultMsg}_${buildUserKey()}",
                            LocalUser.loginSource
                        )
                        ReportLoginHelper.reportFetchUserInfoFailed(
                            account.resultCode,
                            account.resultMsg,
                            LocalUser.loginSource
                        )
                        ReportSDKHelper.reportAccountInterfaceError(
                            "OPAuthAccount.reqSignInAccount",
                            account.resultCode,
                            account.resultMsg
                        )
                        return
                    }
                    // On success the event is logged, LocalUser takes the new record, and the
                    // fetch is reported as succeeded.
                    LogUtils.debug(tag, "reqSignIn success")
                    //奥普埋点，登录成功
                    AnalyticsHelper.onEvent("Login_App_Success")
                    LocalUser.instance.onLoginSucceed(buildUserInfoTable(account))
                    ReportLoginHelper.reportFetchUserInfoSucceed(
                        account.resultCode,
                        account.resultMsg,
                        LocalUser.loginSource
                    )

                }

                override fun onReqLoading() {

                }
            })
    }


    private fun buildUserKey(): String {
        // Joins the stored ssoid and the device id with an underscore.
        return "${LocalUser.instance.queryUser().ssoid}_${DeviceUtils.getDeviceId()}"
    }

    fun isStartedLogin(): Boolean {
        // Exposes startedLogin, which onReqStart reads.
        return startedLogin
    }

    /**
     * 上报登录失败
     *
     * @param code
     * @param msg
     */
    private fun reportLoginFailure(code: String, msg: String) {
        // The message joins code and text, so code "2001" with message "x" becomes "2001: x".
        val params = mapOf(
            "md5" to Utils.getPackageMd5(DeviceUtils.getPackageName()),
            "message" to "$code: $msg",
            "version" to AppServiceHelper.getVersionCode().toString()
        )
        AnalyticsHelper.onEvent("login_failure", params)
    }
}
