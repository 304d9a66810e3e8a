package com.heytap.store.base.core.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** One store of a country: its view code, domain and language. */
@Parcelize
data class StoreResponse(
    @SerializedName("storeViewCode") var storeViewCode: String? = null,
    @SerializedName("storeDomain") var storeDomain: String? = null,
    @SerializedName("languageCode") var languageCode: String? = null,
    @SerializedName("language") var language: String? = null,
    @SerializedName("countryName") var countryName: String? = null,
) : Parcelable
