/*
 * Declares Retrofit form POST endpoints. Each one's default @Url is a router path under an
 * OPAccountConfigProxy host, built when the method is called, so the proxy must already be
 * configured. The two hep auth calls post to the same URL, so only their field maps and response
 * types differ.
 */
package com.ixlalor.accountsdk.data.api

import com.ixlalor.accountsdk.config.OPAccountConfigProxy
import com.ixlalor.accountsdk.data.bean.AlitaDomainBean
import com.ixlalor.accountsdk.data.bean.CheckHepAuthBean
import com.ixlalor.accountsdk.https.response.BaseResponse

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface AppApi {

    /**
     * 调用hep获取hepauth授权信息
     */
    @FormUrlEncoded
    @POST
    suspend fun requestHepAuth(
        @FieldMap params: Map<String, String>,
        @Url url: String = OPAccountConfigProxy.baseUrl() + "v2/api/router"
    ): BaseResponse<String>

    @FormUrlEncoded
    @POST
    suspend fun requestCheckHepAuth(
        @FieldMap params: Map<String, String>,
        @Url url: String = OPAccountConfigProxy.baseUrl() + "v2/api/router"
    ): BaseResponse<CheckHepAuthBean>

    /**
     * Unlike the others, this one targets commonUrl rather than baseUrl.
     */
    @FormUrlEncoded
    @POST
    suspend fun requestAlitaDomain(
        @FieldMap params: Map<String, String>,
        @Url url: String = OPAccountConfigProxy.commonUrl() + "v2/api/router"
    ): BaseResponse<AlitaDomainBean>
}
