/*
 * Carries a deduction amount kept as a string and an integer red-coin reward, read from JSON by
 * Gson; both default to null and are parcelable.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RedCoinsAmountResponseVO(
    @SerializedName("deductAmount")
    val deductAmount: String? = null,
    @SerializedName("rewardRedCoins")
    val rewardRedCoins: Int? = null
) : Parcelable
