/*
 * Receives the AuthUserInfo that an AccountAuth implementation builds from its account SDK.
 */
package com.ixlalor.membership.sdk.login

interface LoginInfoListener {
  /**
   * 类描述  登录信息回调
   */
  fun onAccountInfoData(userInfo: AuthUserInfo)

}
