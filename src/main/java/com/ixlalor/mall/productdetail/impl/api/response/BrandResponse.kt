/*
 * Holds brand data parsed by Gson: a title, a slug and a showBonus flag.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Absent keys give empty strings and false, but every field stays nullable, so null must still be
 * handled.
 */
@Parcelize
data class BrandResponse(
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("slug")
    val slug: String? = "",
    @SerializedName("showBonus")
    val showBonus: Boolean? = false
) : Parcelable
