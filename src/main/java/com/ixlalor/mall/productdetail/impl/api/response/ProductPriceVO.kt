/*
 * Holds the pricing part of a product detail response: Gson maps each field to the JSON key in its
 * SerializedName annotation, and Parcelize generates the Parcelable code. Sale, original, crossed
 * and deposit prices are kept as strings, while points and the discount rate are integers. Member
 * prices, promotions and red coin amounts sit in nested objects or lists.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable and has a default, so a value may be null as well as an empty list, zero
 * or false, and code reading it has to handle both.
 */
@Parcelize
data class ProductPriceVO(
    @SerializedName("salePrice")
    val salePrice: String? = null,

    @SerializedName("originalPrice")
    val originalPrice: String? = null,

    @SerializedName("memberSettleInfo")
    val memberSettleInfo: List<MemberSkuPriceVO>? = listOf(),

    @SerializedName("userLevel")
    val userLevel: String? = null,

    @SerializedName("salePoints")
    val salePoints: Int? = 0,

    @SerializedName("promoLabels")
    val promoLabels: List<String>? = listOf(),

    @SerializedName("crossedPoints")
    val crossedPoints: Int? = 0,

    @SerializedName("crossedPrice")
    val crossedPrice: String? = null,

    @SerializedName("nowDepositPrice")
    val nowDepositPrice: String? = null,

    @SerializedName("nowBalanceSpend")
    val nowBalanceSpend: String? = null,

    @SerializedName("settledPromos")
    val settledPromos: List<PromoMsgVO>? = listOf(),

    @SerializedName("redCoinsAmount")
    val redCoinsAmount: RedCoinsAmountResponseVO? = null,

    @SerializedName("redCoinsStoreOn")
    val redCoinsStoreOn: Boolean? = false,

    @SerializedName("discountRate")
    val discountRate: Int? = 0,

    @SerializedName("easyUpgradePromoInfo")
    val easyUpgradePromoInfo: EUPromoInfo? = null
) : Parcelable
