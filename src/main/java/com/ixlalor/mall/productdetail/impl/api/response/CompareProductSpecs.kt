/*
 * Groups CompareProductSpec rows under an optional subtitle; the list starts empty yet is
 * nullable, so an explicit JSON null arrives as null.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CompareProductSpecs(
    @field:SerializedName("subTitle")
    var subTitle: String? = null,
    @field:SerializedName("compareProductSpecs")
    var compareProductSpecs: List<CompareProductSpec>? = emptyList(),

) : Parcelable
