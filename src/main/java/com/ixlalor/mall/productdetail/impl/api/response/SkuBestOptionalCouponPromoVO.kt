/*
 * Carries a SKU's best optional coupon promotion, decoded by Gson under the annotated JSON keys
 * and made Parcelable by @Parcelize so it can be passed between Android components.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor, and keys missing from
 * the JSON keep these values: 0 for the two Int flags, null for the rest.
 */
@Parcelize
data class SkuBestOptionalCouponPromoVO(

    @SerializedName("activityCode")
    val activityCode: String? = null,

    @SerializedName("currencySymbol")
    val currencySymbol: String? = null,

    @SerializedName("discount")
    val discount: String? = null,

    @SerializedName("isAllCouponUsed")
    val isAllCouponUsed: Boolean? = null,

    @SerializedName("isShippingFree")
    val isShippingFree: Int? = 0,

    @SerializedName("nowPrice")
    val nowPrice: String? = null,

    @SerializedName("originPrice")
    val originPrice: String? = null,

    @SerializedName("promoId")
    val promoId: String? = null,

    @SerializedName("skuCount")
    val skuCount: String? = null,

    @SerializedName("skuCode")
    val skuCode: String? = null,

    @SerializedName("activityStatus")
    val activityStatus: Int? = 0

) : Parcelable
