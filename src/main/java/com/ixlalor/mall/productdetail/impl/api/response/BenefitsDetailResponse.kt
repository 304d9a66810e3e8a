/*
 * Holds a benefits section parsed by Gson: a main title, a link text with its uri, and a list of
 * BenefitDetailResponse entries read from the JSON key "benefit".
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The list defaults to empty for an absent key, but a JSON null still leaves it null, so readers
 * handle both.
 */
@Parcelize
data class BenefitsDetailResponse(
    @SerializedName("mainTitle")
    val mainTitle: String? = null,
    @SerializedName("uriText")
    val uriText: String? = null,
    @SerializedName("uri")
    val uri: String? = null,
    @SerializedName("benefit")
    val benefits: List<BenefitDetailResponse>? = emptyList()
) : Parcelable
