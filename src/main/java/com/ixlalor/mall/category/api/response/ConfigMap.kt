/*
 * Parcelable settings mapped by Gson from JSON keys of the same names. Every field except
 * expiryTime is nullable.
 */
package com.ixlalor.mall.category.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfigMap(
    @SerializedName("questionnaireUrl") val questionnaireUrl: String?,
    @SerializedName("popUpCopy") val popUpCopy: String?,
    @SerializedName("browseTime") val browseTime: Int?,
    @SerializedName("expiryTime") val expiryTime: Long,
) : Parcelable
