package com.platform.usercenter.country.bean;

/**
 * Request of the supported countries and their calling codes, signed as BaseBizkRequestBean signs.
 */
public class CountriesInfoParam extends BaseBizkRequestBean<CountriesInfoParam> {
    private final boolean isDisplayAllSupportedCountry;

    public CountriesInfoParam(boolean isDisplayAllSupportedCountry) {
        this.isDisplayAllSupportedCountry = isDisplayAllSupportedCountry;
        sign(this);
    }

    public boolean isDisplayAllSupportedCountry() {
        return isDisplayAllSupportedCountry;
    }
}
