/*
 * Mutable holder for everything the trade-in view shows: titles, colours, phone images and names,
 * price strings, a numeric bonus with currency, and an optional action callback. Every string
 * field defaults to empty, the bonus to 0.0, and the callback to null.
 */
package com.ixlalor.store.base.component.tradein

data class TradeInViewEntity(
        var mainTitle: String? = "",
        var bgUrl: String? = "",
        var textColor: String? = "",
        var titleColor: String? = "",
        var oldPhoneUrl: String? = "",
        var oldPhoneName: String? = "",
        var newPhoneUrl: String? = "",
        var newPhoneName: String? = "",
        var devicePrice: String? = "",
        var exchangePrice: String? = "",
        var skuBonus: String? = "",
        var upgradeLink: String? = "",
        var actionCallBack: (() -> Unit)? = null,
        var bgImgUrl: String? = "",
        var topProductBonus: Double? = 0.0,
        var currency: String? = "",
        var eurAmount: String? = ""
)
