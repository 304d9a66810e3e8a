/*
 * Gson fills three Parcelable strings from their JSON keys; each defaults to empty text, so an
 * absent key reads as empty rather than null.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Value(
    @SerializedName("relatedAttrName")
    var relatedAttrName: String? = "",
    @SerializedName("imageUrl")
    var imageUrl: String? = "",
    @SerializedName("content")
    var content: String? = ""
):Parcelable {
}
