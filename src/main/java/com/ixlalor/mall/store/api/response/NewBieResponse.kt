/*
 * Holds one coupon offer parsed by Gson: a name, validity times as Longs, Int codes for type and
 * status, and a string amount with its currency symbol. It is Parcelable.
 */
package com.ixlalor.mall.store.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Shares most keys with NewBieComponentsResponse, but reads its points from "score" and has a
 * coupon name where that class has a receive condition.
 */
@Parcelize
data class NewBieResponse(
    @SerializedName("couponName") val couponName: String,
    @SerializedName("couponCode") val couponCode: String,
    @SerializedName("promoId") val promoId: String,
    @SerializedName("promoDesc") val promoDesc: String,
    @SerializedName("couponType") val couponType:Int,
    @SerializedName("couponDiscountType") val couponDiscountType:Int,
    @SerializedName("couponStatus") val couponStatus:Int,
    @SerializedName("beginTime") val beginTime:Long,
    @SerializedName("endTime") val endTime:Long,
    @SerializedName("amount") val amount:String,
    @SerializedName("currencySymbol") val currencySymbol:String,
    @SerializedName("score") val score:Int,
    @SerializedName("rewardType") val rewardType:Int
) : Parcelable
