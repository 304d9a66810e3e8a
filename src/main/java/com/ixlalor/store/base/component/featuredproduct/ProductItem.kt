/*
 * Carries one product card's fields, each with a default, so a partly filled instance is still
 * valid. The fields are mutable, cardType starts at 3, and ranking 0 matches no ranking drawable.
 */
package com.ixlalor.store.base.component.featuredproduct

import androidx.annotation.ColorInt
import androidx.annotation.Keep

@Keep
data class ProductItem(
        var productPicUrl: String = "",
        var productName: String = "",
        var productDes: String = "",
        var priceText: String = "",
        var nowPrice: Double = 0.0,
        var productCode: String = "",
        var labelText: String = "",
        @ColorInt var labelTextColor: Int = 0,
        var labelBgUrl: String = "",
        var clickUrl: String = "",
        var cardType: Int = 3,
        var ranking: Int = 0,
        var productDetailUrl: String = ""
)
