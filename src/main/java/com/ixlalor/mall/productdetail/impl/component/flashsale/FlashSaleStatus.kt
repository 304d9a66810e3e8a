/*
 * Numbers a flash sale's phases: pre-sale 1, on sale 2, ended 3.
 */
package com.ixlalor.mall.productdetail.impl.component.flashsale

enum class FlashSaleStatus(val value: Int) {
    PRE_SALE(1),
    ON_SALE(2),
    SALE_END(3)
}
