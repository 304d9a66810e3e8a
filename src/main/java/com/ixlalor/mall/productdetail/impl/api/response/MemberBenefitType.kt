package com.ixlalor.mall.productdetail.impl.api.response

/** type of a member level benefit as the server sends it. */
enum class MemberBenefitType(val value: Int) {
    Discount(1),
    Coupon(2),
    Service(3),
    Recoins(4)
}
