/*
 * Holds the product name and payment figures that the easy-upgrade view formats for display.
 */
package com.ixlalor.mall.productdetail.impl.component.easyupgrade

data class EasyUpgradeEntity(
    val productName: String,
    val offerPercentage: Float?,
    val maximumEmiMonths: Int?,
    val amountMonth: Float?,
    val amountLast: Float?,
    val currencySymbol: String?,
)
