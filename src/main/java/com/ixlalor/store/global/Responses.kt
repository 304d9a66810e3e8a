/*
 * Holds one answer option, with an id, a title and a nullable Boolean value, and can be passed in
 * a Parcel.
 */
package com.ixlalor.store.global

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Responses(
    @SerializedName("uid")
    var uid: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("value")
    var value: Boolean?,
) : Parcelable
