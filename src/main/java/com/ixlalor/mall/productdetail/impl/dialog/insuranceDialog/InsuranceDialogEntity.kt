/*
 * Mutable holder for what the insurance dialog shows. Its nullable fields default to empty strings
 * rather than null. InsuranceDialog.bind fills in buttonText, originPriceDisplay and
 * originPriceVisible, then passes the object to data binding.
 */
package com.ixlalor.mall.productdetail.impl.dialog.insuranceDialog

import android.text.SpannableStringBuilder
import com.ixlalor.mall.productdetail.impl.api.response.ProductTermVO

data class InsuranceDialogEntity(
    var productMainName: String = "",
    var skuCode: String? = "",
    var productName: String = "",
    var popularTag: String? = "",
    var discountTag: String? = "",
    var presentPrice: String? = "",
    var originPrice: String? = "",
    var originPriceVisible: Boolean = true,
    var currencySymbol: String? = "",
    var originPriceDisplay: SpannableStringBuilder? = null,
    var timeLimit: String? = "",
    var dec: String? = "",
    var insuranceTerms: List<ProductTermVO>? = emptyList(),
    var buttonText : String? ="",
)
