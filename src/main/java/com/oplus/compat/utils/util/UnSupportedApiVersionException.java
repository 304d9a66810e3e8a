package com.oplus.compat.utils.util;

/** Thrown by a compat wrapper when the platform version has no such API. */
public class UnSupportedApiVersionException extends Exception {

    public UnSupportedApiVersionException(String message) {
        super(message);
    }
}
