/*
 * Wraps one SKU code with its list of benefit entries, parsed from JSON and passable through a
 * Parcel.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Both parameters have defaults, so an absent key keeps null or an empty list.
 */
@Parcelize
data class BenefitDetailResponse(
    @SerializedName("skuCode")
    var skuCode: String? = null,
    @SerializedName("skuBenefits")
    var skuBenefits: List<BenefitSkuDetailResponse>? = emptyList()
) : Parcelable
