/*
 * This is a mutable holder for one product's price state. ProductPriceView.setData fills in its
 * display fields in place, and inclusiveTaxes is looked up once when each instance is created.
 */
package com.ixlalor.mall.productdetail.impl.component.productPrice

import android.text.SpannableStringBuilder
import com.ixlalor.servicehelper.AppServiceHelper

data class ProductPriceEntity(
    var nowPrice: String? = "",
    var nowPriceDisplay: String? = "",
    var originPrice: String? = "",
    var originPriceDisplay: SpannableStringBuilder? = null,
    var originPriceVisible: Boolean = true,
    var inclusiveTaxes: String =
        AppServiceHelper.getLocalString()?.inclusiveTaxes ?: "",
    var isSimplifyDetail: Boolean = false
)
