/*
 * Wraps one AccountAuth, created by OauthFactory when the singleton is first built, and forwards
 * each sign-in, token, account-info and account-page call to it. If the factory yields null, every
 * call does nothing, getToken returns "" and isLogin returns false.
 */
package com.ixlalor.membership.sdk.login

import com.ixlalor.accountsdk.config.OPAccountConfig

class OpAuthHelper private constructor() {
    /**
     * Nullable, so every method below uses a safe call; nothing here reassigns it, so one auth
     * instance serves the singleton's whole lifetime.
     */
    private var auth: AccountAuth? = OauthFactory.createOauth()

    companion object {
        // SYNCHRONIZED lazy means concurrent first calls to get() still build exactly one helper,
        // and so call OauthFactory.createOauth once.
        private val INSTANCE: OpAuthHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OpAuthHelper()
        }

        @JvmStatic
        fun get(): OpAuthHelper {
            return INSTANCE
        }
    }

    /**
     * 从服务端获取用户信息
     */
    fun getAccountInfo(listener: LoginInfoListener?) {
        auth?.getAccountInfo(listener)
    }

    /**
     * 从服务端获取token
     */
    fun getToken(): String {
        return auth?.getToken() ?: ""
    }

    /**
     * init sdk account
     */
    fun initAccountSDK(config: OPAccountConfig) {
        auth?.initAccountSDK(config)
    }

    /**
     * 判断用户是否登录
     */
    fun isLogin(): Boolean {
        // Comparing with true turns a null auth, or a null result, into false.
        return auth?.isLogin() == true
    }

    /**
     * 刷新token，返回结果后拿token接口
     */
    fun refreshToken(listener: LoginInfoListener?) {
        auth?.refreshToken(listener)
    }

    /**
     * 调起系统登录页，返回结果后拿token
     */
    fun reqSignInAccount(listener: LoginInfoListener?) {
        auth?.reqSignInAccount(listener)
    }

    /**
     * 调起用户信息页
     */
    fun toAccountInfoPage() {
        auth?.toAccountInfoPage()
    }

    fun reqSignInAccount(channel: String, listener: LoginInfoListener?) {
        // Same as the three-argument overload with an empty method string.
        auth?.reqSignInAccount(channel, "", listener)
    }

    fun reqSignInAccount(channel: String, method: String, listener: LoginInfoListener?) {
        auth?.reqSignInAccount(channel, method, listener)
    }
}
