/*
 * Holds the text and state that the trade-in views display through their bindings and read in
 * their click listeners. Every field is mutable and has a default, so an empty instance can fill
 * in until real data arrives. Its null action makes the views' taps do nothing.
 */
package com.ixlalor.mall.productdetail.impl.component.productTradeIn

import androidx.annotation.Keep

@Keep
data class ProductTradeInEntity(
    var type: Int = 0,
    var title: String? = "",
    var productName: String? = "",
    var describe: String? = "",
    var tradeInText: String? = "",
    var selectAntherText: String? = "",
    var linkText: String? = "",
    var tradeInHint: String? = "",
    var whatIsAnything: String? = "",
    var coverUrl: String? = "",
    var deviceTitle: String? = "",
    var deviceDec: String? = "",
    var deviceDiscounts: String? = "",
    var deviceNameText: String? = "",
    var deviceName: String? = "",
    var deviceValueText: String? = "",
    var deviceValue: String? = "",
    var deviceBonusText: String? = "",
    var deviceBonus: String? = "",
    var deviceDiscountText: String? = "",
    var deviceDiscount: String? = "",
    var total: String? = "",
    var currency: String? = "",
    var isImmediateReduction: Int? = 0,
    var unavailable: String? = "",
    var address: String? = "",

    var action: ProductTradeInAction? = null,
//    是否为无设备交易
    var isTradeInAnything: Boolean = false,
//    无设备许可值
    var tradeInAnythingBonus: Int? = 0
)
