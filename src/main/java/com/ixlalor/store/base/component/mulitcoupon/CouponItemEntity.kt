/*
 * Mutable per-coupon record; every field has a default, so a no-argument instance holds empty
 * strings, zeros and false.
 */
package com.ixlalor.store.base.component.mulitcoupon

data class CouponItemEntity(
    var activityCode: String = "",
    var activityName: String = "",
    var mainTitle: String = "",
    var subTitle: String = "",
    var activityEndTime: Long = 0,
    var activityStartTime: Long = 0,
    var activityStatus: Int = 0,
    var detailsLoaded: Boolean = false
)
