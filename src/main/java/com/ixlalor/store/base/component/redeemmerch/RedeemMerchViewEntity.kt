/*
 * Data for the redeem merch view: its title and list items.
 */
package com.ixlalor.store.base.component.redeemmerch

import com.ixlalor.store.base.component.rcc.BaseEntity

data class RedeemMerchViewEntity constructor(
    var items: MutableList<BaseEntity>? = mutableListOf(),
    var mainTitle :String? = ""
)
