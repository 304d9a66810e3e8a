/*
 * One purchasable variant with its code, stock state, resolved attribute values, source store
 * record, price and invite-code map.
 */
package com.ixlalor.mall.productdetail.impl.component.sku

import com.ixlalor.mall.productdetail.impl.api.response.ProductPageStoreSkuVO
import com.ixlalor.mall.productdetail.impl.api.response.ProductPriceVO

data class Sku(
    val id: String,
    val outStock: Boolean,
    val attributes: List<SkuAttribute>,
    val product: ProductPageStoreSkuVO,
    val productPriceVO: ProductPriceVO?,
    var inviteCodeInfo: Map<String, com.ixlalor.mall.productdetail.impl.api.response.InviteCode>?
)
