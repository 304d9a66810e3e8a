package com.ixlalor.mall.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelable result with one canBind flag, which is null when the JSON omits it or sets it to
 * null.
 */
@Parcelize
data class ModuleStateResponse(
    @SerializedName("canBind") val canBind: Boolean?
) : Parcelable
