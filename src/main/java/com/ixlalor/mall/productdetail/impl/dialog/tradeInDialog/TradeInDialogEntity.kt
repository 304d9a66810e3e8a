/*
 * Mutable holder of trade-in dialog data; every field has a default, so a no-argument instance can
 * be filled in later.
 */
package com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog

data class TradeInDialogEntity(
    var title: String = "",
    var productCode: String? = "",
    var skuCode: String? = "",
    var currency: String? = "",
    var tradeInAction: TradeInAction? = null,
    var isSupportTradeInAnything: Boolean = false,
    var tradeInAnythingBonus: Int? = 0,
)
