/*
 * Holds one row of the random-purchase list, either a product or a title as set by type, with its
 * display text, prices, images, stock state and selection.
 */
package com.ixlalor.mall.productdetail.impl.dialog.randompurchasedialog

import com.ixlalor.servicehelper.AppServiceHelper

data class RandomProductEntity(
    var skuCode: String? = null,
    var itemId: String? = null,
    var categoryTitle: String = "",
    var productName: String = "",
    var optLabel: String = "",
    var productCode: String = "",
    var desc: String = "",
    var imgUrls: List<String> = emptyList(),
    var outOfStock: Boolean = false,
    var outOfStockText: String? = AppServiceHelper.getLocalString()?.outOfStock ?: "",
    var originPriceTag: String = "",
    var nowPriceTag: String = "",
    var discountRate: Int = 0,
    var discountTag: String = "",
    var type: ItemType = ItemType.PRODUCT,
    var productType: Int? = ProductType.COMMON.value,

    var selected: Boolean = false
){
    /**
     * Compares 13 fields; imgUrls, outOfStockText, discountRate and selected are left out, so
     * toggling selection never changes equality.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is RandomProductEntity) {
            return false
        }
        return skuCode == other.skuCode
                && categoryTitle == other.categoryTitle
                && productName == other.productName
                && productType == other.productType
                && optLabel == other.optLabel
                && productCode == other.productCode
                && itemId == other.itemId
                && desc == other.desc
                && outOfStock == other.outOfStock
                && originPriceTag == other.originPriceTag
                && nowPriceTag == other.nowPriceTag
                && discountTag == other.discountTag
                && type == other.type
    }

    /**
     * Hashes the same 13 fields as equals to stay consistent with it; because they are vars,
     * changing one after the entity is placed in a hash-based collection changes its hash.
     */
    override fun hashCode(): Int {
        return listOf(
            skuCode, categoryTitle, productName, productType, optLabel, productCode, itemId,
            desc, outOfStock, originPriceTag, nowPriceTag, discountTag, type
        ).hashCode()
    }
}
