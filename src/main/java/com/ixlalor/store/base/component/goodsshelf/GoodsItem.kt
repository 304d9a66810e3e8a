/*
 * Holds the display fields for one shelf product. Prices arrive as preformatted strings, with
 * nowPrice kept as a number beside them.
 */
package com.ixlalor.store.base.component.goodsshelf

data class GoodsItem(
    var productPicUrl: String = "",
    var productTitle: String = "",
    var productDes: String = "",
    var productDiscount: String = "",
    var giftTag: String = "",
    var appExclusiveTag: String = "",
    var pointsDeductionTag: String = "",
    var productPrice: String = "",
    var productOriginalPrice: String = "",
    var nowPrice: Double = 0.0,
    var productCode: String = ""
)
