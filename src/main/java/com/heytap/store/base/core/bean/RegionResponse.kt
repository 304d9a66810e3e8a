package com.heytap.store.base.core.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A sales region (Europe, North America, Asia) with its countries. */
@Parcelize
data class RegionResponse(
    @SerializedName("region") var region: String? = null,
    @SerializedName("countries") var countries: List<CountryResponse>? = null,
) : Parcelable
