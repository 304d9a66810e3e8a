/*
 * Holds open-screen content and its display rules as Gson parses them from server JSON; being
 * Parcelable, an instance can be passed through a Bundle or Intent.
 */
package com.ixlalor.mall.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only startTime, endTime, the content list and mallModuleAction are nullable; isRead has no JSON
 * key and is mutable, so it can mark the entry after parsing.
 */
@Parcelize
data class SplashInfoResponse(
    @SerializedName("openType") val openType: Int,
    @SerializedName("openFrequency") val openFrequency: Int,
    @SerializedName("openFrequencyType") val openFrequencyType: Int,
    @SerializedName("startTime") val startTime: Long?,
    @SerializedName("endTime") val endTime: Long?,
    @SerializedName("openScreenContentList") val openScreenContentList: List<OpenScreenContentResponse>?,
    @SerializedName("mallModuleAction") val mallModuleAction: ActionResponse?,
    @SerializedName("mediaType") val mediaType: String,
    @SerializedName("mediaUrl") val mediaUrl: String,
    @SerializedName("previewTime") val previewTime: Int,
    @SerializedName("storeViewCode") val storeViewCode: String,
    var isRead: Boolean = false
) : Parcelable
