/*
 * Holds one benefit tied to a member level, as read from JSON, grouping its coupons, machine
 * benefits, icon and label, and can be passed between Android components as a Parcelable.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * labelType is the only non-nullable field, so any list or text here may be null.
 */
@Parcelize
data class MemberLevBenefit(
    @SerializedName("benefitCoupons") val benefitCoupons: List<BenefitCoupon>?,
    @SerializedName("iconUrl") val iconUrl: String?,
    @SerializedName("labelName") val labelName: String?,
    @SerializedName("labelType") val labelType: Int,
    @SerializedName("machineBenefits") val machineBenefits: List<MachineBenefit>?
) : Parcelable
