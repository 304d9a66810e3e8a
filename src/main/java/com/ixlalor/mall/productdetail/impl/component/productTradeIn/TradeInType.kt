package com.ixlalor.mall.productdetail.impl.component.productTradeIn

/**
 * Row view types of the trade-in block: the value picks the state view ItemProductDetailTradeInBinding shows (0 common,
 * 1 device, 3 applied, 4 location unavailable, 5 trade-in-anything applied).
 */
enum class TradeInType(val value: Int) {
    COMMON(0),
    DEVICANA(1),
    APPLIED(3),
    LOCATION(4),
    ANYTHING_APPLIED(5)
}
