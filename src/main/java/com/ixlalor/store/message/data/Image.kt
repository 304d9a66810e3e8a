/*
 * Parcelable image entry parsed by Gson; because every parameter has a default, keys missing from
 * the JSON keep an empty URL or zero.
 */
package com.ixlalor.store.message.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Image (
    @SerializedName("imageUrl")
    var imageUrl: String? = "",
    @SerializedName("imageType")
    var imageType: Int? = 0,
    @SerializedName("count")
    var count: Int? = 0,
    @SerializedName("sceneType")
    var sceneType: Int? = 0
) : Parcelable
