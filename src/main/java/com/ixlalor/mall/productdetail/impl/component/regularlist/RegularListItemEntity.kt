/*
 * Holds one row's name, the strings its nested list shows, and a divider flag that defaults to
 * true.
 */
package com.ixlalor.mall.productdetail.impl.component.regularlist

data class RegularListItemEntity(
    var regularListItemName: String? = null,
    var regularListItemList: List<String>? = null,
    var dividingLineShow: Boolean = true
)
