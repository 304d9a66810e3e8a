/*
 * Holds the app code, session token and a busy flag for the whole process, with plain getters and
 * setters. isIdle returns the inverse of the last setBusy value, so it is true until setBusy(true)
 * is called.
 */
package com.platform.usercenter.sdk.verifysystembasic.utils

/**
 * 描述：鉴权工具类
 */
object AuthenticateUtil {
    //AppCode
    private var appCode: String? = null

    //sessionToken
    private var sessionToken: String? = null

    //鉴权是否忙碌中
    private var busy = false

    fun getSessionToken(): String? {
        return sessionToken
    }

    fun getAppCode(): String? {
        return appCode
    }

    fun isIdle(): Boolean {
        return !busy
    }

    fun setSessionToken(value: String?) {
        sessionToken = value
    }

    fun setAppCode(value: String?) {
        appCode = value
    }

    fun setBusy(value: Boolean) {
        busy = value
    }
}
