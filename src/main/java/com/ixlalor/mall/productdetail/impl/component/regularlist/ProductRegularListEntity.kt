package com.ixlalor.mall.productdetail.impl.component.regularlist

/** Rows of the regular list block of product detail. */
data class ProductRegularListEntity(
    val itemList: MutableList<RegularListItemEntity> = mutableListOf()
)
