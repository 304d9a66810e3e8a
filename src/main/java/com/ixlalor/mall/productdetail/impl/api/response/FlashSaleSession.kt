/*
 * Carries one flash-sale session parsed from JSON by Gson: a session code, its goods data, and
 * start and end times. It is Parcelable, so it can be passed in a Bundle.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FlashSaleSession(
    @SerializedName("activitySessionCode")
    val activitySessionCode: String?,
    @SerializedName("flashSaleGoodsVO")
    val flashSaleGoodsVO: FlashSaleGoodsVO,
    @SerializedName("sessionEndTime")
    val sessionEndTime: Long,
    @SerializedName("sessionStartTime")
    val sessionStartTime: Long
) : Parcelable
