package com.ixlalor.store.base.component.mulitcoupon

/**
 * Callbacks for coupon items, each identified only by its list position.
 */
interface CouponAction {

    fun onBindItem(position: Int)
    fun onItemClick(position: Int)
}
