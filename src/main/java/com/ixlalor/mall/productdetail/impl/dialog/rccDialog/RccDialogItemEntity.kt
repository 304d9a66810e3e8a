/*
 * Holds one dialog option: texts, prices as strings, currency, months and whether it is checked.
 */
package com.ixlalor.mall.productdetail.impl.dialog.rccDialog

data class RccDialogItemEntity(
    var title: String? = "",
    var categoryName: String? = "",
    var description: String = "",
    var nowPrice: String = "",
    var originPrice: String = "",
    var currencySymbol: String = "",
    var months: String = "",
    var isItemChecked: Boolean = false
)
