/*
 * Holds a country lookup result that Gson builds by reflection from JSON, matching each key to the
 * public field of the same name.
 */
package com.platform.usercenter.sdk.verifysystembasic.data;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.tools.log.UCLogUtil;

@Keep
public class CountriesInfoResult {
    public Object countryList;
    public String defaultCountryCallingCode;
    public String defaultCountryCode;
    public String defaultCountryName;

    /**
     * Null or empty text gives null. Malformed JSON, which Gson reports as JsonSyntaxException,
     * also gives null after its message is logged.
     */
    public static CountriesInfoResult fromGson(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return new Gson().fromJson(str, CountriesInfoResult.class);
        } catch (JsonSyntaxException e) {
            UCLogUtil.logMessage("fromJson catch exception = " + e.getMessage());
            return null;
        }
    }
}
