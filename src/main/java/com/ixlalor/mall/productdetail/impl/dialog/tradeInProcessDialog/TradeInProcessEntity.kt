/*
 * Holds a trade-in process dialog's texts, ordered steps and terms link, defaulting strings to
 * empty and steps to null.
 */
package com.ixlalor.mall.productdetail.impl.dialog.tradeInProcessDialog

data class TradeInProcessEntity(
    var title: String? = "",
    var subTitle: String? = "",
    var stepList: ArrayList<StepEntity>? = null,
    var termsText: String? = "",
    var termsLinkText: String? = "",
    var termsLinkUrl: String? = "",
    var confirmText: String? = ""
)
