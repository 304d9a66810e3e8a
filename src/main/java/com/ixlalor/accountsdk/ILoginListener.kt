package com.ixlalor.accountsdk

import android.content.Context

/**
 * Sign-in events of the account SDK (AccountSDKReceiver tells every listener).
 */
interface ILoginListener {
    fun onChanged(context: Context?)
    fun onLogin(context: Context?)
    fun onLoginCancel(context: Context?)
    fun onHeyAuthSuccess(context: Context?)
    fun onHeyAuthCancel(context: Context?)
    fun onLogout(context: Context?)
}
