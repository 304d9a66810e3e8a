/*
 * Runs the user calls of the account gateway. Each account read starts a coroutine and runs the
 * Retrofit call inside a flow on the IO dispatcher. The reply goes to BaseResponse.onNext, and any
 * thrown error goes to BaseResponse.onError. The callback therefore runs on a Default-dispatcher
 * thread, not the main thread. requestOauth instead blocks and returns null on failure.
 */
package com.ixlalor.accountsdk.data.repository.user

import com.ixlalor.accountsdk.data.AccountResult
import com.ixlalor.accountsdk.data.api.UserApi
import com.ixlalor.accountsdk.data.bean.AccountBean
import com.ixlalor.accountsdk.data.bean.AlitaOauthBean
import com.ixlalor.accountsdk.https.request.RequestParamsUtil
import com.ixlalor.accountsdk.https.response.BaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * User calls of the account gateway, made the way AppRemoteDataSource makes its calls.
 */
class UserRemoteDataSource(private val api: UserApi) {

    fun getAccountBean(token: String?, result: AccountResult<AccountBean>) {
        // A fresh scope is made for each call and not kept. catch sits after onEach, so an
        // exception thrown from the callback's own onSuccess is also caught and reported again as
        // onFailure.
        CoroutineScope(Dispatchers.Default).launch {
            flow {
                emit(api.getAccountBean(RequestParamsUtil.getAccountBeanParams(token)))
            }.flowOn(Dispatchers.IO)
                .onEach { BaseResponse.onNext(it, result) }
                .catch { BaseResponse.onError(it, result) }
                .launchIn(this)
        }
    }

    /**
     * Older accounts first exchange their token for a new one, then read the user with it.
     */
    fun getAccountBeanAtLowVersion(token: String?, result: AccountResult<AccountBean>) {
        CoroutineScope(Dispatchers.Default).launch {
            flow {
                val exchanged = api.exchangeNewToken(RequestParamsUtil.exchangeNewTokenParams(token))
                // A failed exchange, or a success with no token, falls back to the old token so
                // the read still runs: with isSuccess false and token "abc", getAccountBean is
                // sent "abc". A thrown exchange error skips the read and reaches onError.
                val newToken = if (exchanged.isSuccess) exchanged.data?.token ?: token else token
                emit(api.getAccountBean(RequestParamsUtil.getAccountBeanParams(newToken)))
            }.flowOn(Dispatchers.IO)
                .onEach { BaseResponse.onNext(it, result) }
                .catch { BaseResponse.onError(it, result) }
                .launchIn(this)
        }
    }

    /**
     * Blocking call: run it off the main thread. Null when the call fails.
     */
    fun requestOauth(): AlitaOauthBean? = try {
        // Null values are dropped before the cast, so Retrofit gets only non-null strings. A
        // non-2xx reply gives a null body, and any thrown error also gives null.
        @Suppress("UNCHECKED_CAST")
        api.requestOauth(RequestParamsUtil.requestOauthParams().filterValues { it != null } as Map<String, String>)
            .execute().body()
    } catch (e: Exception) {
        null
    }
}
