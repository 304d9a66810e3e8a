/*
 * Holds the bar's state: product type, epoch deadline for the countdown, hint text with an
 * optional clickable action, and the buttons.
 */
package com.ixlalor.mall.productdetail.impl.component.productbottombar

import com.ixlalor.mall.productdetail.helper.ProductType

data class ProductBottomBarEntity(
    var productType: ProductType = ProductType.COMMON,
    var countDown: Long = 0,
    var hint: String = "",
    var hintAction: HintAction? = null,

    var itemList: MutableList<BottomBarItemEntity>? = null // 按钮列表
)
