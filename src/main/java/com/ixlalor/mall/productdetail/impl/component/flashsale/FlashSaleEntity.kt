/*
 * Holds one flash sale's codes, prices, stock and time window. isFlashSaleEnds is mutable and
 * callback is optional.
 */
package com.ixlalor.mall.productdetail.impl.component.flashsale

data class FlashSaleEntity(
    val activityCode: String?, //抢购活动code
    val activitySessionCode: String?,
    val originPrice: String?,
    val discountAmount: String?,
    val currencySymbol: String?,
    val stock: Int,
    val startTime: Long,
    val endTime: Long,
    var isFlashSaleEnds: Boolean = false,
    val callback: (() -> Unit)? = null
)
