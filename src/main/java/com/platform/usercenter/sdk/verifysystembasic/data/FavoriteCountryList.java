/*
 * Keeps a most-recent-first list of country strings, capped at six, and converts it to and from a
 * JSON object holding one array under mFavorites. addCountry does all reordering and trimming.
 * fromJson rebuilds a list by feeding the stored entries through addCountry, and toJson writes the
 * entries from front to back.
 */
package com.platform.usercenter.sdk.verifysystembasic.data;

import android.text.TextUtils;

import com.platform.usercenter.tools.datastructure.Lists;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavoriteCountryList {
    private static final String KEY_FAVORITE = "mFavorites";
    private final int maxSize = 6;
    /**
     * Raw list of strings in which element 0 is the most recently added country.
     */
    private List countries = new ArrayList();

    /**
     * Entries are added in reverse array order, each to the front, so ["A","B","C"] is held as [A, B, C].
     * A parse error keeps whatever was added before it.
     */
    public static FavoriteCountryList fromJson(String str) {
        FavoriteCountryList favoriteCountryList = new FavoriteCountryList();
        if (TextUtils.isEmpty(str)) {
            return favoriteCountryList;
        }
        try {
            JSONArray optJSONArray = new JSONObject(str).optJSONArray(KEY_FAVORITE);
            if (optJSONArray.length() > 0) {
                for (int i = optJSONArray.length() - 1; i >= 0; i--) {
                    favoriteCountryList.addCountry(optJSONArray.getString(i));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return favoriteCountryList;
    }

    /**
     * Returns an empty string for a null or empty list. Otherwise it returns {"mFavorites":[...]}
     * with the newest entry first.
     */
    public static String toJson(FavoriteCountryList favoriteCountryList) {
        if (favoriteCountryList != null && favoriteCountryList.getCount() > 0) {
            JSONArray jSONArray = new JSONArray();
            for (String str : (List<String>) favoriteCountryList.countries) {
                jSONArray.put(str);
            }
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put(KEY_FAVORITE, jSONArray);
                return jSONObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    /**
     * Adding a country that is already present moves it to the front instead of duplicating it.
     * When the list reaches seven entries, subList(0, 6) keeps the six newest and drops the
     * oldest; for example, adding G to [F,E,D,C,B,A] leaves [G,F,E,D,C,B].
     */
    public void addCountry(String str) {
        if (this.countries.isEmpty()) {
            this.countries.add(str);
        } else {
            this.countries.remove(str);
            this.countries.add(0, str);
        }
        if (this.countries.size() >= 6) {
            this.countries = this.countries.subList(0, 6);
        }
    }

    /**
     * Applies the same six-entry cap, then returns the held list object itself.
     */
    public List getCountries() {
        if (this.countries.size() >= 6) {
            this.countries = this.countries.subList(0, 6);
        }
        return this.countries;
    }

    public int getCount() {
        return Lists.isNullOrEmpty(this.countries) ? 0 : this.countries.size();
    }
}
