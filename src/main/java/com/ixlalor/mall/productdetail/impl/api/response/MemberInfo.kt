/*
 * Describes a member activity for one SKU: its code, start and end times as raw strings, the
 * user's level and whether it is reached, plus the member levels.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * All defaults give Gson a no-argument constructor, so a missing memberLevels stays an empty list
 * and a missing userLevelReached stays false.
 */
@Parcelize
data class MemberInfo(
    @SerializedName("activityCode")
    var activityCode: String? = null,
    @SerializedName("activityEndTime")
    var activityEndTime: String? = null,
    @SerializedName("activityStartTime")
    var activityStartTime: String? = null,
    @SerializedName("skuCode")
    var skuCode: String? = null,
    @SerializedName("userLevel")
    var userLevel: String? = null,
    @SerializedName("userLevelReached")
    var userLevelReached: Boolean? = false,
    @SerializedName("memberLevels")
    var memberLevels: List<MemberLevel>? = emptyList()
) : Parcelable
