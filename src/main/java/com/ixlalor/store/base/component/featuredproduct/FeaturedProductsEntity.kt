package com.ixlalor.store.base.component.featuredproduct

import androidx.annotation.Keep
import com.ixlalor.store.base.component.header.HeaderEntity

/**
 * 特色产品实体类
 * @property headerData HeaderEntity? 标题数据
 * @property productList List<ProductItem>? 产品数据列表
 * @constructor
 */
@Keep
data class FeaturedProductsEntity(
    var type: Int = 2,
    var headerData: HeaderEntity? = null,
    var productList: List<ProductItem>? = null,
    var action: FeatureProductsAction? = null,
)
