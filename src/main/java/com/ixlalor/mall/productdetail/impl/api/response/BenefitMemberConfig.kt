/*
 * Carries member upgrade text, the upgrade URL and a tip shown to users who are not logged in, all
 * nullable, parsed from JSON and Parcelable.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BenefitMemberConfig(
    @SerializedName("upgradeText")
    val upgradeText: String?,
    @SerializedName("upgradeUrl")
    val upgradeUrl: String?,
    @SerializedName("unLoginTip")
    val unLoginTip: String?
) : Parcelable
