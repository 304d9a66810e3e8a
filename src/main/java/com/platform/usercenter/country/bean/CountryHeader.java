/*
 * Extends Country with a section title and a pinned flag so one list can mix section headers and
 * country rows. It is made Parcelable by writing the three Country strings followed by the two new
 * fields.
 */
package com.platform.usercenter.country.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class CountryHeader  extends Country{
    public String sectionTitle;
    public boolean pinned;

    public CountryHeader(Country country, boolean pinned, String sectionTitle) {
        super(country);
        this.pinned = pinned;
        this.sectionTitle = sectionTitle;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        CountryHeader header = (CountryHeader) o;

        // Equality compares pinned, sectionTitle and name, while hashCode uses only pinned and
        // sectionTitle, so equal headers still hash alike.
        return pinned == header.pinned
                && Objects.equals(sectionTitle, header.sectionTitle)
                && header.name.equals(name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(pinned, sectionTitle);
    }

    public static final Parcelable.Creator<CountryHeader> CREATOR = new Parcelable.Creator<CountryHeader>() {

        @Override
        public CountryHeader createFromParcel(Parcel in) {
            return new CountryHeader(in);
        }

        @Override
        public CountryHeader[] newArray(int size) {
            return new CountryHeader[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.callingCode);
        dest.writeString(this.sectionTitle);
        dest.writeBoolean(this.pinned);
    }

    /**
     * Reads sectionTitle and then pinned after super(in), matching writeToParcel, which writes
     * them after name, code and callingCode; changing either order breaks the round trip.
     */
    protected CountryHeader(Parcel in) {
        super(in);
        this.sectionTitle = in.readString();
        this.pinned = in.readBoolean();
    }
}
