package com.ixlalor.accountsdk.ui.login

/**
 * What a LoginCommonActivity page is for; its ordinal travels in the intent.
 */
enum class LoginCategory {
    LOGIN, HEY_AUTH, SETTING, NORMAL
}
