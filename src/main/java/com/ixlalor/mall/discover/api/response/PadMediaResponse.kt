package com.ixlalor.mall.discover.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * pad data info model
 */
@Parcelize
data class PadMediaResponse(
    @SerializedName("mediaType") private val mediaType: String,
    @SerializedName("mediaUrl") val mediaUrl: String,
    @SerializedName("mediaWidth") private val mediaWidth: String?,
    @SerializedName("mediaHeight") private val mediaHeight: String?,
    @SerializedName("videoCoverImageUrl") private val videoCoverImageUrl: String?
) : Parcelable
