/*
 * Describes one image style choice along with whether it is selected. Gson fills it, and Parcelize
 * makes it Parcelable.
 */
package com.ixlalor.mall.store.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModuleProductColorStyleResponse (
    @SerializedName("imageStyle") val imageStyle: String,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("selected") val selected: Boolean
) : Parcelable
