/*
 * Gson-mapped response for the country list, carrying the server's default country and a loosely
 * typed countryList that DefaultCountryLoader later walks as a Map of arrays.
 */
package com.platform.usercenter.country.bean;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.tools.json.JsonUtil;
import com.platform.usercenter.tools.log.UCLogUtil;

@Keep
public class CountriesInfoResult {
    public String defaultCountryName;
    public String defaultCountryCode;
    public String defaultCountryCallingCode;
    public Object countryList;

    private static final String TAG = "Select Country:CountriesInfoResult";

    /**
     * Returns a newly parsed instance rather than filling this one; empty input yields null, and
     * malformed JSON is logged and also yields null.
     */
    public CountriesInfoResult fromGson(String data) {
        CountriesInfoResult response;
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            response = (CountriesInfoResult) JsonUtil.fromJson(data, CountriesInfoResult.class);
        } catch (JsonSyntaxException e) {
            UCLogUtil.logError(TAG, e.getMessage());
            return null;
        }
        return response;
    }

}
