/*
 * Fetches the list of country calling codes through a Retrofit service and reports the outcome to
 * a NetListener. The service is created once, when the class initialises. As a result, the server
 * URL comes from the SDK config and environment at that moment, and later config changes reach
 * only the headers, which SdkHeaderInterceptor reads on each request.
 */
package com.platform.usercenter.country.repository;

import com.platform.usercenter.ac.env.AccountUrlProvider;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.country.api.GetCountryCallCode;
import com.platform.usercenter.country.bean.CountriesInfoParam;
import com.platform.usercenter.country.bean.CountriesInfoResult;
import com.platform.usercenter.country.net.ScNetworkManager;
import com.platform.usercenter.country.net.SdkHeaderInterceptor;
import com.platform.usercenter.country.open.SelectCountrySdkClient;
import com.platform.usercenter.country.open.SelectCountrySdkConfig;
import com.platform.usercenter.country.viewmodel.NetListener;
import com.platform.usercenter.tools.env.EnvConstantManager;
import com.platform.usercenter.tools.log.UCLogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CountryRepository {

    private static GetCountryCallCode api = (GetCountryCallCode) createService(GetCountryCallCode.class);

    /**
     * The call is asynchronous: enqueue returns at once, and the listener hears back through
     * Retrofit's callback. A null listener discards the result.
     */
    public static void fetchCountries(CountriesInfoParam countriesInfoParam,final NetListener netListener) {
        api.getCountriesCallingCodes(countriesInfoParam).enqueue(new Callback<CoreResponse<CountriesInfoResult>>() {
            @Override
            public void onFailure(Call<CoreResponse<CountriesInfoResult>> call, Throwable t) {
                if (netListener != null) {
                    // Transport failures report 0, which differs from any HTTP status passed
                    // below.
                    netListener.onFail(0);
                }
            }

            @Override
            public void onResponse(Call<CoreResponse<CountriesInfoResult>> call, Response<CoreResponse<CountriesInfoResult>> response) {
                if (netListener != null) {
                    // A non-2xx status or an empty body reports the HTTP code. On success the
                    // wrapped data is passed on without a null check.
                    if (response.isSuccessful() && response.body() != null) {
                        CoreResponse<CountriesInfoResult> result = response.body();
                        netListener.onSuccess(result.data);
                    } else {
                        netListener.onFail(response.code());
                    }
                }
            }
        });
    }

    public static Object createService(Class clz) {
        SelectCountrySdkConfig config = SelectCountrySdkClient.getInstance().getConfig();
        // With no config set yet, a default one is built and stored, so the interceptor later sees
        // the same defaults rather than null.
        if (config == null) {
            config = new SelectCountrySdkConfig.Builder().build();
            SelectCountrySdkClient.getInstance().setConfig(config);
        }
        int env = EnvConstantManager.getInstance().ENV();

        AccountUrlProvider urlProvider = new AccountUrlProvider.Builder()
                .serverUrl(env)
                .webUrl(env)
                .exp(config.isOversea())
                .opUrl(config.isOpEnabled())
                .create();
        String serverUrl = urlProvider.getServerUrl();
        if (EnvConstantManager.getInstance().DEBUG()) {
            UCLogUtil.logDebug("CountryRepository", "serverUrl=" + serverUrl);
        }

        // Each service built here gets its own network module, with encryption off and the header
        // interceptor installed.
        return ScNetworkManager.createBuilder(serverUrl)
                .addInterceptor(new SdkHeaderInterceptor())
                .build()
                .getRetrofit()
                .create(clz);
    }

}
