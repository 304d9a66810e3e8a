/*
 * Holds the values for a price bar; priceFormatDesc and maximumPrice carry styled text, and each
 * default gets its own new SpannableStringBuilder per instance.
 */
package com.ixlalor.mall.productdetail.impl.component.priceBar

import android.text.SpannableStringBuilder

data class PriceBarEntity(
    var title: String = "",
    var priceDes: String = "",
    var nowPrice: String = "",
    var currencySymbol: String = "",
    var interestRate: String = "",
    var textConfig: String = "",
    var type: String = "",
    var installmentMonths: Int = 0,
    var originPrice: String = "",
    var priceFormatDesc: SpannableStringBuilder = SpannableStringBuilder(),
    var maximumPrice: SpannableStringBuilder = SpannableStringBuilder(),
    var isSimplifyDetail: Boolean = false,

    )
