/*
 * Holds a basic attribute's name, description and list of name details, parsed from JSON and
 * parcelable; absent members keep their defaults.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BasicAttribute(
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("desc")
    var desc: String? = "",
    @SerializedName("nameDetailList")
    var nameDetailList: List<NameDetail>? = ArrayList(),
    ) : Parcelable
