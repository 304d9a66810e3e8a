/*
 * Holds one product for a limited-time card: display strings plus a numeric nowPrice.
 */
package com.ixlalor.store.base.component.limitedtime

data class LimitedTimeItem(
    var productCode :String? ="",
    var imgUrl: String? = "",
    var title: String? = "",
    var price: String? = "",
    var originalPrice: String? = "",
    var productDetailUrl: String? = "",
    var offRate: String? = "",
    var nowPrice: Double = 0.00,
)
