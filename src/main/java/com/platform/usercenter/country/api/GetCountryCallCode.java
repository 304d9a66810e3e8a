/*
 * Retrofit service with a single POST that sends a signed CountriesInfoParam as the request body
 * and returns the CoreResponse envelope around the country list.
 */
package com.platform.usercenter.country.api;

import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.country.bean.CountriesInfoParam;
import com.platform.usercenter.country.bean.CountriesInfoResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The user centre's country calling-code API. */
public interface GetCountryCallCode {
    @POST("api/country/countries-callingcodes")
    Call<CoreResponse<CountriesInfoResult>> getCountriesCallingCodes(@Body CountriesInfoParam param);
}
