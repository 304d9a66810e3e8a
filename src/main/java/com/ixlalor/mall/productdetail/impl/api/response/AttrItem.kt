/*
 * Describes one attribute by code, title and type, with its list of options, parsed from JSON and
 * parcelable.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * An explicit JSON null can still replace these defaults.
 */
@Parcelize
data class AttrItem(
    @SerializedName("attrCode")
    var attrCode: String? = null,
    @SerializedName("attrTitle")
    var attrTitle: String? = null,
    @SerializedName("attrType")
    var attrType: Int? = 0,
    @SerializedName("options")
    var options: List<OptionItem>? = emptyList(),
) : Parcelable
