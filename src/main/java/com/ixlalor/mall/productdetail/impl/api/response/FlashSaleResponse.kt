/*
 * Top-level flash-sale reply that groups an activity, its sale sessions and a store view code.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * All three fields are nullable, so any part may be absent and readers must check each one.
 */
@Parcelize
data class FlashSaleResponse(
    @SerializedName("activity")
    val activity: Activity?,
    @SerializedName("flashSaleSessions")
    val flashSaleSessions: List<FlashSaleSession>?,
    @SerializedName("storeViewCode")
    val storeViewCode: String?
) : Parcelable
