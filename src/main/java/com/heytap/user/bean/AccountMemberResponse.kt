/*
 * Member information response bean: Gson fills each field from its SerializedName key, and
 * @Parcelize generates the Parcelable code so the object can be passed in a Bundle or Intent.
 * isRccPremium reads the level of the nested RccPremiumInfoResponse.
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
data class AccountMemberResponse(
        @SerializedName("accountInfo") val accountInfo: AccountInfoResponse? = null,
        @SerializedName("ecInfo") val ecInfo: EcInfoResponse? = null,
        @SerializedName("rccPremiumInfo") val rccPremiumInfo: RccPremiumInfoResponse? = null,
        @SerializedName("hasDevice") val hasDevice: Boolean? = null,
        @SerializedName("deviceAction") val deviceAction: ActionResponse? = null,
        @SerializedName("rccUpgradeGuide") val rccUpgradeGuide: PremiumMemberUpgradeGuideResponse? = null,
        @SerializedName("premiumOpen") val premiumOpen: Boolean = false,
        @SerializedName("deviceActionUrl") val deviceActionUrl: DeviceActionUrl? = null,
        val isLogout: Boolean = false,
) : Parcelable {
        /**
         * A null rccPremiumInfo gives false through the elvis operator. Otherwise the answer comes
         * from isSenior on that nested object.
         */
        fun isRccPremium(): Boolean {
                return rccPremiumInfo?.isSenior() ?: false
        }
}
