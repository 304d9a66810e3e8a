package com.oppo.osec.signer.util;

/** A name and its value, as in a query string or form. */
public interface NameValuePair {
    String getName();

    String getValue();
}
