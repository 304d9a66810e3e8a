/*
 * Retrofit interface that fetches the React Native version config JSON from a path given on each
 * call, such as one of the two constants.
 */
package com.ixlalor.store.react.base

import com.ixlalor.store.global.VersionConfigResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Url

interface VersionConfigService {

    @GET
    fun getVersionConfig(@Url config: String): Observable<VersionConfigResponse>

    companion object {
        const val RN_VERSION_CONFIG = "/json/rn_version_config.json"
        const val RN_VERSION_CONFIG_PRE = "/json/rn_version_config_pre.json"
    }
}
