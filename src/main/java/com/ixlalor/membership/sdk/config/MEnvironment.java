package com.ixlalor.membership.sdk.config;

/** The member server environment. */
public enum MEnvironment {
    TEST,
    RELEASE
}
