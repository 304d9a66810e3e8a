/*
 * Header fields and optional rows that DiscountView.setData binds; a null itemList shows no rows.
 */
package com.ixlalor.mall.productdetail.impl.component.discount

import com.binaryfork.spanny.Spanny

data class DiscountEntity(
    var title: String = "",
    var desc: Spanny? = null,
    var desColor: Int? = null,
    var hint: String = "",
    var itemList: List<DiscountItemEntity>? = null
)
