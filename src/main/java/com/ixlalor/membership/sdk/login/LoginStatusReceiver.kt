/*
 * Broadcast receiver that runs the normal AccountRepository logout when one of three
 * account-center logout actions arrives. Any other action, or a null intent, is ignored.
 */
package com.ixlalor.membership.sdk.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ixlalor.membership.sdk.data.repository.account.AccountRepository

/**
 * 类描述 账号中心登出广播
 *
 * @Package com.ixlalor.membership.sdk.login
 */
class LoginStatusReceiver : BroadcastReceiver() {
  /**
   * Compared by equality in onReceive, where a match on any one triggers logout with the received
   * context, even if it is null.
   */
  private val ACTION_HT_ACCOUNT_LOGOUT_1 = "com.heytap.usercenter.account_logout"
  private val ACTION_HT_ACCOUNT_LOGOUT_2 = "com.oppo.usercenter.account_logout"
  private val ACTION_HT_ACCOUNT_LOGOUT_3 = "oppo.intent.action.usercenter.ACCOUNT_LOGOUT"

  override fun onReceive(context: Context?, intent: Intent?) {
    val action = intent?.action
    //监听账号中心登出广播
    if (action == ACTION_HT_ACCOUNT_LOGOUT_1 || action == ACTION_HT_ACCOUNT_LOGOUT_2 || action == ACTION_HT_ACCOUNT_LOGOUT_3) {
      //账号中心登出广播走普通登出流程 清空本地数据
      AccountRepository.getInstance().logout(context)
    }
  }
}
