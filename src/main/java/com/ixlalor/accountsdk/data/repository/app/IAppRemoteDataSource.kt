/*
 * Async gateway calls about the app, each answering through its AccountResult: the region's
 * gateway domain, the apps the token already trusts, and a trust request whose result is a String.
 * AppRepository forwards to it.
 */
package com.ixlalor.accountsdk.data.repository.app

import com.ixlalor.accountsdk.data.AccountResult
import com.ixlalor.accountsdk.data.bean.AlitaDomainBean
import com.ixlalor.accountsdk.data.bean.CheckHepAuthBean
import com.ixlalor.accountsdk.https.request.RequestParamsUtil

/**
 * Account gateway calls about the app: region domain and HeyTap trust.
 */
interface IAppRemoteDataSource {
    fun requestAlitaDomain(region: String?, result: AccountResult<AlitaDomainBean>)

    fun requestCheckHepAuth(token: String?, result: AccountResult<CheckHepAuthBean>)

    fun requestHepAuth(requestData: RequestParamsUtil.HepAuthData, result: AccountResult<String>)
}
