/*
 * Declares the verification-flow data operations as calls that each return LiveData wrapping a
 * Resource, so callers observe loading, success and error states instead of blocking.
 * Implementations decide where the data comes from. The config and completion calls take the same
 * nullable identity and token arguments, and the config call adds ssoId.
 */
package com.platform.usercenter.sdk.verifysystembasic.repository

import androidx.lifecycle.LiveData
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.sdk.verifysystembasic.data.CountriesInfoResult
import com.platform.usercenter.sdk.verifysystembasic.data.SupportCountriesResult
import com.platform.usercenter.sdk.verifysystembasic.data.request.GetBusinessUrlProtocol
import com.platform.usercenter.sdk.verifysystembasic.data.request.GetCaptchaHtml
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyCompleteBean
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyConfigBean

interface IVerifySysBasicRepository {

    /**
     * Every argument is nullable, so callers may pass nulls through; the implementation below
     * forwards them unchanged to the remote source.
     */
    fun queryVerifyClientConfig(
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
    ): LiveData<Resource<VerifyConfigBean.Result>>

    fun completeVerifyInfo(
        mk: String?,
        ms: String?,
        appId: String?,
        businessId: String?,
        deviceId: String?,
        userToken: String?,
        processToken: String?,
        captchaCode: String?,
        checkEnvStr: String?
    ): LiveData<Resource<VerifyCompleteBean.Result>>

    fun getCaptchaHtml(processToken: String): LiveData<Resource<GetCaptchaHtml.Result>>

    fun queryChildAccountUrl(userToken: String, type: String): LiveData<Resource<GetBusinessUrlProtocol.GetUrlResult>>

    fun queryCountryInfo(): LiveData<Resource<CountriesInfoResult>>

    fun querySupportCountriesList(): LiveData<Resource<SupportCountriesResult>>
}
