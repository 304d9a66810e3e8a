/*
 * Callbacks a host supplies to a goods shelf: header more-click, product tap, and a notice each
 * time a product row is bound.
 */
package com.ixlalor.store.base.component.goodsshelf

import com.ixlalor.store.base.component.header.HeaderEntity

interface GoodsShelfAction {
    /**
     * 标题更多点击
     */
    fun headerMoreClick(headerEntity: HeaderEntity?)

    /**
     * 点击其中一个商品
     */
    fun goodsItemClick(index: Int, goodsItem: GoodsItem)

    /**
     * onBind的时候回调
     */
    fun onBind(index:Int, goodsItem: GoodsItem)
}
