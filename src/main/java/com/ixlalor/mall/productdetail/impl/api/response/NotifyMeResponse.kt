/*
 * Holds a server reply with a success flag, a data string and promotion and coupon details, parsed
 * by Gson and Parcelable.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * success defaults to false and couponStatus to 0, while the begin and end times stay unparsed
 * strings.
 */
@Parcelize
data class NotifyMeResponse(
    @SerializedName("success")
    val success: Boolean? = false,
    @SerializedName("data")
    val data: String? = null,
    @SerializedName("promoDesc")
    val promoDesc: String? = null,
    @SerializedName("couponStatus")
    val couponStatus: Int? = 0,
    @SerializedName("beginTime")
    val beginTime: String? = null,
    @SerializedName("endTime")
    val endTime: String? = null
) : Parcelable
