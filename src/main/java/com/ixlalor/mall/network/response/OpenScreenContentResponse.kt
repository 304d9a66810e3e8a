package com.ixlalor.mall.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One splash-ad entry of SplashInfoResponse.openScreenContentList: its media (image or video), the
 * action of its button, how long it shows and the time window it may show in. The local paths are filled in once the media has
 * been downloaded.
 */
@Parcelize
data class OpenScreenContentResponse(
    @SerializedName("media") val media: OpenScreenMediaResponse? = null,
    @SerializedName("actionResponse") val actionResponse: ActionResponse? = null,
    @SerializedName("previewTime") val previewTime: Int? = null,
    @SerializedName("startTime") val startTime: Long? = null,
    @SerializedName("endTime") val endTime: Long? = null,
    var imageLocalPath: String? = null,
    var videoLocalPath: String? = null
) : Parcelable

/**
 * The media of a splash-ad entry; mediaType is one of MediaType's types (image / video).
 */
@Parcelize
data class OpenScreenMediaResponse(
    @SerializedName("mediaType") val mediaType: String? = null,
    @SerializedName("mediaUrl") val mediaUrl: String? = null
) : Parcelable
