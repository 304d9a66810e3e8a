package com.ixlalor.membership.sdk;

/** Build constants of the membership SDK module (release build). */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.ixlalor.membership.sdk";
}
