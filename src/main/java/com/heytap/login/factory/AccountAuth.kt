package com.heytap.login.factory

import android.app.Activity
import com.heytap.user.bean.AccountConfig

/**
 * 账号认证接口，定义各类账号账号结构需要完成的基本能力
 *
 */
interface AccountAuth {
    /*
     * 初始化账号SDK
     */
    fun initAccountSDK(config: AccountConfig)

    /**
     * 账号登录入口
     */
    fun loginAccount()

    /**
     * 开始登录流程
     */
    fun startLoginFlow()

    /**
     * 退出登录
     */
    fun logout()

    /**
     * 是否已经登录
     */
    fun isLogin(): Boolean

    /**
     * 请求账号域名
     */
    fun requestAccountDomain()

    /**
     * 获取账号信息
     */
    fun getAccountInfo()

    /**
     * 跳转到账号设置页面
     */
    fun toAccountInfoPage(activity: Activity? = null)

    /**
     * 刷新token
     */
    fun refreshToken()

    /**
     * 重试刷新token
     */
    fun retryToken()

    /**
     * 释放资源，注销账号退出监听
     */
    fun release()
}
