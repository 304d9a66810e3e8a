/*
 * Holds one price quote record as Gson maps it from JSON, and can be passed between components as
 * a Parcelable. Amounts, bonuses, identifiers and flags are all kept as strings. The exceptions
 * are productInfo, a nested Product object, and isImmediateReduction, an Int. Only quoteCurrency
 * and productInfo are var, so callers can replace them after parsing; every other field stays as
 * it was built.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor. A key
 * missing from the JSON therefore keeps its default, which is an empty string, 0 or null. Amounts
 * such as quoteAmt and promotionAmt arrive as text, so callers must parse them before doing any
 * arithmetic.
 */
@Parcelize
data class Quote(
    @SerializedName("quoteId")
    val quoteId: String? = "",
    @SerializedName("quoteAmt")
    val quoteAmt: String? = "",
    @SerializedName("quoteCurrency")
    var quoteCurrency: String? = "",
    @SerializedName("promotionAmt")
    val promotionAmt: String? = "",
    @SerializedName("evaluatePromotionAmt")
    val evaluatePromotionAmt: String? = "",
    @SerializedName("userId")
    val userId: String? = "",
    @SerializedName("storeViewCode")
    val storeViewCode: String? = "",
    @SerializedName("productId")
    val productId: String? = "",
    @SerializedName("productIdStr")
    val productIdStr: String? = "",
    @SerializedName("evaluationType")
    val evaluationType: String? = "",
    @SerializedName("obscureMap")
    val obscureMap: String? = "",
    @SerializedName("skuId")
    val skuId: String? = "",
    @SerializedName("brandName")
    val brandName: String? = "",
    @SerializedName("skuName")
    val skuName: String? = "",
    @SerializedName("productName")
    val productName: String? = "",
    @SerializedName("expireTime")
    val expireTime: String? = "",
    @SerializedName("skuBonus")
    val skuBonus: String? = "",
    @SerializedName("modelBonus")
    val modelBonus: String? = "",
    @SerializedName("sku")
    val sku: String? = "",
    @SerializedName("exchangeDiscount")
    val exchangeDiscount: String? = "",
    @SerializedName("tradeInChannel")
    val tradeInChannel: String? = "",
    @SerializedName("partner")
    val partner: String? = "",
    @SerializedName("ruleCode")
    val ruleCode: String? = "",
    @SerializedName("touristUserId")
    val touristUserId: String? = "",
    @SerializedName("hasTouristQuote")
    val hasTouristQuote: String? = "",
    @SerializedName("productInfo")
    var productInfo: Product? = null,
    @SerializedName("products")
    val products: String? = "",
    @SerializedName("options")
    val options: String? = "",
    @SerializedName("standardAttribute")
    val standardAttribute: String? = "",
    @SerializedName("isImmediateReduction")
    val isImmediateReduction: Int? = 0,
    @SerializedName("value")
    val value: String? = "",

    @SerializedName("text")
    val text: String? = "",
) : Parcelable
