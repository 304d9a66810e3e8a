/*
 * Holds one content item's media fields as Gson reads them from JSON. It is Parcelable, so it can
 * be passed in a Bundle or Intent.
 */
package com.ixlalor.mall.discover.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Width and height arrive as strings, not numbers, and every field is null when its key is absent.
 */
@Parcelize
data class ContentMedia(
    @SerializedName("videoUrl") val videoUrl: String? = null,
    @SerializedName("videoUrlDesc") val videoUrlDesc: String? = null,
    @SerializedName("videoType") val videoType: String? = null,
    @SerializedName("videoId") val videoId: String? = null,
    @SerializedName("mediaWidth") val mediaWidth: String? = null,
    @SerializedName("mediaHeight") val mediaHeight: String? = null,
    @SerializedName("mediaTime") val mediaTime: Long? = null,
) : Parcelable
