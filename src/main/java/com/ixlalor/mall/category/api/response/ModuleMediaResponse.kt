/*
 * Holds one media entry of a module, parsed from JSON by Gson and made Parcelable so it can travel
 * between Android components.
 */
package com.ixlalor.mall.category.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Width and height arrive as nullable strings, so callers must parse them before using them as
 * sizes.
 */
@Parcelize
data class ModuleMediaResponse(
    @SerializedName("mediaType")
    val mediaType: String,
    @SerializedName("mediaUrl")
    val mediaUrl: String,
    @SerializedName("mediaWidth")
    val mediaWidth: String?,
    @SerializedName("mediaHeight")
    val mediaHeight: String?,
    @SerializedName("videoCoverImageUrl")
    val videoCoverImageUrl: String?,

) : Parcelable {

}
