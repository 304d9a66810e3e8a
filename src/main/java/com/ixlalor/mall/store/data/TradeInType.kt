package com.ixlalor.mall.store.data

/**
 * Content type of a trade-in module: NOTICE (1) shows the notice card, AUTO_PRICE (2) the automatic
 * price card.
 */
enum class TradeInType(val value: Int) {
    NOTICE(1),
    AUTO_PRICE(2)
}
