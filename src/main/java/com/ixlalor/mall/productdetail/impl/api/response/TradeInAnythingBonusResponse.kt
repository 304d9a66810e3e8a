/*
 * Gson writes the SKU code, rule code and integer bonus into these fields by reflection, even
 * though they are vals set to null.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import com.google.gson.annotations.SerializedName

class TradeInAnythingBonusResponse {

    @SerializedName("skuCode")
    val skuCode: String? = null

    @SerializedName("ruleCode")
    private val ruleCode: String? = null

    @SerializedName("tradeInAnythingBonus")
    val tradeInAnythingBonus: Int? = null
}
