/*
 * Holds one country's display name, language code and calling-code prefix. As a Parcelable it can
 * be passed through intents and bundles.
 */
package com.platform.usercenter.sdk.verifysystembasic.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.platform.usercenter.basic.annotation.Keep;

/** A country as the verification pages see it: name, language (ISO code) and calling-code prefix. */
@Keep
public class Country implements Parcelable {
    public String name;
    public String language;
    public String mobilePrefix;

    public Country(String name, String language, String mobilePrefix) {
        this.name = name;
        this.language = language;
        this.mobilePrefix = mobilePrefix;
    }

    protected Country(Parcel in) {
        // Java evaluates the three arguments left to right, so the strings are read as name,
        // language and then mobilePrefix. This matches the order writeToParcel writes them, and
        // reordering either side swaps the fields.
        this(in.readString(), in.readString(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(language);
        dest.writeString(mobilePrefix);
    }

    @Override
    public int describeContents() {
        return 0;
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
}
