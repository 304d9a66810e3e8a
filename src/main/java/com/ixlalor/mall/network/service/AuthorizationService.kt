/*
 * Requests an access token by posting every multipart part the caller puts in the map, each key
 * naming one part, to a path relative to the base URL.
 */
package com.ixlalor.mall.network.service

import com.heytap.store.base.core.bean.TokenResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap

interface AuthorizationService {

    companion object {
        const val ACCESS_TOKEN = "oauth/token"
    }

    /**
     * 获取token
     */
    @Multipart
    @POST(ACCESS_TOKEN)
    fun getAccessToken(@PartMap param: Map<String, @JvmSuppressWildcards RequestBody>): Observable<TokenResponse?>
}
