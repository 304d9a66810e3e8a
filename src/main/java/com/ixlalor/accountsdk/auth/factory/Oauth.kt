/*
 * Contract of a sign-in route, covering the account read, tokens, login state, logout, the login,
 * trust and user pages, and the trust check. getAccountBean answers through its AccountResult
 * callback, while the token getters return directly and may return null.
 */
package com.ixlalor.accountsdk.auth.factory

import android.app.Activity
import android.content.Context
import com.ixlalor.accountsdk.data.AccountResult
import com.ixlalor.accountsdk.data.bean.AccountBean

/**
 * One way of signing in (account app or H5 page) and what it offers.
 */
internal interface Oauth {
    fun getAccountBean(context: Context, callback: AccountResult<AccountBean>)
    fun getToken(context: Context): String?
    fun getAccessAccountPremission(activity: Activity?, requestCode: Int, bindArray: Array<String?>?): Boolean
    fun isLogin(context: Context): Boolean
    fun logout(context: Context)
    fun startLoginActivity(context: Context)
    fun startHepAuthorityActivity(context: Context)
    fun startUserDetailActivity(context: Context)
    fun hasHepAuthorized(context: Context): Boolean
    fun getHepToken(context: Context): String?
}
