/*
 * Bundles fifteen read-only values as a data class, so instances compare by value and can be
 * copied with changed fields; nothing here computes or checks them.
 */
package com.ixlalor.mall.productdetail.helper

data class BottomBarInfo(
    val productType: ProductType,
    val productCenterStatus: Int,
    val outOfStock: Boolean,
    val needNotify: Boolean,
    val openSaleTime: Long,
    val userLevelReached: Boolean,
    val userLevelText: String,
    val supportBuyNow: Boolean,
    val supportAddToCart: Boolean,
    val buyBtnText: String,
    val preOrderDes: String,
    val step: Int,
    val depositPayStartTime: Long,
    val showInviteCodeByWith: Boolean,
    val stockOutDesc:String
)
