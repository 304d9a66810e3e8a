/*
 * Declares the account contract that a router-provided implementation fulfils. It covers SDK
 * setup, login flows, token and user-info refresh, and logout, plus read access to the token, user
 * id, user info, level and name. Extending IProvider lets HTAliasRouter look the service up by
 * this interface, which UserServiceHelper does.
 */
package com.heytap.user

import android.app.Activity
import com.heytap.store.platform.htrouter.facade.template.IProvider
import com.heytap.user.bean.AccountConfig
import com.heytap.user.bean.AccountMemberResponse
import com.heytap.user.bean.UserInfoTable
import io.reactivex.Observable

interface IUserService : IProvider {
    fun initAccountSDK(config: AccountConfig)
    fun retryToken()
    fun requestAccountInfo()
    fun updateUserInfo(data: AccountMemberResponse)
    fun handleTriggerLogin(sourceFrom: String): Boolean
    fun loginAccount(sourceFrom: String)
    fun refreshToken()
    fun refreshUserInfo()
    fun loginSuccessByH5(token: String, info: String)
    fun showAccountInfo(activity: Activity)
    fun logout()
    fun requestAccountDomain()

    fun isLogin(): Boolean
    fun toLoginObservable(): Observable<Boolean>

    fun getToken(): String
    fun getUserId(): String
    fun getUserInfo(): UserInfoTable
    fun getUserLevel(): Int
    fun getUserName(): String
    fun startLogin(sourceFrom: String)
}
