package com.ixlalor.mall.productdetail.impl.api.response

/** promoStatus of a benefit coupon as the server sends it. */
enum class PromoStatusType(val value: Int) {
    GET_NOW(1),
    RECEIVED(2),
    SOLD_OUT(3)
}
