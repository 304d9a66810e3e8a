/*
 * Clears the local user when a received broadcast carries one of three logout actions. Every other
 * action, including the login, cancel and account-change ones declared here, does nothing, as does
 * a null intent or action.
 */
package com.heytap.login.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.heytap.login.LocalUser

class LoginStatusReceiver : BroadcastReceiver() {
    /**
     * The account-change action is only matched to be ignored explicitly.
     */
    private val accountsChangedAction = "android.accounts.LOGIN_ACCOUNTS_CHANGED"
    private val onePlusLoginAction = "com.onplus.account.login.broadcast"
    private val onePlusLogoutAction = "com.onplus.account.logout.broadcast"
    private val onePlusCancelAction = "com.onplus.account.cancel.broadcast"

    private val oppoLoginAction = "com.oppo.usercenter.account_login"
    private val usercenterLoginAction = "com.usercenter.action.receiver.account_login"
    private val oppoIntentLoginAction = "oppo.intent.action.usercenter.ACCOUNT_LOGIN"

    private val heytapLogoutAction = "com.heytap.usercenter.account_logout"
    private val oppoLogoutAction = "com.oppo.usercenter.account_logout"
    private val oppoIntentLogoutAction = "oppo.intent.action.usercenter.ACCOUNT_LOGOUT"

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            // Any of the three logout actions leads to the same LocalUser.instance.logout() call.
            heytapLogoutAction, oppoLogoutAction, oppoIntentLogoutAction -> LocalUser.instance.logout()
            else -> {
                when (intent?.action) {
                    accountsChangedAction -> {
                        // 账号变更不做处理
                    }
                }
            }
        }
    }
}
