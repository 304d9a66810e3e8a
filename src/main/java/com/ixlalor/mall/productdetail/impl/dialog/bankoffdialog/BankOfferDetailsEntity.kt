/*
 * Bank offer text, banner image address and HTML link details for the dialog.
 */
package com.ixlalor.mall.productdetail.impl.dialog.bankoffdialog

data class BankOfferDetailsEntity(
    var title: String = "",
    var desc: String = "",
    var imgUrl: String = "",
    var linkDetails: String = ""
)
