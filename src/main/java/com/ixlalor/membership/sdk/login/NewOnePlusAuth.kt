/*
 * Implements AccountAuth on the HeyTap AccountAgent SDK. getAccountInfo reads the current sign-in
 * and either reports it or falls back to an interactive reqSignInAccount. Both paths give the
 * listener an AuthUserInfo built by toAuthUserInfo. initAccountSDK picks the test or release
 * environment from OPMemberConfigProxy before initialising AccountAgentClient.
 */
package com.ixlalor.membership.sdk.login

import android.util.Log
import com.heytap.usercenter.accountsdk.AccountAgent
import com.heytap.usercenter.accountsdk.AccountAgentClient
import com.heytap.usercenter.accountsdk.AccountSDKConfig
import com.heytap.usercenter.accountsdk.AccountSDKConfig.ENV
import com.heytap.usercenter.accountsdk.http.AccountNameTask
import com.heytap.usercenter.accountsdk.model.SignInAccount
import com.ixlalor.accountsdk.config.OPAccountConfig
import com.ixlalor.membership.sdk.config.OPMemberConfigProxy
import com.ixlalor.membership.sdk.config.OPMemberConfigProxy.context

class NewOnePlusAuth : AccountAuth {
  override fun getAccountInfo(listener: LoginInfoListener?) {
    AccountAgent.getSignInAccount(OPMemberConfigProxy.context(), "", object :
      AccountNameTask.onReqAccountCallback<SignInAccount> {
      override fun onReqFinish(result: SignInAccount) {
        // Codes 2001 and 3040 are treated like a logged-out result: nothing is reported here, a
        // sign-in request starts instead, and the listener hears only from that request.
        if (result.resultCode == "2001" || result.resultCode == "3040" || !result.isLogin) {
          reqSignInAccount(listener)
        } else {
          listener?.onAccountInfoData(toAuthUserInfo(result))
        }
        // Logged after either branch, so the code and message appear even when the fallback
        // sign-in was started.
        Log.d("AccountAuth", "getSignIn: ${result.resultCode}_${result.resultMsg}")
      }

      // Loading and start events are ignored, and only onReqFinish produces output.
      override fun onReqLoading() {

      }

      override fun onReqStart() {

      }
    })
  }

  override fun getToken(): String {
    // A null token from the SDK becomes an empty string, so callers never receive null.
    return AccountAgent.getToken(context(), "") ?: ""
  }

  override fun initAccountSDK(config: OPAccountConfig) {
    // For example, a test configuration selects ENV_OP_TEST_1, and every other configuration
    // selects ENV_OP_RELEASE.
    val env = if (OPMemberConfigProxy.isTestEnv()) {
      ENV.ENV_OP_TEST_1
    } else {
      ENV.ENV_OP_RELEASE
    }
    val accountSDKConfig = AccountSDKConfig.Builder().context(context()).env(env).create()
    AccountAgentClient.get().init(accountSDKConfig)
  }

  override fun isLogin(): Boolean {
    return AccountAgent.isLogin(context(), "")
  }

  override fun refreshToken(listener: LoginInfoListener?) {
    reqSignInAccount("refreshToken", "", listener)
  }

  override fun reqSignInAccount(listener: LoginInfoListener?) {
    reqSignInAccount("", "", listener)
  }

  override fun toAccountInfoPage() {
    AccountAgent.startAccountSettingActivity(context(), "")
  }

  /**
   * Copies SDK fields into AuthUserInfo, mapping ssoid to userId and putting the same token into
   * both token and authToken. A null userInfo leaves userId and userName null, while login state,
   * result code and message are still copied.
   */
  fun toAuthUserInfo(result: SignInAccount): AuthUserInfo {
    return AuthUserInfo().apply {
      val userInfo = result.userInfo
      userId = userInfo?.ssoid
      isLogin = result.isLogin
      resultCode = result.resultCode
      resultMsg = result.resultMsg
      this.userName = userInfo?.userName
      token = result.token
      this.authToken = result.token
    }
  }

  override fun reqSignInAccount(channel: String, methodName: String, listener: LoginInfoListener?) {
    AccountAgent.reqSignInAccount(
      context(),
      "",
      object : AccountNameTask.onReqAccountCallback<SignInAccount> {
        // Every finished request is forwarded whatever its result code, unlike getAccountInfo,
        // which diverts logged-out results.
        override fun onReqFinish(result: SignInAccount) {
          listener?.onAccountInfoData(toAuthUserInfo(result))
          Log.d("AccountAuth", "reqSignIn: ${result.resultCode}_${result.resultMsg}")
        }

        override fun onReqLoading() {

        }

        override fun onReqStart() {

        }
      })
  }

}
