/*
 * Holds the member level attached to a member SKU price: tier as text, a numeric level and a
 * display name.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The JSON key levelName is read into the property name.
 */
@Parcelize
data class MemberLevelVO(
    @SerializedName("tier")
    var tier: String? = null,
    @SerializedName("level")
    var level: Int? = 0,
    @SerializedName("levelName")
    var name: String? = null
) : Parcelable
