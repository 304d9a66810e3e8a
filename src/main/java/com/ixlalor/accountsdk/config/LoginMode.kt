package com.ixlalor.accountsdk.config

/**
 * How sign-in is done: through the OnePlus account app when present, or the H5 login page.
 */
enum class LoginMode {
    AUTO, ACCOUNT_APP, WEB
}
