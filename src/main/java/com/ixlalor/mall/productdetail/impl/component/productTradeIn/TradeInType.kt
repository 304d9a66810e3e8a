package com.ixlalor.mall.productdetail.impl.component.productTradeIn

/** Row view types of the trade-in block. */
enum class TradeInType(val value: Int) {
    COMMON(0),
    APPLIED(1),
    ANYTHING_APPLIED(2),
    DEVICANA(3),
    LOCATION(4)
}
