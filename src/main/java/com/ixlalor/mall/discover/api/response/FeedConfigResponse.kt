/*
 * Holds the discover feed configuration, with fields mapped from JSON keys by Gson and made
 * parcelable for Android; hasParts tells whether any section arrived.
 */
package com.ixlalor.mall.discover.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeedConfigResponse(
    @SerializedName("contentPoolCode") val contentPoolCode: String? = null,
    @SerializedName("pageTitle") val pageTitle: String? = null,
    @SerializedName("redCoinPart") val redCoinPart: RedCoinPartResponse? = null,
    @SerializedName("benefitsPart") val benefitsPart: BenefitsPartResponse? = null,
    @SerializedName("feedsPart") val feedsPart: FeedsPartResponse? = null
) : Parcelable {
    /**
     * Returns true when at least one of redCoinPart, benefitsPart or feedsPart is non-null; for
     * example, only feedsPart set gives true, and all three null gives false.
     */
    fun hasParts(): Boolean = try {
        !(redCoinPart == null && benefitsPart == null && feedsPart == null)
    } catch (e: Exception) {
        false
    }
}
