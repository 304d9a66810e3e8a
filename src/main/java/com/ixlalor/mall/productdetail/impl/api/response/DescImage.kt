/*
 * Describes one image block with optional main and sub titles, parsed by Gson and parcelable
 * between Android components.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Both style codes default to 0 but are nullable.
 */
@Parcelize
data class DescImage(
    @field:SerializedName("subTitle")
    var subTitle: String? = null,
    @field:SerializedName("mainTitle")
    var mainTitle: String? = null,
    @field:SerializedName("imageUrl")
    var imageUrl: String? = null,
    @field:SerializedName("colorStyle")
    var colorStyle: Int? = 0,
    @field:SerializedName("textStyle")
    var textStyle: Int? = 0,
) : Parcelable
