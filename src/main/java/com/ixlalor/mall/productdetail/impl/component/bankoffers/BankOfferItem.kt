/*
 * One bank offer row: its icon, text, link label, link target and bank id.
 */
package com.ixlalor.mall.productdetail.impl.component.bankoffers

data class BankOfferItem(
    var iconUrl: String = "",
    var desc: String = "",
    var uriText: String = "",
    var uri: String = "",
    var bankId: String = ""
)
