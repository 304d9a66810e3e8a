/*
 * Callbacks for account events: a login result tagged with a method name, completion, logout, and
 * token refresh.
 */
package com.ixlalor.membership.sdk.data.repository.account

import android.content.Context

import com.ixlalor.membership.sdk.login.AuthUserInfo

interface IAccountListener {
    fun onLogin(methodName: String?, result: AuthUserInfo)

    fun loginComplete()

    fun onLogout(context: Context?)

    fun refreshToken(token: String)
}
