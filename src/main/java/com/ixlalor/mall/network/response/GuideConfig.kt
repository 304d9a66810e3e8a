package com.ixlalor.mall.network.response

import com.google.gson.annotations.SerializedName

/**
 * Gson model of a guide's title, text, image URL, button text, id and showGapDay. Every field is
 * nullable, so missing keys stay null.
 */
class GuideConfig(
    @SerializedName("ctaText")
    var ctaText: String?,
    @SerializedName("text")
    var text: String?,
    @SerializedName("imageUrl")
    var imageUrl: String?,
    @SerializedName("showGapDay")
    var showGapDay: Int?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("guideId")
    var guideId: String?
)
