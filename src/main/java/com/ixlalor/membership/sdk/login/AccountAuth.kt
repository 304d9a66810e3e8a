/*
 * Account contract implemented by NewOnePlusAuth and OldOnePlusAuth, with OauthFactory choosing
 * between them. Lookups and sign-in report through an optional LoginInfoListener, while isLogin
 * and getToken return directly.
 */
package com.ixlalor.membership.sdk.login

import com.ixlalor.accountsdk.config.OPAccountConfig

interface AccountAuth {
  fun getAccountInfo(listener: LoginInfoListener?)

  fun initAccountSDK(config: OPAccountConfig)

  fun isLogin(): Boolean

  fun refreshToken(listener: LoginInfoListener?)

  fun reqSignInAccount(listener: LoginInfoListener?)

  /**
   * 进入登录界面登录，可指定登录渠道和方式
   * @param channel 变现侧指定账号登录渠道，指定的登录方式，不传表示不需要限制
   * @param methodName 成员侧指定账号登录方式，指定登录方式，不传表示不需要限制
   */
  fun reqSignInAccount(channel: String, methodName: String, listener: LoginInfoListener?)

  fun toAccountInfoPage()

  fun getToken(): String
}
