/*
 * User calls of the account gateway. Both account reads answer through an AccountResult, logout
 * returns nothing, and requestOauth returns the client token directly and may return null.
 */
package com.ixlalor.accountsdk.data.repository.user

import android.content.Context
import com.ixlalor.accountsdk.data.AccountResult
import com.ixlalor.accountsdk.data.bean.AccountBean
import com.ixlalor.accountsdk.data.bean.AlitaOauthBean

/**
 * Account gateway calls about the signed-in user.
 */
interface IUserRepository {
    fun getAccountBean(context: Context?, isOnePlusOS: Boolean, token: String, result: AccountResult<AccountBean>)

    fun getAccountBeanAtLowVersion(context: Context?, isOnePlusOS: Boolean, token: String, result: AccountResult<AccountBean>)

    fun logout(context: Context?, isOnePlusOS: Boolean)

    fun requestOauth(): AlitaOauthBean?
}
