/*
 * Implements AccountAuth over OPAuthAccount and registers itself, in initAccountSDK, as that SDK's
 * login listener. A sign-in started while logged out opens the login activity. The result then
 * comes back through onLogin, which repeats getAccountInfo with the stored listener.
 */
package com.ixlalor.membership.sdk.login

import android.content.Context
import com.ixlalor.accountsdk.ILoginListener
import com.ixlalor.accountsdk.OPAuthAccount
import com.ixlalor.accountsdk.config.OPAccountConfig
import com.ixlalor.accountsdk.data.AccountResult
import com.ixlalor.accountsdk.data.bean.AccountBean
import com.ixlalor.accountsdk.data.repository.app.AppRepository
import com.ixlalor.membership.sdk.config.OPMemberConfigProxy.context
import com.ixlalor.membership.sdk.utils.LogUtils
import com.ixlalor.membership.sdk.utils.SPUtils

/**
 * 类描述 除一加os00外，其他系统账号中心
 *
 * @Package com.ixlalor.membership.sdk.login
 */
class OldOnePlusAuth : AccountAuth, ILoginListener {

  /**
   * Shared across calls, so a later request replaces it and only the latest caller hears results,
   * including those started by onLogin.
   */
  var listener: LoginInfoListener? = null

  override fun getAccountInfo(listener: LoginInfoListener?) {
    this.listener = listener;
    OPAuthAccount.getInstance().getAccountBean(
      context(),
      object : AccountResult<AccountBean> {
        override fun onFailure(code: String, message: String) {
          // No failure reaches the listener, so a caller waiting on getAccountInfo hears nothing
          // when the lookup fails.
          if (code == "FIELD_TOKEN_NULL") {
            toAccountInfoPage()
          }
          LogUtils.d("getAccount: ${code}_${message}")

        }

        override fun onSuccess(result: AccountBean) {
          // Reads the field rather than the parameter, so a listener set by a later request
          // receives this result.
          this@OldOnePlusAuth.listener?.onAccountInfoData(toAuthUserInfo(result))
        }
      }
    )
  }

  override fun getToken(): String {
    return OPAuthAccount.getInstance().getToken(context())
  }

  override fun initAccountSDK(config: OPAccountConfig) {
    OPAuthAccount.initConfig(config)
    OPAuthAccount.getInstance().addILoginListener(this)
    AppRepository.getInstance().requestAlitaDomain()
  }

  override fun isLogin(): Boolean {
    return OPAuthAccount.getInstance().isLogin(context())
  }

  override fun onChanged(context: Context?) {
  }

  override fun onHeyAuthCancel(context: Context?) {
  }

  override fun onHeyAuthSuccess(context: Context?) {
  }

  override fun onLogin(context: Context?) {
    getAccountInfo(listener)
  }

  override fun onLoginCancel(context: Context?) {
  }

  override fun onLogout(context: Context?) {
    // Clears the cached "account_token" preference but leaves the listener field in place.
    SPUtils.applyString(context, "account_token", "")
  }

  override fun refreshToken(listener: LoginInfoListener?) {
    //不做自动刷新token操作
  }

  override fun reqSignInAccount(listener: LoginInfoListener?) {
    reqSignInAccount("", "", listener)
  }

  override fun reqSignInAccount(channel: String, methodName: String, listener: LoginInfoListener?) {
    this.listener = listener
    // When already logged in, no UI opens and the account is fetched directly.
    if (isLogin()) {
      getAccountInfo(listener)
    } else {
      OPAuthAccount.getInstance().startLoginActivity(context())
    }
  }

  override fun toAccountInfoPage() {
    OPAuthAccount.getInstance().startUserDetailActivity(context())
  }

  /**
   * isLogin is set to true because this is only called from a successful account lookup.
   */
  fun toAuthUserInfo(result: AccountBean) =
    AuthUserInfo().apply {
      userId = result.userId
      isLogin = true
      this.userName = result.userName
      token = result.token
      this.authToken = result.token
    }

}
