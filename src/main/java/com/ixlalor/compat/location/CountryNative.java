package com.ixlalor.compat.location;

/** Wraps the framework's hidden Country (the detected country) handed to a country listener. */
public class CountryNative {
    private final Object country;

    public CountryNative(Object country) {
        this.country = country;
    }

    /** The framework object this wraps. */
    public Object getCountry() {
        return country;
    }
}
