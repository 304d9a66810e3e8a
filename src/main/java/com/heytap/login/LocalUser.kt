/*
 * Keeps the current user in memory as a process-wide singleton. When first created it restores the
 * table from the "user_info" data-store entry, and it writes every later update back on a
 * background task. Each updateUser call also pushes the table to subject, and observeUserUpdates
 * copies every emitted table into the name, avatar, level and token fields. Login state is tracked
 * separately in loggedIn, and only real transitions are published to loginStateSubject. Login,
 * logout, token and account-info requests are forwarded to OpAuthHelper.instance.
 */
package com.heytap.login

import android.webkit.CookieManager
import com.heytap.login.repository.AbstractLocalUser
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.datareport.helper.ReportLoginHelper
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.platform.tools.GsonUtils
import com.heytap.store.platform.tools.LogUtils
import com.heytap.user.bean.AccountInfoResponse
import com.heytap.user.bean.AccountMemberResponse
import com.heytap.user.bean.UserInfoTable
import com.ixlalor.message.MessageServiceHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.datastore.EasyDataStore
import com.ixlalor.store.dispatcher.Dispatcher
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.internal.functions.Functions
import io.reactivex.subjects.BehaviorSubject

open class LocalUser private constructor() : AbstractLocalUser<UserInfoTable>() {
    companion object {
        /**
         * The lazy initializer runs initUser once under a lock. The first access therefore loads
         * the stored user and starts observing updates before any caller gets the instance.
         */
        val instance: LocalUser by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LocalUser().apply {
                initUser()
            }
        }

        /**
         * Set by startLoginFlow and loginAccount and passed to the login-success report; it keeps
         * the last caller's value and is empty before any login starts.
         */
        var loginSource: String = ""
            private set

    }

    /**
     * Assigned in initUser, which the instance initializer calls, and later replaced by
     * replaceUser.
     */
    override lateinit var data: UserInfoTable
    private var loggedIn: Boolean = false
    /**
     * A BehaviorSubject replays its latest value to new subscribers; nothing is emitted until
     * updateLoginState sees an actual change.
     */
    private val loginStateSubject = BehaviorSubject.create<Boolean>()

    /**
     * The write runs off the calling thread, so a store read made right after may still return the
     * previous table.
     */
    private fun saveUserInfo(data: UserInfoTable) {
        doAsync {
            EasyDataStore.putObject("user_info", data)
        }
    }

    override fun initUser() {
        data = queryUser()
        bindUserFields(data)
        // Taken as a baseline without emitting anything, so restoring a stored user at startup
        // publishes no login event.
        loggedIn = isLogin()
        observeUserUpdates()
    }

    override fun queryUser(): UserInfoTable {
        return loadUserTable()
    }

    override fun startLoginFlow(sourceFrom: String) {
        loginSource = sourceFrom
        AnalyticsHelper.onEvent("Login_App")
        OpAuthHelper.instance.startLoginFlow()
    }

    /**
     * Calls that repeat the current state return early, so the side effects and the emission
     * happen once per transition; for example, two onLoginSucceed calls emit true only once.
     */
    private fun updateLoginState(loginIn: Boolean) {
        if (loggedIn == loginIn) {
            return
        }
        if (loginIn) {
            MessageServiceHelper.getMessageCount()
            AppServiceHelper.refreshCookies()
            Dispatcher.getDispatcher().setAnalyticsUserid()
        } else {
            tokenField.set("")
        }
        loggedIn = loginIn
        loginStateSubject.onNext(loginIn)
    }

    /**
     * A null token becomes "", so this path never puts null into tokenField.
     */
    private fun bindUserFields(data: UserInfoTable) {
        nameField.set(data.userName)
        avatarField.set(data.avatar)
        levelField.set(data.level)
        tokenField.set(data.token ?: "")
    }

    /**
     * An empty or missing token in the response keeps the current one; for example, a null
     * response token with tokenField "abc" gives table.token "abc". The level always comes from
     * levelField, not from the response.
     */
    private fun applyAccountInfo(result: AccountInfoResponse) {
        val table = result.toUserInfoTable()
        val token = if (result.getToken().isNullOrEmpty()) {
            tokenField.get() ?: ""
        } else {
            result.getToken()!!
        }
        table.token = token
        table.level = levelField.get()
        updateUser(table)
    }

    /**
     * Order is superclass update, then async save, then emit on subject; observeUserUpdates then
     * rebinds the fields from the emitted table.
     */
    override fun updateUser(data: UserInfoTable) {
        super.updateUser(data)
        saveUserInfo(data)
        subject.onNext(data)
    }

    /**
     * This is ignored when logged out or when accountInfo is null; rccPremiumInfo is optional and
     * only overrides the level when present.
     */
    fun updateMemberInfo(data: AccountMemberResponse) {
        if (!isLogin()) {
            //未登录，无需刷新
            return
        }
        if (data.accountInfo == null) {
            //无用户信息，直接返回
            return
        }
        val result = data.accountInfo!!
        val rccInfo = data.rccPremiumInfo

        if (rccInfo != null) {
            // Set before applyAccountInfo, which copies levelField into the table.
            levelField.set(rccInfo.level)
        }
        applyAccountInfo(result)
    }

    fun refreshAccountInfo() {
        OpAuthHelper.instance.fetchAccountInfo()
    }

    //刷新token
    fun retryAccountToken() {
        OpAuthHelper.instance.retryToken()
    }

    //监听登录==>result：true登录 false登出
    fun observeLogin(): Observable<Boolean> {
        // New subscribers first get the latest published state, if any, and then each later
        // transition.
        return loginStateSubject.toFlowable(BackpressureStrategy.BUFFER).toObservable()
    }

    /**
     * The table is replaced, then the login is published, then the success is reported with
     * loginSource from the last startLoginFlow or loginAccount call.
     */
    fun onLoginSucceed(data: UserInfoTable) {
        replaceUser(data)
        updateLoginState(true)
        ReportLoginHelper.reportLoginSucceed("", "", loginSource)
    }

    /**
     * data is assigned before updateUser, so anything reading data during the save or emission
     * already sees the new table.
     */
    fun replaceUser(data: UserInfoTable) {
        this.data = data
        updateUser(data)
    }

    private fun clearCookies() {
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }

    /**
     * The in-memory user is reset and the logout published before the account SDK logout. Cookies
     * and the message count are cleared on a background task, so they may still exist briefly
     * after this returns.
     */
    override fun logout() {
        updateUser(UserInfoTable())
        updateLoginState(false)
        OpAuthHelper.instance.logout()
        doAsync {
            clearCookies()
            MessageServiceHelper.clearMessageCount()
        }
    }

    /**
     * Returns true with no side effects when logged in. Otherwise it clears local state, starts
     * the login flow and returns false, so callers learn the outcome through observeLogin.
     */
    fun ensureLogin(sourceFrom: String): Boolean {
        if (isLogin()) {
            return true
        }
        logout()
        startLoginFlow(sourceFrom)
        return false
    }

    fun loginAccount(sourceFrom: String) {
        loginSource = sourceFrom
        OpAuthHelper.instance.loginAccount()
    }

    /**
     * info is parsed as AccountInfoResponse JSON and the separate token argument overrides any
     * token in it; a parse failure, including a null result, is logged and leaves the user
     * unchanged.
     */
    fun loginByH5(token: String, info: String) {
        try {
            val accountInfo: AccountInfoResponse = GsonUtils.fromJson(info, AccountInfoResponse::class.java)!!
            val table: UserInfoTable = accountInfo.toUserInfoTable()
            table.token = token
            loginWithUser(table)
            MessageServiceHelper.getMessageCount()
        } catch (exception: Exception) {
            exception.printStackTrace()
            LogUtils.error("loginSuccessByH5:Exception:" + exception.message)
        }
    }

    /**
     * Unlike onLoginSucceed, this neither assigns data nor reports the login.
     */
    private fun loginWithUser(data: UserInfoTable) {
        updateUser(data)
        updateLoginState(true)
    }

    /**
     * The cast assumes only UserInfoTable values are emitted; an error is printed and ends this
     * subscription.
     */
    private fun observeUserUpdates() {
        toObservable()
            .doOnNext { bindUserFields(it as UserInfoTable) }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("-observableUserUpdate-"))
    }

    /**
     * A missing entry and a failed read both yield a fresh empty UserInfoTable, so startup does
     * not fail on a bad stored value.
     */
    private fun loadUserTable(): UserInfoTable {
        return try {
            EasyDataStore.getObject("user_info", UserInfoTable::class.java)
                ?: UserInfoTable()
        } catch (e: Throwable) {
            LogUtils.error("LocalUser：queryLoginUserTable failed: ${e.message}")
            UserInfoTable()
        }
    }

    /**
     * Null or empty names are ignored; only the name field changes, not data or the store.
     */
    fun setUserName(userName: String?) {
        if (userName.isNullOrEmpty().not()) {
            nameField.set(userName)
        }
    }
}
