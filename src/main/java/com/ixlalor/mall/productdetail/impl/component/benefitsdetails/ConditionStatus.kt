package com.ixlalor.mall.productdetail.impl.component.benefitsdetails

/** condition of a benefit detail as the server sends it. */
enum class ConditionStatus(val value: Int) {
    SHARE(1)
}
