package com.ixlalor.accountsdk.config

/**
 * Account gateway environment.
 */
enum class EnvironmentMode {
    RELEASE, TEST
}
