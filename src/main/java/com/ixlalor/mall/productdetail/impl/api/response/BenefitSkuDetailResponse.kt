/*
 * Describes one benefit tied to a SKU: its trigger, name, image, available quantity, flags, start
 * and end times, and a nested list of appointed SKU details. It is the element type of
 * BenefitDetailResponse.skuBenefits.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so an absent key keeps null or an empty list, and the var fields
 * can be changed after parsing.
 */
@Parcelize
data class BenefitSkuDetailResponse(
    @SerializedName("triggerId")
    var triggerId: String? = null,
    @SerializedName("triggerName")
    var triggerName: String? = null,
    @SerializedName("imageUrl")
    var imageUrl: String? = null,
    @SerializedName("equityName")
    var equityName: String? = null,
    @SerializedName("totalAvailableQuantity")
    var totalAvailableQuantity: Int? = null,
    @SerializedName("skuFlag")
    var skuFlag: Int? = null,
    @SerializedName("condition")
    var condition: Int? = null,
    @SerializedName("orderStatus")
    var orderStatus: Int? = null,
    @SerializedName("appointSkuDetails")
    var appointSkuDetails: List<AppointSkuDetailsResponse>? = emptyList(),
    @SerializedName("startTime")
    var startTime: Long? = null,
    @SerializedName("endTime")
    var endTime: Long? = null
) : Parcelable
