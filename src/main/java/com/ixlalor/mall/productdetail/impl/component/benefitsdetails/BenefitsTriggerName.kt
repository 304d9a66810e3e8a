/*
 * Benefit kinds, each paired with a numeric string code stored in value.
 */
package com.ixlalor.mall.productdetail.impl.component.benefitsdetails

enum class BenefitsTriggerName(var value: String) {
    COUPON("1"),
    LUCKY_DRAW("2"),
    INTEGRAL("3"),
    THIRD_PARTY_VOUCHER("4"),
    GIVE_AWAY("5"),
    CASH_COUPONS("6"),

}
