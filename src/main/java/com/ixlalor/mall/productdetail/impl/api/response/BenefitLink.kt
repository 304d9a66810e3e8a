/*
 * Pairs a link type string with a URL, both nullable, as read from JSON and carried in a Parcel.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BenefitLink(
    @SerializedName("type")
    val type: String?,
    @SerializedName("url")
    val url: String?
) : Parcelable
