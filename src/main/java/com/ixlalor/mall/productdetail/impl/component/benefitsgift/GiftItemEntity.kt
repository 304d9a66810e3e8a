/*
 * Holds one gift row: its SKU, display text, stock state, selection flag and click callback.
 * Equality and hashing use only the SKU, image, description, tag and stock flag, so changing the
 * selection flag or the callback keeps an item equal to itself.
 */
package com.ixlalor.mall.productdetail.impl.component.benefitsgift

import com.ixlalor.servicehelper.AppServiceHelper

data class GiftItemEntity(
    var skuCode: String = "",
    var imageUrl: String = "",
    var desc: String = "",
    var tag: String = "",
    var selected: Boolean = false,
    var outOfStock: Boolean = false,
    val outOfStockText: String? = AppServiceHelper.getLocalString()?.outOfStock.orEmpty(),
    var clickCallback: ((Boolean) -> Unit)? = null,
    var isFixed: Boolean = false
) {
    /**
     * The selected flag, outOfStockText, clickCallback and isFixed are ignored here. This lets
     * indexOf and queue removal find an item whatever its selection.
     */
    override fun equals(other: Any?): Boolean {
        (other as? GiftItemEntity)?.let {
            return skuCode == it.skuCode &&
                    imageUrl == it.imageUrl &&
                    desc == it.desc &&
                    tag == it.tag &&
                    outOfStock == it.outOfStock

        }
        return false
    }

    override fun hashCode(): Int {
        // Combines the same five fields as equals, so equal items hash equally.
        var result = skuCode.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + desc.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + outOfStock.hashCode()
        return result
    }
}
