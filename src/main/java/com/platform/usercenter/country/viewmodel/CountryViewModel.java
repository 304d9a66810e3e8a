/*
 * Holds the picker's country list for the UI. loadCountries sends a signed request through
 * CountryRepository and puts either the result or null into countryData, which the view observes.
 */
package com.platform.usercenter.country.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.platform.usercenter.country.bean.CountriesInfoParam;
import com.platform.usercenter.country.bean.CountriesInfoResult;
import com.platform.usercenter.country.repository.CountryRepository;

/** The country list the picker shows: loaded from the server; a failed load delivers null (an empty list). */
public class CountryViewModel extends ViewModel {
    private final MutableLiveData<CountriesInfoResult> countryData = new MutableLiveData<>();

    public LiveData<CountriesInfoResult> getCountryData() {
        return countryData;
    }

    public void loadCountries(Context context, boolean isDisplayAllSupportedCountry) {
        CountryRepository.fetchCountries(new CountriesInfoParam(isDisplayAllSupportedCountry), new NetListener<CountriesInfoResult>() {
            @Override
            public void onSuccess(CountriesInfoResult response) {
                // postValue works from whatever thread the repository calls back on and delivers
                // the value on the main thread.
                countryData.postValue(response);
            }

            @Override
            public void onFail(int responseCode) {
                // The response code is dropped, so observers see the same null for every kind of
                // failure.
                countryData.postValue(null);
            }
        });
    }
}
