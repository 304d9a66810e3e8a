/*
 * Input for GoodsShelfView: the header, the products and the callbacks, each of which may be null.
 */
package com.ixlalor.store.base.component.goodsshelf

import com.ixlalor.store.base.component.header.HeaderEntity

data class GoodsShelfEntity(
    var header: HeaderEntity? = null,
    var goodsList: List<GoodsItem>? = null,
    var action: GoodsShelfAction? = null
)
