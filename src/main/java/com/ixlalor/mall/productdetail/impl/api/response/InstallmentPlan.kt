package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * EMI Plans
 */
@Parcelize
data class InstallmentPlan(
    /**
     * Stage period
     */
    @SerializedName("installmentName")
    val installmentName: String? = null,

    /**
     * Product translation
     */
    @SerializedName("storeViewCode")
    val storeViewCode: String? = null,

    /**
     * Number of periods
     */
    @SerializedName("installmentMonths")
    val installmentMonths: Int? = 0,

    /**
     * Commission (percentage of loan amount)
     */
    @SerializedName("interestRate")
    val interestRate: String? = null,

    /**
     * Minimum order.
     */
    @SerializedName("partTextConfig")
    val partTextConfig: String? = null,

    /**
     * SKU code for the associated product
     */
    @SerializedName("skuCodes")
    var skuCodes: List<String>? = listOf(),

    @SerializedName("skuCode")
    var skuCode: String? = null,

    @SerializedName("storeId")
    var storeId: String? = null
): Parcelable
