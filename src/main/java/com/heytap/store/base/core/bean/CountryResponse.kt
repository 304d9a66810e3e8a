package com.heytap.store.base.core.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A country of a region with its stores (one per language). */
@Parcelize
data class CountryResponse(
    @SerializedName("countryCode") var countryCode: String? = null,
    @SerializedName("countryImgUrl") var countryImgUrl: String? = null,
    @SerializedName("currency") var currency: String? = null,
    @SerializedName("cookieDomain") var cookieDomain: List<String>? = null,
    @SerializedName("store") var store: List<StoreResponse>? = null,
) : Parcelable
