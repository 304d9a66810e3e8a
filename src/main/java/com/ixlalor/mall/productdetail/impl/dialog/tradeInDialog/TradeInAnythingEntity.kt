/*
 * Holds display text for a trade-in evaluation: title and value pairs for the chosen device,
 * discount, old device and bonus, plus an event description, all empty by default.
 */
package com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog

data class TradeInAnythingEntity(
    var selectedDeviceTile: String = "",
    var selectedDevice: String = "",
    var discountTitle: String = "",
    var discountValue: String = "",
    var oldDeviceTitle: String = "",
    var oldDeviceValue: String = "",
    var bonusTitle: String = "",
    var bonusValue: String = "",
    var eventDesc: String = ""
)
