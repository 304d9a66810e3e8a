/*
 * Forwards each account call to the IUserService that HTAliasRouter resolves when the object is
 * first used, so callers need no lookup of their own. When no service is found, each method does
 * nothing or returns a fallback: false, an empty string, 0, "0" or null.
 */
package com.heytap.user

import android.app.Activity
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.user.bean.AccountConfig
import com.heytap.user.bean.UserInfoTable
import io.reactivex.Observable

object UserServiceHelper {

    /**
     * The service is looked up once only. A null result is kept, so a service registered later is
     * not seen by this object.
     */
    private val userService = HTAliasRouter.getInstance().getService(IUserService::class.java)

    fun initAccountSDK(config: AccountConfig) {
        userService?.initAccountSDK(config)
    }

    fun retryToken() {
        userService?.retryToken()
    }

    fun requestAccountInfo() {
        userService?.requestAccountInfo()
    }

    fun handleTriggerLogin(sourceFrom: String): Boolean {
        // Returns false when no service is resolved, so the caller sees the same result as when no
        // login was triggered.
        return userService?.handleTriggerLogin(sourceFrom) ?: false
    }

    fun loginAccount(sourceFrom: String) {
        userService?.loginAccount(sourceFrom)
    }

    fun refreshToken() {
        userService?.refreshToken()
    }

    fun refreshUserInfo() {
        userService?.refreshUserInfo()
    }

    fun loginSuccessByH5(token: String, info: String) {
        userService?.loginSuccessByH5(token, info)
    }

    fun showAccountInfo(activity: Activity) {
        userService?.showAccountInfo(activity)
    }

    fun logout() {
        userService?.logout()
    }

    fun requestAccountDomain() {
        userService?.requestAccountDomain()
    }

    fun isLogin(): Boolean {
        return userService?.isLogin() ?: false
    }

    /**
     * Returns null when no service is resolved, so callers must handle a missing stream.
     */
    fun toLoginObservable(): Observable<Boolean>? {
        return userService?.toLoginObservable()
    }

    fun getToken(): String {
        return userService?.getToken() ?: ""
    }

    fun getUserId(): String? {
        // Falls back to "0" rather than an empty string, unlike getToken and getUserName.
        return userService?.getUserId() ?: "0"
    }

    /**
     * Returns null when no service is resolved, so callers must handle a missing table.
     */
    fun getUserInfo(): UserInfoTable? {
        return userService?.getUserInfo()
    }

    fun getUserLevel(): Int {
        return userService?.getUserLevel() ?: 0
    }

    fun getUserName(): String {
        return userService?.getUserName() ?: ""
    }

    /**
     * The empty default lets callers start a login without naming a source.
     */
    fun startLogin(sourceFrom:String = ""){
        userService?.startLogin(sourceFrom)
    }
}
