/*
 * Holds the pre-sale values PreSaleView reads; isBlindSale equal to 1 shows an extra notice.
 */
package com.ixlalor.mall.productdetail.impl.component.presale

data class PreSaleEntity(
    var deposit: String = "",
    var giftCount: Int = 0,
    var payStartTime: Long = 0,
    var payEndTime: Long = 0,
    var isBlindSale: Int? = 0,
    var termsAndConditionUrl: String? = "",
)
