package com.platform.usercenter.country.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A country of the calling-code picker: its name, ISO code and calling code (e.g. "+86").
 * countryCode holds the same ISO code as code.
 */
public class Country implements Parcelable {
    public String name;
    public String code;
    public String countryCode;
    public String callingCode;
    /** A second name the search also matches (none unless the server gives one). */
    public String secondaryName = "";

    public Country(String name, String code, String callingCode) {
        this.name = name;
        this.code = code;
        this.countryCode = code;
        this.callingCode = callingCode;
    }

    /** A copy; a null country gives an empty row (section headers are built that way). */
    public Country(Country country) {
        this(country == null ? null : country.name, country == null ? null : country.code, country == null ? null : country.callingCode);
    }

    protected Country(Parcel in) {
        this(in.readString(), in.readString(), in.readString());
    }

    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(callingCode);
    }

    @Override
    public String toString() {
        return name + " (" + code + ") " + callingCode;
    }
}
