/*
 * Bank offers module data: a heading, offer rows and a click handler.
 */
package com.ixlalor.mall.productdetail.impl.component.bankoffers

data class BankOffersEntity(
    var title: String = "",
    var itemList: List<BankOfferItem>? = null,
    var action: OfferAction? = null
)
