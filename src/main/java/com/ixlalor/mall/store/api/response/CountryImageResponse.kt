/*
 * Holds one image URL and its position and size, all as strings, read by Gson and Parcelable for
 * passing between Android components.
 */
package com.ixlalor.mall.store.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property is private, so other code cannot read them, though equals, toString and parceling
 * still use them.
 */
@Parcelize
data class CountryImageResponse(
    @SerializedName("height")
    private var height: String,
    @SerializedName("imageUrl")
    private var imageUrl: String,
    @SerializedName("positionX")
    private var positionX: String,
    @SerializedName("positionY")
    private var positionY: String,
    @SerializedName("width")
    private var width: String
) : Parcelable
