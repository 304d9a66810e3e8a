/*
 * One name and value pair of a product comparison spec, filled by Gson and parcelable; either side
 * may be null.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CompareProductSpec(
    @field:SerializedName("name")
    var name: String? = null,
    @field:SerializedName("value")
    var value: String? = null,

) : Parcelable
