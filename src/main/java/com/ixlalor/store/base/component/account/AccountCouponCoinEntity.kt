/*
 * Data for the coin, coupon and achievement row: counts, achievement text and badge, plus optional
 * click actions.
 */
package com.ixlalor.store.base.component.account

data class AccountCouponCoinEntity(
    val coinNumber: String?,
    val couponNumber: String?,
    val achievementText: String?,
    val achievementBadge: String,
    val coinClickCallback: (() -> Unit)?,
    val couponClickCallback: (() -> Unit)?,
    val achievementClickCallback: (() -> Unit)?
)
