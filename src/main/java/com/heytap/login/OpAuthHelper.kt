/*
 * Forwards account operations to a single AccountAuth that OauthFactory builds when the singleton
 * is first used. Every call is null-safe, so if the factory returns null, each request is skipped
 * without error.
 */
package com.heytap.login

import android.app.Activity
import com.heytap.login.factory.AccountAuth
import com.heytap.login.factory.OauthFactory
import com.heytap.user.bean.AccountConfig

class OpAuthHelper private constructor() {

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OpAuthHelper()
        }
    }

    /**
     * Created once with the helper and never reassigned here; release forwards to it but keeps the
     * reference.
     */
    private var accountAuth : AccountAuth? = OauthFactory.createAuth()

    fun startLoginFlow() {
        accountAuth?.startLoginFlow()
    }

    fun toAccountInfoPage(activity: Activity) {
        accountAuth?.toAccountInfoPage(activity)
    }

    //拉取个人信息
    fun fetchAccountInfo() {
        accountAuth?.getAccountInfo()
    }

    //刷新token
    fun retryToken() {
        accountAuth?.retryToken()
    }

    //注销：退出登录
    fun logout() {
        accountAuth?.logout()
    }

    fun initAccountSdk(config: AccountConfig) {
        accountAuth?.initAccountSDK(config)
    }

    fun requestAccountDomain() {
        accountAuth?.requestAccountDomain()
    }

    fun release() {
        accountAuth?.release()
    }

    fun loginAccount() {
        accountAuth?.loginAccount()
    }

    fun refreshToken() {
        accountAuth?.refreshToken()
    }
}
