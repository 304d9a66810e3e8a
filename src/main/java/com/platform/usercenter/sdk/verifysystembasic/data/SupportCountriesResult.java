/*
 * Parses and writes the list of supported country ISO codes as a JSON object with one isoCodes
 * array. It also keeps two values in the VerifySysSpHelper store: the last downloaded code list
 * and the favourite countries. The favourite methods load the stored favourite JSON through
 * FavoriteCountryList, so a read returns at most six entries, and each selection moves to the
 * front before the list is written back.
 */
package com.platform.usercenter.sdk.verifysystembasic.data;

import android.content.Context;
import android.text.TextUtils;

import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.sdk.verifysystembasic.utils.VerifySysSpHelper;
import com.platform.usercenter.tools.datastructure.Lists;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class SupportCountriesResult {
    private static final String KEY_ISOCODES = "isoCodes";
    public static final String KEY_FAVOR_SELECT_COUNTRY = "key_favor_select_country_callingcode";
    public static final String KEY_LAST_DOWNLOAD_COUNTRIES = "DEFAULT_COUNTRIES";
    public List<String> isoCodes;

    /**
     * Null or empty text, or text that is not a JSON object, gives null, because the result object
     * is created only after parsing succeeds. A missing isoCodes array gives an empty list. If
     * getString throws partway through, the loop stops and the codes read before that point are
     * returned.
     */
    public static SupportCountriesResult fromGson(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        SupportCountriesResult supportCountriesResult = null;
        try {
            JSONArray optJSONArray = new JSONObject(str).optJSONArray(KEY_ISOCODES);
            supportCountriesResult = new SupportCountriesResult();
            supportCountriesResult.isoCodes = new ArrayList();
            for (int i = 0; optJSONArray != null && i < optJSONArray.length(); i++) {
                supportCountriesResult.isoCodes.add(optJSONArray.getString(i));
            }
            return supportCountriesResult;
        } catch (JSONException e) {
            e.printStackTrace();
            return supportCountriesResult;
        }
    }

    /**
     * Returns an empty list when nothing is stored under the favourites key. Otherwise it returns
     * at most six codes, newest first.
     */
    public static List<String> getFavorCountries(Context context) {
        String str = (String) VerifySysSpHelper.getInstance(context).getValue(KEY_FAVOR_SELECT_COUNTRY, null);
        FavoriteCountryList favoriteCountryList = new FavoriteCountryList();
        if (!TextUtils.isEmpty(str)) {
            favoriteCountryList = FavoriteCountryList.fromJson(str);
        }
        return favoriteCountryList.getCountries();
    }

    /**
     * Writes only when there is at least one code, so an empty download leaves the previously
     * stored list in place.
     */
    public static void saveResults(Context context, SupportCountriesResult supportCountriesResult) {
        if (supportCountriesResult != null && !Lists.isNullOrEmpty(supportCountriesResult.isoCodes)) {
            VerifySysSpHelper.getInstance(context).putValue(KEY_LAST_DOWNLOAD_COUNTRIES, toJSON(supportCountriesResult));
        }
    }

    /**
     * Reads the stored favourites, updates them and writes them back. str is moved to or added at
     * the front, the list is capped at six, and the new JSON replaces the stored value.
     */
    public static void setFavorCountries(Context context, String str) {
        String favorJson = (String) VerifySysSpHelper.getInstance(context).getValue(KEY_FAVOR_SELECT_COUNTRY, null);
        FavoriteCountryList favoriteCountryList = new FavoriteCountryList();
        if (!TextUtils.isEmpty(favorJson)) {
            favoriteCountryList = FavoriteCountryList.fromJson(favorJson);
        }
        favoriteCountryList.addCountry(str);
        VerifySysSpHelper.getInstance(context).putValue(KEY_FAVOR_SELECT_COUNTRY, FavoriteCountryList.toJson(favoriteCountryList));
    }

    /**
     * Produces {"isoCodes":[...]}, the shape that fromGson reads. A null result or an empty code
     * list gives an empty string.
     */
    public static String toJSON(SupportCountriesResult supportCountriesResult) {
        if (supportCountriesResult != null && !Lists.isNullOrEmpty(supportCountriesResult.isoCodes)) {
            JSONArray jSONArray = new JSONArray();
            for (String str : supportCountriesResult.isoCodes) {
                jSONArray.put(str);
            }
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put(KEY_ISOCODES, jSONArray);
                return jSONObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }
}
