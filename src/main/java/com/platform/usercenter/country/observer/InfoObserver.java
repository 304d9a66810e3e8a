/*
 * Turns a countries result into the flat row list the picker shows. For each first-letter group it
 * adds a header row followed by that group's countries, and places an optional favourites block
 * first. Favourites are the country codes stored as JSON in shared preferences under a fixed key.
 * A favourite country appears both in that block and in its letter group. Alongside the list, it
 * records in sectionIndex the row of each letter header, which getSectionIndex exposes. The
 * finished list goes to the CallBack given to the constructor.
 */
package com.platform.usercenter.country.observer;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.platform.usercenter.country.api.CallBack;
import com.platform.usercenter.country.bean.CountriesInfoResult;
import com.platform.usercenter.country.bean.Country;
import com.platform.usercenter.country.bean.CountryHeader;
import com.platform.usercenter.country.bean.FavorCountry;
import com.platform.usercenter.countrycode.R;
import com.platform.usercenter.tools.json.JsonUtil;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoObserver implements Observer<CountriesInfoResult> {

    private CallBack callback;
    private Context context;
    private boolean isSearch;
    private boolean isFavorHidden;
    /**
     * Maps each letter to the row of its header. It is null until onChanged first handles a
     * non-null list, and it keeps its previous contents when a later result has no list.
     */
    private Map sectionIndex;

    public InfoObserver(Context context, boolean isSearch, boolean isFavorHidden, CallBack callback) {
        this.context = context;
        this.isSearch = isSearch;
        this.isFavorHidden = isFavorHidden;
        this.callback = callback;
    }

    /**
     * Consumes exactly one key from the shared iterator per call, which the caller's while loop
     * relies on. A letter with an empty array adds no header and no index entry. A missing
     * countryCode, countryCallingCode or countryName throws JSONException, which aborts the whole
     * onChanged run.
     */
    private void appendCountryGroup(String favorTitle, ArrayList<CountryHeader> countries, List favorList, ArrayList<CountryHeader> favourList, JSONObject jsonObject, Iterator<String> iterator)
            throws JSONException {
        String countryNameFirstLetter = iterator.next();
        JSONArray jsonArray = jsonObject.getJSONArray(countryNameFirstLetter);
        if (jsonArray.length() == 0) {
            return;
        }
        CountryHeader firstLetterHeader = new CountryHeader(null, true, countryNameFirstLetter);
        countries.add(firstLetterHeader);
        // The position is relative to the letter groups only; the caller shifts it by the
        // favourites block once that block is known. Example: 3 favourites found and a header at
        // index 5 gives 5 + 4 = 9.
        sectionIndex.put(countryNameFirstLetter, countries.size() - 1);
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject countryJSONObj = jsonArray.getJSONObject(i);
            String countryCode = countryJSONObj.getString("countryCode");
            String countryCallingCode = countryJSONObj.getString("countryCallingCode");
            String countryName = countryJSONObj.getString("countryName");
            Country country = new Country(countryName, countryCode, countryCallingCode);
            CountryHeader header = new CountryHeader(country, false, countryNameFirstLetter);
            countries.add(header);
            // Favourites keep the order of the letter groups, not the order saved in preferences.
            if (favorList != null && favorList.contains(country.countryCode)) {
                CountryHeader favourHeader = new CountryHeader(country, false, favorTitle);
                favourList.add(favourHeader);
            }
        }
    }

    public Map getSectionIndex() {
        return sectionIndex;
    }

    @Override
    public void onChanged(CountriesInfoResult countriesInfoResult) {
        UCLogUtil.logInfo("Select Country:InfoObserver", "InfoObserver onChanged start");
        String favorTitle;
        // The search-specific favourites title is used only when searching with favourites shown;
        // every other combination uses the normal title.
        if (isSearch && !isFavorHidden) {
            favorTitle = context.getString(R.string.ac_sdk_search_country_group_favor);
        } else {
            favorTitle = context.getString(R.string.select_country_code_group_favor);
        }
        ArrayList<CountryHeader> countries = new ArrayList<>();
        // When fromJson yields null, favorList is null and no country is treated as a favourite.
        FavorCountry sPreCountry = (FavorCountry) JsonUtil.fromJson(SPreferenceCommonHelper.getString(context, "key_favor_select_country_callingcode"), FavorCountry.class);
        List favorList = sPreCountry != null ? sPreCountry.favorCountryCodes : null;
        if (countriesInfoResult != null && countriesInfoResult.countryList != null) {
            ArrayList<CountryHeader> favour = new ArrayList<>();
            try {
                // The cast assumes countryList is a Map keyed by first letter, with a JSON array
                // of countries per key.
                Map jsonMap = (Map) countriesInfoResult.countryList;
                JSONObject jsonObject = new JSONObject(jsonMap);
                Iterator<String> iterator = jsonObject.keys();
                // A fresh LinkedHashMap for each result keeps the letters in the order the JSON
                // keys are visited.
                sectionIndex = new LinkedHashMap<String, Integer>();
                while (iterator.hasNext()) {
                    appendCountryGroup(favorTitle, countries, favorList, favour, jsonObject, iterator);
                }
                // The order of insertion matters: the favourites go to index 0 first, then the
                // title header goes in front of them. The result is title, favourites, letter
                // groups, and the shift of favour.size() + 1 counts exactly those rows.
                if (!favour.isEmpty()) {
                    countries.addAll(0, favour);
                    CountryHeader header = new CountryHeader(null, true, favorTitle);
                    countries.add(0, header);
                    for (Object key : sectionIndex.keySet()) {
                        sectionIndex.put(key, (Integer) sectionIndex.get(key) + favour.size() + 1);
                    }
                }
                callback.callback(countries);
                UCLogUtil.logDebug("Select Country:InfoObserver", "InfoObserver onChanged end");
            } catch (JSONException e) {
                UCLogUtil.logInfo("Select Country:InfoObserver", e.getMessage());
            }
        } else {
            // A null result or list delivers an empty list and leaves sectionIndex as it was.
            callback.callback(countries);
            UCLogUtil.logWarning("Select Country:InfoObserver", "InfoObserver onChanged end");
        }
    }
}
