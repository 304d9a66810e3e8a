/*
 * Parcelable Gson model in which skuBenefits maps each string key to a list of MemberLevels;
 * either field may be null.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductBenefitResponse(
    @SerializedName("skuBenefits")
    val skuBenefits: Map<String, List<MemberLevels>>?,
    @SerializedName("benefitMemberConfig")
    val benefitMemberConfig: BenefitMemberConfig?
) : Parcelable
