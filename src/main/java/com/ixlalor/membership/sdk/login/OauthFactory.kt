/*
 * Builds a new account implementation on each call. It returns NewOnePlusAuth when
 * OPUtils.useHeyTapAccount accepts the configured context, and otherwise OldOnePlusAuth.
 */
package com.ixlalor.membership.sdk.login

import com.ixlalor.membership.sdk.utils.OPUtils
import com.ixlalor.membership.sdk.config.OPMemberConfigProxy

/**
 * 类描述 Oauth生成工厂，根据当前手机系统及合作方类型，生成不同版本的登录组件
 *
 * @Package com.ixlalor.membership.sdk.login
 *
 */
object OauthFactory {
  /**
   * 创建Oauth
   */
  fun createOauth(): AccountAuth {
    return if (OPUtils.useHeyTapAccount(OPMemberConfigProxy.context())) {
      NewOnePlusAuth()
    } else {
      OldOnePlusAuth()
    }
  }
}
