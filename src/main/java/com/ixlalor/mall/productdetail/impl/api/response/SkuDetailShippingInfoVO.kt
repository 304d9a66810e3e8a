/*
 * Describes shipping for a SKU detail: a type code with its display name and three Long time
 * values, read by Gson and made Parcelable by @Parcelize.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SkuDetailShippingInfoVO(

    @SerializedName("shippingType")
    val shippingType: Int? = 0,

    @SerializedName("etd")
    val etd: Long? = 0,

    @SerializedName("eta")
    val eta: Long? = 0,

    @SerializedName("cutOffTime")
    val cutOffTime: Long? = 0,

    @SerializedName("shippingTypeName")
    val shippingTypeName: String? = null,

	) : Parcelable
