package com.ixlalor.store.base.component.featuredproduct

import com.ixlalor.store.base.component.header.HeaderEntity

/**
 * Callbacks passed in through FeaturedProductsEntity.action. When none is set, clicks and binds
 * are not reported.
 */
interface FeatureProductsAction {

    /**
     * 卡片点击事件
     * @param position Int 在列表中的位置
     * @param data ProductItem ProductItem
     */
    fun productCardClick(position: Int, data: ProductItem)

    /**
     * 头部点击事件
     * @param data HeaderEntity? HeaderEntity
     */
    fun headerMoreClick(data: HeaderEntity?)

    /**
     * 绑定事件
     * @param position Int 在列表中的位置
     * @param data ProductItem ProductItem
     */
    fun onBind(position: Int, data: ProductItem)

}
