/*
 * Gson fills these nullable fields from their JSON keys, including a list of image strings and a
 * uri with its text, and Parcelize makes the whole object Parcelable. Each defaults to null, so
 * images may be absent.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VideoCommerce(
    @SerializedName("backGroundUrl")
    var backGroundUrl: String? = null,
    @SerializedName("pcImage")
    var pcImage: String? = null,
    @SerializedName("images")
    var images: List<String>? = null,
    @SerializedName("uriText")
    var uriText: String? = null,
    @SerializedName("uri")
    var uri: String? = null,
    @SerializedName("mainTitle")
    var mainTitle: String? = null,
    @SerializedName("desc")
    var desc: String? = null,
): Parcelable {
}
