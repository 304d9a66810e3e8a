/*
 * Carries one coupon or reward record between JSON and Android components: Gson maps each field by
 * its serialized key, and the class can be passed through Intents or Bundles as a Parcelable.
 */
package com.ixlalor.store.base.component.dialog

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class NewBiewEntity(
    @SerializedName("couponName") private val couponName: String = "",
    @SerializedName("couponCode") private val couponCode: String = "",
    @SerializedName("promoId") private val promoId: String = "",
    @SerializedName("promoDesc") val promoDesc: String = "",
    @SerializedName("couponType") private val couponType: Int = 0,
    @SerializedName("couponDiscountType") private val couponDiscountType: Int = 0,
    @SerializedName("couponStatus") private val couponStatus: Int = 0,
    @SerializedName("beginTime") val beginTime: Long = 0,
    @SerializedName("endTime") val endTime: Long = 0,
    @SerializedName("amount") val amount: String = "",
    @SerializedName("currencySymbol") val currencySymbol: String = "",
    @SerializedName("score") val score: Int = 0,
    @SerializedName("rewardType")val rewardType: Int = 0,
) : Parcelable
