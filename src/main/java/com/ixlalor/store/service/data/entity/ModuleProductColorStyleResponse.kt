/*
 * Gson-parsed, Parcelable colour style image entry whose mutable fields, including the selected
 * flag, can change after parsing.
 */
package com.ixlalor.store.service.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModuleProductColorStyleResponse(
    @SerializedName("imageStyle") var imageStyle: String,
    @SerializedName("imageUrl") var imageUrl: String,
    @SerializedName("selected") var selected: Boolean
) :Parcelable
