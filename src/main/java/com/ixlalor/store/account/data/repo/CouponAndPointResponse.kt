/*
 * Groups point and coupon counts, each as a nullable CountResponse.
 */
package com.ixlalor.store.account.data.repo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * isEmpty has no SerializedName, so Gson matches it by its own name; it defaults to false.
 */
@Parcelize
data class CouponAndPointResponse(
    @SerializedName("pointInfo")
    val pointInfo: CountResponse? = null,
    @SerializedName("couponInfo")
    val couponInfo: CountResponse? = null,
    val isEmpty: Boolean = false
) : Parcelable
