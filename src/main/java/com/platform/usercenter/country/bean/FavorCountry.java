/*
 * Keeps a most-recent-first list of favorite country codes, capped at six entries.
 */
package com.platform.usercenter.country.bean;

import java.util.LinkedList;
import java.util.List;

public class FavorCountry {
    public List favorCountryCodes = new LinkedList();

    public void addFavorCountry(String countryCode){
        if (favorCountryCodes.isEmpty()){
            favorCountryCodes.add(countryCode);
        }else{
            // Removing first keeps codes unique: with [CN, US], adding US gives [US, CN], and a
            // seventh new code drops the oldest.
            this.favorCountryCodes.remove(countryCode);
            this.favorCountryCodes.add(0,countryCode);
        }
        if (this.favorCountryCodes.size() >= 6){
            this.favorCountryCodes = this.favorCountryCodes.subList(0,6);
        }
    }
}
