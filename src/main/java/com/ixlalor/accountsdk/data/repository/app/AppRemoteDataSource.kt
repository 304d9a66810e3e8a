/*
 * Sends three account requests through AppApi and reports each outcome to an AccountResult
 * callback instead of returning it. Each method builds parameters with RequestParamsUtil, calls
 * the api inside a flow, and passes the response to BaseResponse.onNext or a thrown exception to
 * BaseResponse.onError. Every call creates its own CoroutineScope, so the methods return at once
 * and nothing here cancels the work.
 */
package com.ixlalor.accountsdk.data.repository.app

import com.ixlalor.accountsdk.data.AccountResult
import com.ixlalor.accountsdk.data.api.AppApi
import com.ixlalor.accountsdk.data.bean.AlitaDomainBean
import com.ixlalor.accountsdk.data.bean.CheckHepAuthBean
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

class AppRemoteDataSource(private val api: AppApi) : IAppRemoteDataSource {

    override fun requestAlitaDomain(region: String?, result: AccountResult<AlitaDomainBean>) {
        // The flow is collected by launchIn(this) inside this new coroutine, so collection and the
        // callbacks run on Default.
        CoroutineScope(Dispatchers.Default).launch {
            flow {
                val data = RequestParamsUtil.requestAlitaDomainParams(region)
                // flowOn moves only the block above it to IO, so both parameter building and the
                // api call run there.
                emit(api.requestAlitaDomain(data))
            }.flowOn(Dispatchers.IO)
                .onEach {
                    BaseResponse.onNext(it, result)
                }.catch {
                    // catch sees failures from the request and from onNext inside onEach, so a
                    // throwing success handler also ends in onError.
                    BaseResponse.onError(it, result)
                }.launchIn(this)
        }
    }

    override fun requestCheckHepAuth(token: String?, result: AccountResult<CheckHepAuthBean>) {
        CoroutineScope(Dispatchers.Default).launch {
            flow {
                val data = RequestParamsUtil.requestCheckHepAuth(token)
                emit(api.requestCheckHepAuth(data))
            }.flowOn(Dispatchers.IO)
                .onEach {
                    BaseResponse.onNext(it, result)
                }.catch {
                    BaseResponse.onError(it, result)
                }.launchIn(this)
        }
    }

    override fun requestHepAuth(
        requestData: RequestParamsUtil.HepAuthData,
        result: AccountResult<String>
    ) {
        CoroutineScope(Dispatchers.Default).launch {
            flow {
                val data = RequestParamsUtil.requestHepAuth(requestData)
                // The callback is typed String, so the response is passed on without a bean.
                emit(api.requestHepAuth(data))
            }.flowOn(Dispatchers.IO)
                .onEach {
                    BaseResponse.onNext(it, result)
                }.catch {
                    BaseResponse.onError(it, result)
                }.launchIn(this)
        }
    }

}
