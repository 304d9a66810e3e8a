/*
 * Holds one benefit entry of a product detail response: a typed link, its name, a question prompt,
 * rights text and an icon URL, read by Gson and Parcelable.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * No property has a default, so any JSON key that is missing stays null.
 */
@Parcelize
data class MachineBenefit(
  @SerializedName("benefitLink")
  val benefitLink: BenefitLink?,
  @SerializedName("benefitLinkType")
  val benefitLinkType: String?,
  @SerializedName("linkName")
  val linkName: String?,
  @SerializedName("questionPrompt")
  val questionPrompt: String?,
  @SerializedName("rightsText")
  val rightsText: String?,
  @SerializedName("iconUrl")
  val iconUrl: String?
) : Parcelable
