package com.ixlalor.mall.productdetail.impl.component.benefits

/** Row view types of the benefits list. */
enum class BenefitType(val value: Int) {
    OTHERS(0),
    FREE_INSURANCE(1),
    RED_COINS(2),
    RANDOM_PURCHASE(3),
    GIFT(4)
}
