/*
 * Gson model of a trade-in quote: string amounts with currency, device details in
 * TradeInProductInfo, and extra quotes keyed in a map of TradeInAmountBonus.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * All parameters have defaults, so Kotlin adds a no-argument constructor, and a key missing from
 * the JSON keeps its default.
 */
@Parcelize
data class TradeInAmount(

    @SerializedName("topPrice")
    val topPrice: String? = "",

    @SerializedName("topProductBonus")
    val topProductBonus: String? = "",

    @SerializedName("topSkuBonus")
    val topSkuBonus: String? = "",

    @SerializedName("product")
    val product: TradeInProductInfo? = null,

    @SerializedName("productBonus")
    val productBonus: String? = "",

    @SerializedName("skuBonus")
    val skuBonus: String? = "",

    @SerializedName("currency")
    val currency: String? = "",

    @SerializedName("tradeInAmountsBonus")
    val tradeInAmountsBonus: Map<String, TradeInAmountBonus>? = null

):Parcelable
