/*
 * Holds one promotion or coupon entry read from JSON via the SerializedName keys and made
 * Parcelable, so it can travel in a Bundle or Intent.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * No parameter has a default, so there is no no-argument constructor; Gson then fills fields by
 * reflection, and a missing key leaves even a non-null-typed field null.
 */
@Parcelize
data class BenefitCoupon(
    @SerializedName("benefitCode")
    val benefitCode: String?,
    @SerializedName("assetsCode")
    val assetsCode: String?,
    @SerializedName("promoDesc")
    val promoDesc: String,
    @SerializedName("promoEndTime")
    val promoEndTime: String,
    @SerializedName("promoId")
    val promoId: String,
    @SerializedName("promoLink")
    val promoLink: String,
    @SerializedName("promoName")
    val promoName: String,
    @SerializedName("promoStartTime")
    val promoStartTime: String,
    @SerializedName("promoStatus")
    val promoStatus: Int,
    @SerializedName("benefitType")
    val benefitType: Int,
    @SerializedName("region")
    val region: String?,
) : Parcelable
