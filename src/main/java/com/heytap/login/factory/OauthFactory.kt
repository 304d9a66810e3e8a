/*
 * Chooses the AccountAuth implementation for the device, and the first matching check wins: an old
 * OnePlus account gives OnePlusAuth, a new one OPPOAuth, and anything else NewOnePlusAuth.
 */
package com.heytap.login.factory

import com.heytap.login.utils.OPUtils
import com.heytap.store.platform.tools.ContextGetterUtils

/**
 * 账号系统前置初始化工厂类，负责初始化相关账号包下的登录入口
 *
 */
object OauthFactory {
    /**
     * 按当前设备的账号类型创建对应的账号认证实现
     */
    fun createAuth(): AccountAuth {
        return when {
            OPUtils.isOldOnePlusAccount(ContextGetterUtils.getContext()) -> {
                OnePlusAuth()
            }
            OPUtils.isNewOnePlusAccount(ContextGetterUtils.getContext()) -> {
                OPPOAuth()
            }
            else -> {
                NewOnePlusAuth()
            }
        }
    }
}
