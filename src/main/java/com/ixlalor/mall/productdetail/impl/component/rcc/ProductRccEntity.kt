/*
 * Holds what the add-on row shows: icon, titles, content text, a price defaulting to "0", currency
 * symbol and dialog data.
 */
package com.ixlalor.mall.productdetail.impl.component.rcc

import com.ixlalor.mall.productdetail.impl.dialog.rccDialog.RccDialogEntity

data class ProductRccEntity(
    var icon: String? = "",
    var mainTitle: String? = "",
    var rccContent: String? = "",
    var nowPrice: String? = "0",
    var currencySymbol: String? = "",
    var rccDialogEntity: RccDialogEntity? = null,
)
