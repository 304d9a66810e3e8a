/*
 * Holds one coupon or reward offer parsed by Gson. It has a validity window as Long times, Int
 * codes for type, discount, status and reward, and a string amount with its currency symbol.
 * Parcelize makes it Parcelable.
 */
package com.ixlalor.mall.store.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson matches keys exactly, so the points field here is filled only from a key spelled "scrore".
 */
@Parcelize
data class NewBieComponentsResponse(
    @SerializedName("receiveCondition") val receiveCondition: String,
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
    @SerializedName("scrore") val scrore:Int,
    @SerializedName("rewardType") val rewardType:Int
) : Parcelable
