/*
 * Declares a Retrofit endpoint that posts multipart form parts to the oauth/token path and emits
 * the parsed TokenResponse as an RxJava Observable.
 */
package com.ixlalor.store.api

import com.heytap.store.base.core.bean.TokenResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap

/**
 * 账号服务
 */
interface AuthorizationService {

    @Multipart
    @POST(ACCESS_TOKEN)
    fun getAccessToken(@PartMap param: Map<String, @JvmSuppressWildcards RequestBody>): Observable<TokenResponse>

    companion object{
        const val ACCESS_TOKEN="oauth/token"
    }

}
