/*
 * Parcelable Gson model holding nullable deviceType, storeViewCode and token strings.
 */
package com.ixlalor.mall.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so a no-argument constructor exists and absent JSON keys stay
 * empty strings; an explicit JSON null still becomes null.
 */
@Parcelize
data class RequestBaseResponse(
    @SerializedName("deviceType")
    val deviceType: String? = "",
    @SerializedName("storeViewCode")
    val storeViewCode: String? = "",
    @SerializedName("token")
    val token: String? = ""
) : Parcelable
