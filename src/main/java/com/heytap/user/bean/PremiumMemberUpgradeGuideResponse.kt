package com.heytap.user.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import kotlinx.parcelize.Parcelize

/**
 * @Description 会员信息返回bean
 */
@Parcelize
data class PremiumMemberUpgradeGuideResponse(
        @SerializedName("oriPriceText") val oriPriceText: String?,
        @SerializedName("salePriceText") val salePriceText: String?,
        @SerializedName("upgradeBtn") val upgradeBtn: ActionResponse?,
        @SerializedName("upgradeText") val upgradeText: String?
) : Parcelable
