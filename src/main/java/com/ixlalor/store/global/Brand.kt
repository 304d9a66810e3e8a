/*
 * Holds a brand's name and value, each defaulting to an empty string but allowed to be null.
 */
package com.ixlalor.store.global

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Brand(
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("value")
    var value: String? = ""
):Parcelable
