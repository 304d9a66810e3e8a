package com.ixlalor.store.account.data.repo

/**
 * Match on value (1–4), not on ordinal, which is one lower.
 */
enum class BadgeStatus(val value: Int) {
    // 未领取
    UNCLAIMED(1),
    // 已领取
    RECEIVED(2),
    // 未达成
    UNCOMPLETED(3),
    // 已失效
    EXPIRED(4),
}
