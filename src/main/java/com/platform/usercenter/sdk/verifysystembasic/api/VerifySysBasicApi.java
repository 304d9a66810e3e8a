/*
 * Declares the Retrofit endpoints of the verification flow as POST calls whose results arrive as
 * LiveData. The client-config, complete-info and captcha-html calls take a header map built by the
 * caller, while the business-url and country calls send only the body. The first two wrap their
 * results in CoreResponseAndError, so a failure can carry typed error data such as captcha HTML.
 */
package com.platform.usercenter.sdk.verifysystembasic.api;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponseAndError;
import com.platform.usercenter.sdk.verifysystembasic.data.CountriesInfoResult;
import com.platform.usercenter.sdk.verifysystembasic.data.SupportCountriesResult;
import com.platform.usercenter.sdk.verifysystembasic.data.request.GetBusinessUrlProtocol;
import com.platform.usercenter.sdk.verifysystembasic.data.request.GetCaptchaHtml;
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyCompleteBean;
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyConfigBean;
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyGetCountryBean;
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyGetSupportCountryBean;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * The verification system's server API (relative to the server URL the SDK is set up with). The
 * calls return LiveData through the network module's LiveDataCallAdapterFactory.
 */
public interface VerifySysBasicApi {
    /**
     * The response is typed by VerifyConfigBean.Result, and its ErrorData is available when the
     * call fails.
     */
    @POST("api/verify-system/client-config")
    LiveData<CoreResponseAndError<VerifyConfigBean.Result, VerifyConfigBean.ErrorData>> queryVerifyClientConfig(
            @HeaderMap Map<String, String> headers, @Body VerifyConfigBean.Request request);

    @POST("api/verify-system/complete-info")
    LiveData<CoreResponseAndError<VerifyCompleteBean.Result, VerifyCompleteBean.ErrorData>> completeVerifyInfo(
            @HeaderMap Map<String, String> headers, @Body VerifyCompleteBean.Request request);

    /**
     * Unlike the two calls above, errors come back as a plain ApiResponse with no typed error
     * data.
     */
    @POST("api/verify-system/captcha-html")
    LiveData<ApiResponse<GetCaptchaHtml.Result>> getCaptchaHtml(
            @HeaderMap Map<String, String> headers, @Body GetCaptchaHtml.Request request);

    @POST("api/verify-system/business-url")
    LiveData<ApiResponse<GetBusinessUrlProtocol.GetUrlResult>> queryChildAccountUrl(
            @Body GetBusinessUrlProtocol.GetUrlParam request);

    /**
     * The request body carries only the app key, a timestamp and its sign.
     */
    @POST("api/country/countries-callingcodes")
    LiveData<ApiResponse<CountriesInfoResult>> queryCountryInfo(@Body VerifyGetCountryBean.Request request);

    @POST("api/country/support-countries")
    LiveData<ApiResponse<SupportCountriesResult>> querySupportCountriesList(
            @Body VerifyGetSupportCountryBean.Request request);
}
