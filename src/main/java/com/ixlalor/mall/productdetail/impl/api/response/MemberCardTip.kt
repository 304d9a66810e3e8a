/*
 * Pairs a member card upgrade tip with its link, read by Gson and Parcelable.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MemberCardTip(
  @SerializedName("upgradeLink")
  val upgradeLink: String?,
  @SerializedName("upgradeTip")
  val upgradeTip: String?
) : Parcelable
