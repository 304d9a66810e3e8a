/*
 * Declares Retrofit form POST user endpoints. Each default @Url comes from
 * OPAccountConfigProxy.baseUrl when the method is called, so setConfig must have run first. Token
 * exchange and account lookup suspend and return BaseResponse wrappers.
 */
package com.ixlalor.accountsdk.data.api

import com.ixlalor.accountsdk.config.OPAccountConfigProxy
import com.ixlalor.accountsdk.data.bean.AccountBean
import com.ixlalor.accountsdk.data.bean.AlitaOauthBean
import com.ixlalor.accountsdk.data.bean.NewtokenBean
import com.ixlalor.accountsdk.https.response.BaseResponse

import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface UserApi {
    /**
     * 调用接口获取到Alita token
     */
    @FormUrlEncoded
    @POST
    suspend fun exchangeNewToken(
        @FieldMap params: Map<String, String>,
        @Url url: String = OPAccountConfigProxy.baseUrl() + "v2/api/router"
    ): BaseResponse<NewtokenBean>

    /**
     * Not a suspend function: returns a Call that the caller must execute or enqueue, posts to the
     * oauth token path, and yields the bean unwrapped.
     */
    @FormUrlEncoded
    @POST
    fun requestOauth(
        @FieldMap params: Map<String, String>,
        @Url url: String = OPAccountConfigProxy.baseUrl() + "v2/oauth/token"
    ): Call<AlitaOauthBean>

    @FormUrlEncoded
    @POST
    suspend fun getAccountBean(
        @FieldMap params: Map<String, String>,
        @Url url: String = OPAccountConfigProxy.baseUrl() + "v2/api/router"
    ): BaseResponse<AccountBean>
}
