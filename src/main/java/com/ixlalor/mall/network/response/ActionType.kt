package com.ixlalor.mall.network.response

/**
 * Lists action kinds. MEMBERSHIP_SDK carries the value "MEMBER_SDK" rather than its own name.
 */
enum class ActionType(var value: String) {
    APP("APP"),
    H5_INNER("H5_INNER"),
    H5_OUT("H5_OUT"),
    MEMBERSHIP_SDK("MEMBER_SDK")
}
