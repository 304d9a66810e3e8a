/*
 * Pairs a page name with a support flag, which can be true, false or left unset as null.
 */
package com.ixlalor.store.global

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RnPageConfigItem(
    @SerializedName("page")
    val page: String?,
    @SerializedName("support")
    val support: Boolean?,
) : Parcelable
