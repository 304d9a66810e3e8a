/*
 * Holds the dialog's content, parsed by Gson from a JSON payload or built from local strings.
 */
package com.ixlalor.mall.view.messageNotifacation

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps these
 * defaults for keys absent from the JSON. An explicit null still overrides them.
 */
data class MessageDialogEntity(
    @SerializedName("url") var url: String? = "",
    @SerializedName("title") var title: String? = "",
    @SerializedName("subTitle") var subTitle: String? = "",
    @SerializedName("btnText") var btnText: String? = "",
    @SerializedName("delayTime") var delayTime: Int? = 0,
    @SerializedName("isHome") var isHome: Boolean = false,
    @SerializedName("contentDescription") var contentDescription: String? = "",
    @SerializedName("guideId") var guideId: String? = "",
    @SerializedName("terms") var terms: String? = "",
    @SerializedName("imageUrl") var imageUrl: String? = "",
    @SerializedName("text") var text: String? = "",
    @SerializedName("ctaText") var ctaText: String? = "",
    @SerializedName("showGapDay") var showGapDay: Int? = 0
)
