/*
 * Discount kinds, each carrying a lowercase string in its value.
 */
package com.ixlalor.mall.productdetail.impl.component.discount

enum class DiscountType(var value: String) {
    RED_COINS("redCoins"),
    EXCHANGE("exchange"),
    COUPON("coupon"),
}
