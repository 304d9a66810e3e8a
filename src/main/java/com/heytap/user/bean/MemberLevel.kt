package com.heytap.user.bean

/**
 * Membership (RCC) levels the account info carries; a level at or above SENIOR_LEVEL is premium.
 * The numbers are not named anywhere in the app's code or data: 0 for none, 1 for a plain
 * member, 2 for premium is this project's reading.
 */
enum class MemberLevel(val value: Int) {
    NONE_LEVEL(0),
    NORMAL_LEVEL(1),
    SENIOR_LEVEL(2)
}
