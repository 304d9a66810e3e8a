/*
 * Holds one member level with its card tip and the list of benefits that level grants, each a
 * MemberLevBenefit, as read from JSON.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * level is non-nullable, while the name, card tip and benefit list may all be null.
 */
@Parcelize
data class MemberLevels(
        @SerializedName("level")
        val level: Int,
        @SerializedName("levelName")
        val levelName: String?,
        @SerializedName("memberCardTip")
        val memberCardTip: MemberCardTip?,
        @SerializedName("memberLevBenefits")
        val memberLevBenefits: List<MemberLevBenefit>?
) : Parcelable
