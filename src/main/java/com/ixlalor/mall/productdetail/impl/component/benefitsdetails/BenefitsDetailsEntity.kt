/*
 * Holds the benefits details section: titles and texts, the mutable list of rows, and an optional
 * callback.
 */
package com.ixlalor.mall.productdetail.impl.component.benefitsdetails

data class BenefitsDetailsEntity(
    var mainTitle:String? = "",
    var termsText:String? = "",
    var showMoreText:String? = "",
    var collapseText:String? = "",
    var benefitsDetailsList: MutableList<BenefitsDetailEntity>? = mutableListOf(),
    var action: BenefitsDetailItemAction? = null
)
