/*
 * Resolves a single Country for a country code by fetching the country list from CountryRepository
 * and searching it, then hands the result to a callback. Any path that finds no match hands back
 * the shared defaultCountry: an empty code, a null or failed response, or malformed list entries.
 * That static default starts as China. It is replaced whenever a response carries all three
 * default fields, so later calls see the server's default, even ones that skip the network.
 */
package com.platform.usercenter.country;

import android.text.TextUtils;

import com.platform.usercenter.country.bean.CountriesInfoParam;
import com.platform.usercenter.country.bean.CountriesInfoResult;
import com.platform.usercenter.country.bean.Country;
import com.platform.usercenter.country.repository.CountryRepository;
import com.platform.usercenter.country.viewmodel.NetListener;
import com.platform.usercenter.tools.log.UCLogUtil;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DefaultCountryLoader {


    public static Country defaultCountry = new Country("China", "CN", "+86");

    public interface GetCountryCallBack {
        void call(Country country);
    }

    private static Country resolveCountry(String mCountryCode, CountriesInfoResult response) {
        if (response == null) {
            return defaultCountry;
        }
        // All three default fields must be non-empty to replace the default; a response with only
        // a name and a code keeps the previous default.
        if (!TextUtils.isEmpty(response.defaultCountryCallingCode)
                && !TextUtils.isEmpty(response.defaultCountryCode)
                && !TextUtils.isEmpty(response.defaultCountryName)) {
            defaultCountry = new Country(response.defaultCountryName, response.defaultCountryCode,
                    response.defaultCountryCallingCode);
        }
        if (TextUtils.isEmpty(mCountryCode)) {
            return defaultCountry;
        }
        try {
            // countryList must hold a Map whose values are arrays of objects with countryCode,
            // countryCallingCode and countryName; the first entry whose code matches, in key order
            // and then array order, wins.
            JSONObject jsonobj = new JSONObject((Map) response.countryList);
            Iterator<String> jsonKey = jsonobj.keys();
            while (jsonKey.hasNext()) {
                JSONArray jsonArray = jsonobj.getJSONArray(jsonKey.next());
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String countryCode = jsonObject.getString("countryCode");
                    if (mCountryCode.equals(countryCode)) {
                        String callingCode = jsonObject.getString("countryCallingCode");
                        String countryName = jsonObject.getString("countryName");
                        return new Country(countryName, countryCode, callingCode);
                    }
                }
            }
        } catch (JSONException e) {
            // A missing key in any entry aborts the whole scan, so the default is returned even if
            // a later entry would have matched.
            UCLogUtil.logError("DefaultCountryLoader",e.toString());
        }
        return defaultCountry;
    }

    public static void getCountry(String countryCode, GetCountryCallBack callBack) {
        getCountryByArea(countryCode, false, callBack);
    }

    public static void getCountryByArea(String countryCode, boolean isDisplayAllSupportedCountry, GetCountryCallBack callBack) {
        if (callBack == null) {
            return;
        }
        // An empty code answers at once with the default and makes no network request.
        if (TextUtils.isEmpty(countryCode)) {
            callBack.call(defaultCountry);
            return;
        }

        CountriesInfoParam param = new CountriesInfoParam(isDisplayAllSupportedCountry);
        CountryRepository.fetchCountries(param, new NetListener<CountriesInfoResult>() {
            @Override
            public void onSuccess(CountriesInfoResult response) {
                if (response != null) {
                    callBack.call(resolveCountry(countryCode, response));
                } else {
                    callBack.call(defaultCountry);
                }

            }

            @Override
            public void onFail(int responseCode) {
                UCLogUtil.log("getCountryByArea fail:" + responseCode);
                callBack.call(defaultCountry);
            }
        });

    }
}
