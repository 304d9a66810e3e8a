/*
 * Display strings for one product card plus an optional callback. Every field has a default, so a
 * card can be bound before real data arrives.
 */
package com.ixlalor.store.base.component.product

data class ProductEntity(
    var productCode: String = "",
    var discount: String = "",
    var coverUrl: String = "",
    var desc: String = "",
    var originPrice: String = "",
    var presentPrice: String = "",
    var appExclusiveTag: String = "",
    var pointsDeductionTag: String = "",
    var giftTag: String = "",
    var name: String = "",
    val isVideo: Boolean = false,
    val isVideoEnd: Boolean = false,
    var action: ProductAction? = null
)
