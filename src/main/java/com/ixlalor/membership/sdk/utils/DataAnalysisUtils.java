/*
 * Returns the value under one top-level key of a JSON response as text, or null.
 */
package com.ixlalor.membership.sdk.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class DataAnalysisUtils {
    private static final String TAG = "DataAnalysisUtils";

    public static String dataAnalysis(String strResponse, String strkey) {
        String strData = null;
        try {
            final JSONObject jsonObject = new JSONObject(strResponse);
            // get throws for a missing key, so a missing key and bad JSON both end in null. For
            // example, {"a":{"b":1}} with key a gives {"b":1}.
            final Object datainfo = jsonObject.get(strkey);

            if (datainfo != null) {
                strData = datainfo.toString();
            }
        } catch (JSONException je) {
            LogUtils.e("dataAnalysis:", je.getMessage());
        }
        return strData;
    }
}
