/*
 * Groups a mutable coupon list and optional title with a callback that is fixed at construction.
 */
package com.ixlalor.store.base.component.mulitcoupon

data class MultiCouponEntity(
    var couponList: MutableList<CouponItemEntity> = mutableListOf(),
    var moduleTitle: String? = "",
    val action: CouponAction? = null
)
