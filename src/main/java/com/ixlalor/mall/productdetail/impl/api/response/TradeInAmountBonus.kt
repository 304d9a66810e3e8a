/*
 * Gson model for one value in TradeInAmount's bonus map: the same amount fields plus an image
 * string, parcelable so the parent map can be parcelled.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * An explicit JSON null still replaces the "" defaults, so callers must handle null.
 */
@Parcelize
data class TradeInAmountBonus(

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

    @SerializedName("img")
    val img: String? = ""

):Parcelable
