/*
 * Relays account login state to registered ILoginListener objects, both from broadcasts and from
 * the handle methods. One shared instance, from getInstance, holds the listener list and the
 * IntentFilter; register must run with a context before broadcasts arrive, and unregister detaches
 * it. The handle methods notify on Dispatchers.Default, so listeners may run off the main thread,
 * while onReceive notifies on the thread that delivers the broadcast. Login and logout paths clear
 * the token through AppRepository before notifying.
 */
package com.ixlalor.accountsdk.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat

import com.ixlalor.accountsdk.ILoginListener
import com.ixlalor.accountsdk.OPAuthAccount
import com.ixlalor.accountsdk.config.OPAccountConfigProxy
import com.ixlalor.accountsdk.data.bean.AccountBean
import com.ixlalor.accountsdk.data.repository.app.AppRepository
import com.ixlalor.accountsdk.utils.OPUtils

import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import kotlin.jvm.JvmStatic

/**
 * description:
 * SDK内部事件接收者，用于接收登录广播
 */
class AccountSDKReceiver : BroadcastReceiver() {

    companion object {
        const val ANDROID_ACTION_CHANGED = "android.accounts.LOGIN_ACCOUNTS_CHANGED"

        const val ACCOUNT_ACTION_LOGIN = "com.onplus.account.login.broadcast"
        const val ACCOUNT_ACTION_LOGOUT = "com.onplus.account.logout.broadcast"
        const val ACCOUNT_ACTION_CANCEL = "com.onplus.account.cancel.broadcast"

        /**
         * Every call returns the same instance created in Singleton, so all callers share one
         * listener list.
         */
        @JvmStatic
        fun getInstance(): AccountSDKReceiver = Singleton.holder
    }

    object Singleton {
        val holder = AccountSDKReceiver()
    }

    private val context: Context
        get() = OPAccountConfigProxy.context()

    private var mIntentFilter: IntentFilter? = null

    /**
     * Copy-on-write iteration lets listeners be added or removed during a notify loop, which keeps
     * walking the list as it was when the loop began.
     */
    private val mListeners: CopyOnWriteArrayList<ILoginListener> = CopyOnWriteArrayList<ILoginListener>()

    /**
     * Because the token is cleared first, listeners called through onLogin run after the token is
     * gone.
     */
    private fun handleOPLoginAction() {
        AppRepository.getInstance().clearToken()

        notifyLoginEvent()
    }

    fun addListener(listener: ILoginListener?) {
        listener?.let {
            // The class-level lock makes the contains-then-add check atomic, so a listener added
            // from two threads at once is still stored only once.
            synchronized(AccountSDKReceiver::class.java) {
                if (!mListeners.contains(it)) {
                    mListeners.add(it)
                }
            }
        }
    }

    // 在后台线程执行
    fun handleHeyAuthCancelAction() {
        // Each handle method returns at once, and the GlobalScope coroutine is tied to no
        // lifecycle.
        GlobalScope.launch(Dispatchers.Default) {
            notifyHeyAuthCancelEvent()
        }
    }

    // 在后台线程执行
    fun handleHeyAuthSuccessAction() {
        GlobalScope.launch(Dispatchers.Default) {
            notifyHeyAuthSuccessEvent()
        }
    }

    // 在后台线程执行
    fun handleLoginAction(bean: AccountBean) {
        // Listeners receive onChanged before onLogin.
        GlobalScope.launch(Dispatchers.Default) {
            // 通知用户登录事件
            notifyChangedEvent()
            notifyLoginEvent()
        }
    }

    // 在后台线程执行
    fun handleLoginCancelAction() {
        GlobalScope.launch(Dispatchers.Default) {
            notifyLoginCancelEvent()
        }
    }

    // 在后台线程执行
    fun handleLogoutAction() {
        GlobalScope.launch(Dispatchers.Default) {
            // The token is cleared inside the coroutine, and then onChanged and onLogout follow in
            // that order.
            AppRepository.getInstance().clearToken()

            notifyChangedEvent()
            notifyLogoutEvent()
        }
    }

    // 在后台线程执行
    fun handleOPAuthSuccessAction() {
        GlobalScope.launch(Dispatchers.Default) {
            handleOPLoginAction()
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // When the account app is not in use, every broadcast is ignored, including the system
        // account-change action.
        if (!OPUtils.useAccountApp()) return

        val action = intent?.action
        when (action) {
            ANDROID_ACTION_CHANGED -> {
                notifyChangedEvent()
            }

            // 其他APP与OP账号登录态同步
            ACCOUNT_ACTION_LOGIN -> {
                // The login broadcast is acted on only if OPAuthAccount reports a login for the
                // delivered context.
                if (OPAuthAccount.getInstance().isLogin(context)) {
                    handleOPLoginAction()
                }
            }

            // 其他APP与OP账号登录态同步
            ACCOUNT_ACTION_LOGOUT -> {
                // Unlike handleLogoutAction, this path sends onLogout without onChanged, and it
                // does so synchronously.
                AppRepository.getInstance().clearToken()
                notifyLogoutEvent()
            }

            ACCOUNT_ACTION_CANCEL -> {

            }
        }
    }

    private fun notifyChangedEvent() {
        val context = this.context
        for (listener in mListeners) {
            listener?.onChanged(context)
        }
    }

    private fun notifyHeyAuthCancelEvent() {
        val context = this.context
        for (listener in mListeners) {
            listener?.onHeyAuthCancel(context)
        }
    }

    private fun notifyHeyAuthSuccessEvent() {
        val context = this.context
        for (listener in mListeners) {
            listener?.onHeyAuthSuccess(context)
        }
    }

    private fun notifyLoginCancelEvent() {
        val context = this.context
        for (listener in mListeners) {
            listener?.onLoginCancel(context)
        }
    }

    private fun notifyLoginEvent() {
        val context = this.context
        for (listener in mListeners) {
            listener?.onLogin(context)
        }
    }

    private fun notifyLogoutEvent() {
        val context = this.context
        for (listener in mListeners) {
            listener?.onLogout(context)
        }
    }

    // 注册事件
    fun register(context: Context?) {
        context?.let {
            // 先注销，后注册，防止重复
            unregister(it)

            val intentFilter = IntentFilter().also {
                mIntentFilter = it
            }

            intentFilter.addAction(ANDROID_ACTION_CHANGED)
            intentFilter.addAction(ACCOUNT_ACTION_LOGIN)
            intentFilter.addAction(ACCOUNT_ACTION_LOGOUT)
            intentFilter.addAction(ACCOUNT_ACTION_CANCEL)

            // The receiver is exported, so the account broadcasts can arrive from other apps.
            ContextCompat.registerReceiver(it, this, intentFilter, ContextCompat.RECEIVER_EXPORTED)
        }
    }

    fun removeAllListener() {
        mListeners.clear()
    }

    fun removeListener(listener: ILoginListener?) {
        listener?.let {
            synchronized(AccountSDKReceiver::class.java) {
                if (mListeners.contains(it)) {
                    mListeners.remove(it)
                }
            }
        }
    }

    // 注销事件
    fun unregister(context: Context?) {
        context?.let {
            // mIntentFilter acts as the registered flag, so an unregister call without a prior
            // register skips unregisterReceiver, which throws for a receiver that is not
            // registered.
            if (mIntentFilter != null) {
                it.unregisterReceiver(this)
            }

            mIntentFilter = null
        }
    }
}
