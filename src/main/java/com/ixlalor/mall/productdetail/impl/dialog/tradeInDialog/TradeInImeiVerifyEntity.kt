/*
 * Mutable holder of text and codes for a trade-in IMEI verification step; every property has a
 * default, so it can be created empty and filled field by field.
 */
package com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog

import java.util.ArrayList

/**
 * The nullable String fields default to an empty string rather than null, while questionResponses
 * defaults to null, so readers must handle both.
 */
data class TradeInImeiVerifyEntity (
    var selectedDeviceTile: String = "",
    var selectedDevice: String = "",
    var discountTitle: String = "",
    var discountValue: String = "",
    var discount: String = "",
    var oldDeviceTitle: String = "",
    var oldDeviceValue: String = "",
    var bonusTitle: String = "",
    var bonusValue: String = "",
    var imeiTitle: String = "",
    var hintText: String = "",
    var getImeiMethod: String = "",
    var noteText: String = "",
    var network: String? = "",
    var productCode: String? = "",
    var productId: String? = "",
    var skuCode: String? = "",

    var questionResponses: ArrayList<com.ixlalor.mall.productdetail.impl.api.response.QuestionResponses>? = null,

    var immediateReduction: Int? = 0,
)
