/*
 * A Parcelable Gson model of a guide's display content: image, title, text, call-to-action label,
 * showGapDay and related activity id.
 */
package com.ixlalor.membership.sdk.data.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GuideConfig(
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("title") var title: String? = "",
    @SerializedName("text") val text: String?,
    @SerializedName("ctaText") val ctaText: String?,
    @SerializedName("showGapDay") val showGapDay: Int?,
    @SerializedName("relationActivityId") val relationActivityId: String?
) : Parcelable
