/*
 * Retrofit interface that fetches the remote config JSON from a full URL given per call;
 * AppRemoteConfigManager appends these path constants to its hosts.
 */
package com.ixlalor.store.config

import com.ixlalor.store.config.model.AppRemoteConfig
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Url

interface AppRemoteConfigService {

    @GET
    fun fetchAppRemoteConfig(@Url url: String): Observable<AppRemoteConfig>

    companion object {
        const val TT_CONFIG_URL = "//in/%s/zeus/oneplus_app_mall_config.json"
        const val CONFIG_URL = "/json/oneplus_app_config.json"
    }
}
