package com.ixlalor.compat.location;

/** Told the country the framework's hidden country detector found, wrapped in CountryNative. */
public interface CountryListenerNative {
    void onCountryDetected(CountryNative country);
}
