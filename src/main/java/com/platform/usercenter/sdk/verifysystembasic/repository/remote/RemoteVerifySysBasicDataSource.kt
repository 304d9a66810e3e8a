/*
 * Builds the network requests for the verification flow and turns the API's raw responses into
 * LiveData of CoreResponse. Each method creates an anonymous response adapter whose createCall
 * assembles the request body, plus a talkback header for three of the calls, and hands them to
 * VerifySysBasicApi; asLiveData then exposes the adapted stream. The config and completion calls
 * use BaseApiResponseAndErrorData with a custom parseCoreResponse so server error payloads reach
 * the caller, while the others use BaseApiResponse without custom parsing. The only state is the
 * API instance.
 */
package com.platform.usercenter.sdk.verifysystembasic.repository.remote

import androidx.lifecycle.LiveData
import com.platform.usercenter.BaseApp
import com.platform.usercenter.basic.core.mvvm.ApiResponse
import com.platform.usercenter.basic.core.mvvm.BaseApiResponse
import com.platform.usercenter.basic.core.mvvm.BaseApiResponseAndErrorData
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.basic.core.mvvm.CoreResponseAndError
import com.platform.usercenter.sdk.verifysystembasic.api.VerifySysBasicApi
import com.platform.usercenter.sdk.verifysystembasic.data.CountriesInfoResult
import com.platform.usercenter.sdk.verifysystembasic.data.SupportCountriesResult
import com.platform.usercenter.sdk.verifysystembasic.data.request.GetBusinessUrlProtocol
import com.platform.usercenter.sdk.verifysystembasic.data.request.GetCaptchaHtml
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyCompleteBean
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyConfigBean
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyGetCountryBean
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyGetSupportCountryBean
import com.platform.usercenter.sdk.verifysystembasic.utils.AuthenticateUtil
import com.platform.usercenter.sdk.verifysystembasic.utils.TelephonyManagerUtils

class RemoteVerifySysBasicDataSource(mApi: VerifySysBasicApi) {
    private val api: VerifySysBasicApi = mApi

    /**
     * Defaults let callers omit the tokens and captcha; isLockScreenClear defaults to
     * AuthenticateUtil.isIdle(), evaluated on each call that omits it, and validateSdkVersion
     * defaults to a fixed version string.
     */
    fun queryVerifyClientConfig(
            mk: String?,
            ms: String?,
            appId: String?,
            businessId: String?,
            deviceId: String?,
            ssoId: String?,
            userToken: String? = null,
            processToken: String? = null,
            captchaCode: String? = null,
            checkEnvStr: String? = null,
            isLockScreenClear: Boolean? = AuthenticateUtil.isIdle(),
            validateSdkVersion:String? = "2.3.6"
    ): LiveData<CoreResponse<VerifyConfigBean.Result>> {

        return object : BaseApiResponseAndErrorData<VerifyConfigBean.Result, VerifyConfigBean.ErrorData>() {

            /**
             * The request and header are built inside createCall, so the talkback flag is read
             * each time createCall runs rather than once when this method is called.
             */
            override fun createCall(): LiveData<*> {
                // The constructor order differs from this method's: ssoId comes before businessId,
                // and a literal true sits between checkEnvStr and isLockScreenClear.
                val data = VerifyConfigBean.Request(mk, ms, appId, ssoId, businessId, deviceId, userToken, processToken, captchaCode, checkEnvStr,
                        true, isLockScreenClear, validateSdkVersion)
                val customHeader = HashMap<String, String>().apply {
                    // The header value is the Boolean's string form, "true" or "false".
                    put("X-Sys-TalkBackState", TelephonyManagerUtils.isTalkBackEnabled(BaseApp.mContext).toString())
                }
                return api.queryVerifyClientConfig(customHeader, data)
            }

            /**
             * A response counts as usable when it reports success or carries data; for example
             * isSuccess false with non-null data still yields a success CoreResponse whose
             * isSuccess is then set back to false, so callers must check that flag.
             */
            override fun parseCoreResponse(response: CoreResponseAndError<VerifyConfigBean.Result, VerifyConfigBean.ErrorData>?): CoreResponse<VerifyConfigBean.Result>? {
                if (response != null && (response.isSuccess || response.data != null)) {
                    val result = CoreResponse.success(response.data)
                    response?.let {
                        result.isSuccess = response.isSuccess
                    }
                    return result
                } else {
                    // On failure the server's code and message are kept; if the error carries
                    // errorData, it is attached to an otherwise empty Result so the caller can
                    // read it from the error response's data.
                    response?.error?.let {
                        val code = it.code
                        val message = it.message
                        val errorData = it.errorData
                        return if (errorData != null) {
                            val result = VerifyConfigBean.Result()
                            result.errorData = errorData
                            CoreResponse.error(code, message, result)
                        } else {
                            CoreResponse.error(code, message, null)
                        }
                    }
                }
                // Reached when response is null or has no error object; returning null leaves that
                // case to BaseApiResponseAndErrorData.
                return null
            }
        }.asLiveData()
    }

    /**
     * No defaults here: every argument must be given, and the request omits ssoId and the extra
     * flags the config query sends.
     */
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
    ): LiveData<CoreResponse<VerifyCompleteBean.Result>> {
        return object : BaseApiResponseAndErrorData<VerifyCompleteBean.Result, VerifyCompleteBean.ErrorData>() {

            override fun createCall(): LiveData<*> {
                val data = VerifyCompleteBean.Request(mk, ms, appId, businessId, deviceId, userToken, processToken, captchaCode, checkEnvStr)
                val customHeader = HashMap<String, String>().apply {
                    put("X-Sys-TalkBackState", TelephonyManagerUtils.isTalkBackEnabled(BaseApp.mContext).toString())
                }
                return api.completeVerifyInfo(customHeader, data)
            }

            /**
             * Same rules as the config parser: data or success gives a success response carrying
             * the real isSuccess flag, and an error with errorData is wrapped in an empty Result.
             */
            override fun parseCoreResponse(response: CoreResponseAndError<VerifyCompleteBean.Result, VerifyCompleteBean.ErrorData>?): CoreResponse<VerifyCompleteBean.Result>? {
                if (response != null && (response.isSuccess || response.data != null)) {
                    val result = CoreResponse.success(response.data)
                    response?.let {
                        result.isSuccess = response.isSuccess
                    }
                    return result
                } else {
                    response?.error?.let {
                        val code = it.code
                        val message = it.message
                        val errorData = it.errorData
                        return if (errorData != null) {
                            val result = VerifyCompleteBean.Result()
                            result.errorData = errorData
                            CoreResponse.error(code, message, result)
                        } else {
                            CoreResponse.error(code, message, null)
                        }
                    }
                }
                return null
            }
        }.asLiveData()
    }

    /**
     * The request body is built once here, outside createCall, while the header map is rebuilt
     * inside it.
     */
    fun getCaptchaHtml(processToken: String): LiveData<CoreResponse<GetCaptchaHtml.Result>> {
        val request = GetCaptchaHtml.Request(processToken)
        return object : BaseApiResponse<GetCaptchaHtml.Result>() {
            override fun createCall(): LiveData<ApiResponse<GetCaptchaHtml.Result>> {
                val customHeader = HashMap<String, String>().apply {
                    put("X-Sys-TalkBackState", TelephonyManagerUtils.isTalkBackEnabled(BaseApp.mContext).toString())
                }
                return api.getCaptchaHtml(customHeader, request)
            }
        }.asLiveData()
    }

    /**
     * Unlike the captcha call, no talkback header is sent.
     */
    fun queryChildAccountUrl(
        userToken: String,
        type: String
    ): LiveData<CoreResponse<GetBusinessUrlProtocol.GetUrlResult>> {
        val request = GetBusinessUrlProtocol.GetUrlParam(userToken, type)
        return object : BaseApiResponse<GetBusinessUrlProtocol.GetUrlResult>() {
            override fun createCall(): LiveData<ApiResponse<GetBusinessUrlProtocol.GetUrlResult>> {
                return api.queryChildAccountUrl(request)
            }
        }.asLiveData()
    }

    /**
     * The empty request object is created inside createCall, so each createCall gets a fresh body;
     * querySupportCountriesList below creates its body once per method call instead.
     */
    fun queryCountryInfo():
            LiveData<CoreResponse<CountriesInfoResult>> {
        return object : BaseApiResponse<CountriesInfoResult>() {
            override fun createCall(): LiveData<ApiResponse<CountriesInfoResult>> {
                val data = VerifyGetCountryBean.Request()
                return api.queryCountryInfo(data)
            }
        }.asLiveData()
    }

    fun querySupportCountriesList():
            LiveData<CoreResponse<SupportCountriesResult>> {
        val request = VerifyGetSupportCountryBean.Request()
        return object : BaseApiResponse<SupportCountriesResult>() {
            override fun createCall(): LiveData<ApiResponse<SupportCountriesResult>> {
                return api.querySupportCountriesList(request)
            }
        }.asLiveData()
    }

}
