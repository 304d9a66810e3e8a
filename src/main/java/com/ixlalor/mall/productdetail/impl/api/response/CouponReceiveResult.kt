/*
 * Carries coupon details returned from JSON, parsed by Gson and parcelable, with every field
 * nullable.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Begin and end times remain unparsed strings; couponStatus starts at 0 yet can still become null.
 */
@Parcelize
data class CouponReceiveResult(
    @field:SerializedName("couponName")
    var couponName: String? = null,
    @field:SerializedName("couponCode")
    var couponCode: String? = null,
    @field:SerializedName("promoDesc")
    var promoDesc: String? = null,
    @field:SerializedName("couponStatus")
    var couponStatus: Int? = 0,
    @field:SerializedName("beginTime")
    var beginTime: String? = null,
    @field:SerializedName("endTime")
    var endTime: String? = null,
) : Parcelable
