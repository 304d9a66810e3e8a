package com.platform.usercenter.account.third

/**
 * The third-party accounts a verification page may ask to authorise with.
 */
enum class ThirdType {
    KOU_KOU, WEI_XIN, FB, GG
}
