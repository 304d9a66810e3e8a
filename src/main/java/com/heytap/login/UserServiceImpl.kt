/*
 * Implements IUserService and is registered at the router path "/user/userService". It keeps no
 * state and delegates every call to LocalUser.instance or OpAuthHelper.instance. Reads come from
 * LocalUser's in-memory table and fields, and login actions go through LocalUser so that
 * loginSource and login state stay current. SDK setup, domain and token refresh calls go straight
 * to OpAuthHelper.
 */
package com.heytap.login

import android.app.Activity
import android.content.Context
import com.heytap.store.platform.htrouter.facade.annotations.Route
import com.heytap.user.IUserService
import com.heytap.user.bean.AccountConfig
import com.heytap.user.bean.AccountMemberResponse
import com.heytap.user.bean.UserInfoTable
import io.reactivex.Observable

@Route(path = "/user/userService")
class UserServiceImpl : IUserService {

    override fun getToken(): String {
        return LocalUser.instance.getToken()
    }

    override fun getUserId(): String {
        // Reads the in-memory table, so it matches the current user even before the async save
        // finishes.
        return LocalUser.instance.data.userId
    }

    override fun getUserInfo(): UserInfoTable {
        return LocalUser.instance.data
    }

    override fun getUserLevel(): Int {
        return LocalUser.instance.getLevelField().get()
    }

    override fun getUserName(): String {
        // A null name field is returned as "".
        return LocalUser.instance.getNameField().get() ?: ""
    }

    /**
     * When logged out, this clears local state, starts login and returns false.
     */
    override fun handleTriggerLogin(sourceFrom: String): Boolean {
        return LocalUser.instance.ensureLogin(sourceFrom)
    }

    override fun initAccountSDK(config: AccountConfig) {
        OpAuthHelper.instance.initAccountSdk(config)
    }

    override fun isLogin(): Boolean {
        return LocalUser.instance.isLogin()
    }

    override fun loginAccount(sourceFrom: String) {
        LocalUser.instance.loginAccount(sourceFrom)
    }

    override fun loginSuccessByH5(token: String, info: String) {
        LocalUser.instance.loginByH5(token, info)
    }

    override fun logout() {
        LocalUser.instance.logout()
    }

    /**
     * Goes straight to the helper, while retryToken goes through LocalUser; both end in
     * OpAuthHelper.
     */
    override fun refreshToken() {
        OpAuthHelper.instance.refreshToken()
    }

    /**
     * Both this and requestAccountInfo trigger the same account-info fetch.
     */
    override fun refreshUserInfo() {
        LocalUser.instance.refreshAccountInfo()
    }

    override fun requestAccountDomain() {
        OpAuthHelper.instance.requestAccountDomain()
    }

    override fun requestAccountInfo() {
        LocalUser.instance.refreshAccountInfo()
    }

    override fun retryToken() {
        LocalUser.instance.retryAccountToken()
    }

    override fun showAccountInfo(activity: Activity) {
        OpAuthHelper.instance.toAccountInfoPage(activity)
    }

    /**
     * Does nothing when already logged in; unlike handleTriggerLogin, it does not log out before
     * starting.
     */
    override fun startLogin(sourceFrom: String) {
        if (!LocalUser.instance.isLogin()){
            LocalUser.instance.startLoginFlow(sourceFrom)
        }
    }

    override fun toLoginObservable(): Observable<Boolean> {
        return LocalUser.instance.observeLogin()
    }

    override fun updateUserInfo(data: AccountMemberResponse) {
        LocalUser.instance.updateMemberInfo(data)
    }

    /**
     * Nothing to set up here; LocalUser.instance initializes itself on first use.
     */
    override fun init(context: Context?) {

    }
}
