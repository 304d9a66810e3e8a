/*
 * Premium member information response bean, read by Gson and made Parcelable. isSenior compares
 * its level against MemberLevel.SENIOR_LEVEL, and AccountMemberResponse.isRccPremium relies on
 * that check.
 */
package com.heytap.user.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import kotlinx.parcelize.Parcelize

/**
 * @Description 会员信息返回bean
 */
@Parcelize
data class RccPremiumInfoResponse(
        @SerializedName("title") val title: String?,
        @SerializedName("level") val level: Int,
        @SerializedName("numberText") val numberText: String?,
        @SerializedName("priceText") val priceText: String?,
        @SerializedName("summary") val summary: String?,
        @SerializedName("expire") val expire: Long?,
        @SerializedName("action") val action: ActionResponse?
) : Parcelable {

    /**
     * The check is inclusive, so a level equal to SENIOR_LEVEL.value counts as senior, as does any
     * higher level.
     */
    fun isSenior(): Boolean {
        return level >= MemberLevel.SENIOR_LEVEL.value
    }
}
