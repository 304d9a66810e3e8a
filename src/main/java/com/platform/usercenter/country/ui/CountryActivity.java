package com.platform.usercenter.country.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.platform.usercenter.country.bean.Country;

/**
 * The country calling-code list as a page of its own: shows the picker panel and hands the tapped country back
 * to the page that started it (name, ISO code, calling code); closing the panel without a pick cancels.
 */
public class CountryActivity extends FragmentActivity {
    public static final String COUNTRY_NAME = "COUNTRY_NAME";
    public static final String COUNTRY_LANGUAGE = "COUNTRY_LANGUAGE";
    public static final String COUNTRY_CODE = "COUNTRY_CODE";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            SelectCountryPanelFragment.showAsSheet(this, new SelectCountryPanelFragment(false, false, picked -> {
                Country country = (Country) picked;
                setResult(RESULT_OK, new Intent().putExtra(COUNTRY_NAME, country.name)
                        .putExtra(COUNTRY_LANGUAGE, country.code).putExtra(COUNTRY_CODE, country.callingCode));
                finish();
            }), getSupportFragmentManager(), false);
        }
    }
}
