package com.ixlalor.mall.productdetail.impl.component.benefitsdetails

/** orderStatus of a benefit detail as the server sends it. */
enum class BenefitOrderStatus(val value: Int) {
    PAYMENT_COMPLETED(1),
    SHIPPED(2),
    SIGNED_FOR(3)
}
