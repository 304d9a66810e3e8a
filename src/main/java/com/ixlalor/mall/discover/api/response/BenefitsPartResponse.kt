/*
 * A titled list of benefit items, parsed by Gson and able to travel in a Parcel.
 */
package com.ixlalor.mall.discover.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A missing benefitsList key keeps the empty-list default.
 */
@Parcelize
data class BenefitsPartResponse(
    @SerializedName("title")
    val title: String ? = null,
    @SerializedName("benefitsList")
    val benefitsList: List<BaseItemResponse> ? = arrayListOf(),
) : Parcelable
