/*
 * Implements the repository by wrapping each remote data source call in a BaseNetworkBound whose
 * handler is an anonymous BaseProtocolNoTokenHandle, then exposing it with asLiveData. Every
 * method has the same shape: the handler's createCall returns the remote source's LiveData of
 * CoreResponse, and the bound object turns what it emits into the Resource values callers observe.
 * No state is held besides the remote data source, and no local cache is consulted here.
 */
package com.platform.usercenter.sdk.verifysystembasic.repository

import androidx.lifecycle.LiveData
import com.platform.usercenter.basic.core.mvvm.BaseNetworkBound
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolNoTokenHandle
import com.platform.usercenter.sdk.verifysystembasic.data.CountriesInfoResult
import com.platform.usercenter.sdk.verifysystembasic.data.SupportCountriesResult
import com.platform.usercenter.sdk.verifysystembasic.data.request.GetBusinessUrlProtocol
import com.platform.usercenter.sdk.verifysystembasic.data.request.GetCaptchaHtml
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyCompleteBean
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyConfigBean
import com.platform.usercenter.sdk.verifysystembasic.repository.remote.RemoteVerifySysBasicDataSource

/**
 * The remote source is the only dependency; it is stored in a private field and every method
 * delegates to it.
 */
class VerifySysBasicRepository(mRemote: RemoteVerifySysBasicDataSource) : IVerifySysBasicRepository {
    private val remoteDataSource: RemoteVerifySysBasicDataSource = mRemote

    /**
     * Forwards all ten arguments in the order the remote source declares them; the remote method's
     * two extra defaulted parameters, lock-screen idle state and SDK version, are left at their
     * defaults.
     */
    override fun queryVerifyClientConfig(
            mk: String?,
            ms: String?,
            appId: String?,
            businessId: String?,
            deviceId: String?,
            ssoId: String?,
            userToken: String?,
            processToken: String?,
            captchaCode: String?,
            checkEnvStr: String?
    ): LiveData<Resource<VerifyConfigBean.Result>> =
            BaseNetworkBound(object : BaseProtocolNoTokenHandle<VerifyConfigBean.Result>() {
                // The parameters are captured by this anonymous handler, so the remote call is
                // built from the values given to this method whenever createCall is invoked.
                override fun createCall(): LiveData<*> {
                    return remoteDataSource
                            .queryVerifyClientConfig(
                                    mk,
                                    ms,
                                    appId,
                                    businessId,
                                    deviceId,
                                    ssoId,
                                    userToken,
                                    processToken,
                                    captchaCode,
                                    checkEnvStr
                            )
                }
            }).asLiveData()

    /**
     * Same wrapping as the config query but without ssoId; the remote completeVerifyInfo has no
     * defaulted extras, so every value comes from the caller.
     */
    override fun completeVerifyInfo(
            mk: String?,
            ms: String?,
            appId: String?,
            businessId: String?,
            deviceId: String?,
            userToken: String?,
            processToken: String?,
            captchaCode: String?,
            checkEnvStr: String?
    ): LiveData<Resource<VerifyCompleteBean.Result>> =
            BaseNetworkBound(object : BaseProtocolNoTokenHandle<VerifyCompleteBean.Result>() {
                override fun createCall(): LiveData<*> {
                    return remoteDataSource
                            .completeVerifyInfo(
                                    mk,
                                    ms,
                                    appId,
                                    businessId,
                                    deviceId,
                                    userToken,
                                    processToken,
                                    captchaCode,
                                    checkEnvStr
                            )
                }
            }).asLiveData()

    /**
     * The captcha, child-account URL and two country queries below use the identical wrapper; only
     * the remote method and result type change.
     */
    override fun getCaptchaHtml(processToken: String): LiveData<Resource<GetCaptchaHtml.Result>> =
        BaseNetworkBound(object : BaseProtocolNoTokenHandle<GetCaptchaHtml.Result>(){
            override fun createCall(): LiveData<*> {
                return remoteDataSource
                    .getCaptchaHtml(processToken)
            }
        }).asLiveData()

    /**
     * userToken and type pass straight through; the request object is built by the remote source.
     */
    override fun queryChildAccountUrl(userToken: String, type: String): LiveData<Resource<GetBusinessUrlProtocol.GetUrlResult>> =
        BaseNetworkBound(object : BaseProtocolNoTokenHandle<GetBusinessUrlProtocol.GetUrlResult>(){
            override fun createCall(): LiveData<*> {
                return remoteDataSource
                    .queryChildAccountUrl(userToken, type)
            }
        }).asLiveData()

    /**
     * Takes no arguments; the remote source builds its own empty request body.
     */
    override fun queryCountryInfo(): LiveData<Resource<CountriesInfoResult>> =
        BaseNetworkBound(object : BaseProtocolNoTokenHandle<CountriesInfoResult>(){
            override fun createCall(): LiveData<*> {
                return remoteDataSource
                    .queryCountryInfo()
            }
        }).asLiveData()

    override fun querySupportCountriesList(): LiveData<Resource<SupportCountriesResult>> =
        BaseNetworkBound(object : BaseProtocolNoTokenHandle<SupportCountriesResult>(){
            override fun createCall(): LiveData<*> {
                return remoteDataSource
                    .querySupportCountriesList()
            }
        }).asLiveData()

}
