/*
 * Describes one media item by type and URL. Gson fills it, and it is Parcelable so it can travel
 * between Android components.
 */
package com.ixlalor.mall.store.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModuleMediaResponse(
    @SerializedName("mediaType") val mediaType: String,
    @SerializedName("mediaUrl") val mediaUrl: String,
    @SerializedName("videoCoverImageUrl") val videoCoverImageUrl: String?
) : Parcelable
