/*
 * Describes one media item parsed from JSON and is Parcelable; width and height arrive as strings,
 * so callers must parse them.
 */
package com.ixlalor.store.service.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MediaEntity(
    @SerializedName("mediaUrl") val mediaUrl: String?,
    @SerializedName("mediaWidth") val mediaWidth: String?,
    @SerializedName("mediaHeight") val mediaHeight: String?,
    @SerializedName("videoCoverImageUrl") val videoCoverImageUrl: String?
) : Parcelable
